/*
 * Handles purchases through the Utils pay API and passes each result to native code with the tag
 * "zj", reporting 0 only for success. A singleton keeps the first Activity given to init.
 * chargeFor posts each payment to that activity's UI thread with the shared offLineListener, which
 * also shows a short toast of the outcome. initApplication and initSDK do nothing.
 */
package com.talletra.lt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.unicom.dcLoader.Utils;
import com.zj.sms.PaySDK;
import com.zj.sms.SMSInfo;

public class LTWSDK {
	private static LTWSDK instance = null;
	private Activity _activity;

	public static LTWSDK getInstance() {
		if (instance == null)
			instance = new LTWSDK();
		return instance;
	}

	public void init(final Activity activity) {
		if (_activity == null) {
			_activity = activity;

		}
		initSDK();
	}

	public void initApplication(Context context) {

	}

	public void initSDK() {

	}

	/**
	 * One listener instance serves every payment, so results are reported against PaySDK.smsPayID
	 * as it stands when the callback fires.
	 */
	private final Utils.UnipayPayResultListener offLineListener = new Utils.UnipayPayResultListener() {
		final boolean isPro = false;
		final String backStr = "zj";

		public void PayResult(String code, int result, int status, String info) {
			AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
			builder.setTitle("支付SDK测试");
			String message = "";
			// result is the outcome. Only 1 reports 0 (success). The values 2 and 3, and any unknown
			// value, all report 1.
			switch (result) {
			case 1:
				message = "支付成功";
				SMSInfo.onSendMessageResult(PaySDK.smsPayID, 0, backStr);
				break;
			case 2:
				message = "支付失败";
				SMSInfo.onSendMessageResult(PaySDK.smsPayID, 1, backStr);
				break;
			case 3:
				message = "支付取消";
				SMSInfo.onSendMessageResult(PaySDK.smsPayID, 1, backStr);
				break;
			default:
				message = "支付失败";
				SMSInfo.onSendMessageResult(PaySDK.smsPayID, 1, backStr);
				break;
			}

			Toast.makeText(_activity, message, Toast.LENGTH_SHORT).show();
		}
	};

	public void chargeFor(final String codeIndex) {
		if (_activity != null) {
			_activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Utils.getInstances().pay(_activity, codeIndex,
							offLineListener);
				}
			});
		}
	}

	/**
	 * Exit shows no SDK dialog and kills the process at once, but only after init has run.
	 */
	public void exitSDK() {
		if (_activity != null) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	public void moreGameSDK() {
		if (_activity == null) {

		}
	}
}
