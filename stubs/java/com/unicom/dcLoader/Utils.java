// Stand-in for China Unicom's billing SDK, which cannot be had here. Nobody is charged: pay answers
// at once with payResult (1 paid, 2 failed, 3 cancelled), unpaid (2) unless a test sets it.
package com.unicom.dcLoader;

import android.app.Activity;

public class Utils {
	public static int payResult = 2;
	private static Utils instance = new Utils();

	public interface UnipayPayResultListener {
		void PayResult(String code, int result, int status, String info);
	}

	public static Utils getInstances() {
		return instance;
	}

	public void pay(Activity activity, String code, UnipayPayResultListener listener) {
		listener.PayResult(code, payResult, 0, "");
	}

	public void onPause(Activity activity) {
	}

	public void onResume(Activity activity) {
	}
}
