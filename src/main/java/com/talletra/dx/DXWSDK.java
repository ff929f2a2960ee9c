/*
 * Routes in-game purchases through EgamePay and reports each outcome to native code through
 * SMSInfo.onSendMessageResult, tagged "zj": 0 for success, and 1 for failure or cancel. A lazily
 * created singleton keeps the first Activity passed to init. chargeFor, exitSDK and moreGameSDK do
 * nothing until init has stored that activity. The purchase id reported is whatever
 * PaySDK.smsPayID holds when the callback fires, so callers set it before chargeFor.
 */
package com.talletra.dx;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.zj.sms.PaySDK;
import com.zj.sms.SMSInfo;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.cpp.AppActivity;

public class DXWSDK {
	private static DXWSDK instance = null;
	private Activity _activity;

	public static DXWSDK getInstance() {
		if (instance == null)
			instance = new DXWSDK();
		return instance;
	}

	/**
	 * Only the first call stores the activity and schedules EgamePay.init on the UI thread, and
	 * later calls keep that first activity. initSDK then runs on the caller's thread on every
	 * call.
	 */
	public void init(final Activity activity) {
		if (_activity == null) {
			_activity = activity;
			_activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					EgamePay.init(_activity);
				}
			});
		}
		initSDK();
	}

	public void initApplication(Context context) {

	}

	public void initSDK() {
		EgamePay.init(_activity);
	}

	/**
	 * codeIndex becomes the toolsAlias pay parameter, with sms given as the priority.
	 */
	public void chargeFor(String codeIndex) {
		if (_activity != null) {
			HashMap<String, String> payParams = new HashMap<String, String>();
			payParams.put("toolsAlias", codeIndex);
			payParams.put("priority", "sms");
			Pay(payParams);

		}
	}

	private void Pay(HashMap<String, String> payParams) {
		if (_activity != null) {
			EgamePay.pay(_activity, payParams, new EgamePayListener() {

				@Override
				public void paySuccess(Map<String, String> params) {
					Toast.makeText(AppActivity.context, "购买成功!", 1000).show();

					SMSInfo.onSendMessageResult(PaySDK.smsPayID, 0, "zj");
				}

				@Override
				public void payFailed(Map<String, String> params, int errorInt) {
					Toast.makeText(AppActivity.context, "购买失败!返回码:" + errorInt,
							1000).show();

					SMSInfo.onSendMessageResult(PaySDK.smsPayID, 1, "zj");
				}

				@Override
				public void payCancel(Map<String, String> params) {
					Toast.makeText(AppActivity.context, "取消购买!", 1000).show();
					
					SMSInfo.onSendMessageResult(PaySDK.smsPayID, 1, "zj");
				}
			});
		}
	}

	public void exitSDK() {
		if (_activity != null) {
			// Confirming exit in the SDK dialog ends the whole process, while cancelling leaves
			// the game running.
			EgamePay.exit(_activity, new EgameExitListener() {

				@Override
				public void exit() {
					android.os.Process.killProcess(android.os.Process.myPid());
				}

				@Override
				public void cancel() {

				}
			});
		}
	}

	public void moreGameSDK() {
		if (_activity != null) {
			EgamePay.moreGame(_activity);
		}
	}
}
