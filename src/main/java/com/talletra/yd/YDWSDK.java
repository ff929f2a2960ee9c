/*
 * Handles purchases through GameInterface billing and reports results to native code with the tag
 * "zj": 0 for success, 1 otherwise. initApplication loads the native library megjb before any
 * activity exists. init keeps the first Activity and starts GameInterface.initializeApp on its UI
 * thread. chargeFor needs that activity and posts doBilling to the UI thread, with a callback that
 * maps the result and shows a toast.
 */
package com.talletra.yd;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.zj.sms.PaySDK;
import com.zj.sms.SMSInfo;

public class YDWSDK {
	private static YDWSDK instance = null;
	private Activity _activity;

	public static YDWSDK getInstance() {
		if (instance == null)
			instance = new YDWSDK();
		return instance;
	}

	public void init(final Activity activity) {
		if (_activity == null) {
			_activity = activity;
			_activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					GameInterface.initializeApp(_activity);
				}
			});

		}
		initSDK();
	}

	public void initApplication(Application application) {
		System.loadLibrary("megjb");
	}

	public void initSDK() {

	}

	public void chargeFor(final String codeIndex) {
		if (_activity != null) {
			_activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
						@Override
						public void onResult(int resultCode, String billingIndex, Object obj) {
							String result = "";
							switch (resultCode) {
							// Result code 1 counts as success unless the text of obj is "10",
							// which is reported as a failure with a timeout message. Code 2 and
							// every other code also report 1.
							case 1:
								if("10".equals(obj.toString())){
									result = "短信计费超时";
									SMSInfo.onSendMessageResult(PaySDK.smsPayID, 1, "zj");
								}else{
									result = "购买成功！";
									SMSInfo.onSendMessageResult(PaySDK.smsPayID, 0, "zj");
								}
								
								break;
							case 2:
								result = "购买失败！";
								SMSInfo.onSendMessageResult(PaySDK.smsPayID, 1, "zj");
								break;
							default:
								result = "购买取消！";
								SMSInfo.onSendMessageResult(PaySDK.smsPayID, 1, "zj");
								break;
							}
							Toast.makeText(_activity, result, Toast.LENGTH_SHORT).show();
						}
					};
					GameInterface.doBilling(_activity, true, true, codeIndex, null,
							payCallback);
				}
			});

		}
	}

	public void exitSDK() {
		if (_activity == null) {

		}
	}

	public void moreGameSDK() {
		if (_activity == null) {

		}
	}
}
