// Stand-in for China Mobile's billing SDK, which cannot be had here. No SMS is sent and nobody is
// charged: doBilling answers at once with resultCode and resultInfo, unpaid (2, failure) unless a
// test sets them.
package cn.cmgame.billing.api;

import android.app.Activity;

public class GameInterface {
	public static int resultCode = 2;
	public static Object resultInfo = "";

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Activity activity, boolean useSms, boolean repeated,
			String billingIndex, String cpParam, IPayCallback callback) {
		callback.onResult(resultCode, billingIndex, resultInfo);
	}
}
