/*
 * Single listener for recharge callbacks that tells native code whether goods were delivered,
 * under PaySDK.smsPayID with an empty channel tag. Only notifyDeliverGoods acts, and
 * onRechargeFinished ignores its arguments.
 */
package com.zj.sms;

import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;

public class PayListener implements SingleOperateCenter.SingleRechargeListener {

	private static final String TAG = "JNI_PayListener";

	private static PayListener _instance = null;

	public static PayListener getInstance() {
		if (_instance == null) {
			_instance = new PayListener();
		}

		return _instance;
	}

	private PayListener() {

	}

	@Override
	public boolean notifyDeliverGoods(boolean success, RechargeOrder order) {
		// The return value mirrors success, and the native result code is 0 for true and 1 for
		// false.
		if (success) {
			SMSInfo.onSendMessageResult(PaySDK.smsPayID, 0, "");
			return true;
		}
		SMSInfo.onSendMessageResult(PaySDK.smsPayID, 1, "");
		return false;
	}

	@Override
	public void onRechargeFinished(boolean success, String info) {

	}

}
