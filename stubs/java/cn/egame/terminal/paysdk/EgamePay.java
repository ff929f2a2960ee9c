// Stand-in for China Telecom's billing SDK, which cannot be had here. Nobody is charged: pay
// answers at once by payResult (0 paid, 1 cancelled, any other value failed with it as the
// error code), unpaid (-1) unless a test sets it. exit asks in a dialog; moreGame shows a toast.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import java.util.Map;

public class EgamePay {
	public static int payResult = -1;

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		if (payResult == 0) {
			listener.paySuccess(params);
		} else if (payResult == 1) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, payResult);
		}
	}

	public static void exit(Activity activity, final EgameExitListener listener) {
		new AlertDialog.Builder(activity).setMessage("确定退出游戏吗?")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.exit();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.cancel();
					}
				}).show();
	}

	public static void moreGame(Activity activity) {
		Toast.makeText(activity, "更多游戏", Toast.LENGTH_SHORT).show();
	}
}
