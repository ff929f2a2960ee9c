/*
 * Hosts the game: onCreate stores the activity in the static context, loads the native library,
 * and starts PaySDK and the recharge centre. Purchase requests arrive as Handler messages and go
 * either to the recharge centre or to PaySDK. onPause and onResume are passed on to PaySDK.
 * getMoreGame and exit choose an SDK by SMSInfo.getSimType: 1 picks LTWSDK, 2 picks DXWSDK, and
 * any other value picks YDWSDK. showWaitDialog, closeWaitDialog, isMusicEnabled and exit
 * dereference context, so onCreate must run before any of them.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.m4399.operate.SingleOperateCenter;

import com.talletra.dx.DXWSDK;
import com.talletra.lt.LTWSDK;
import com.talletra.yd.YDWSDK;
import com.zj.sms.PayListener;
import com.zj.sms.PaySDK;
import com.zj.sms.SMSInfo;

/**
 * The game's activity. The game itself is drawn by the native library "cocos2dcpp".
 */
public class AppActivity extends Activity {

	/**
	 * The static helpers below read this field, and each new instance replaces it in onCreate.
	 */
	public static AppActivity context;
	/**
	 * This field is read and written only inside runOnUiThread, so a show and a later close happen
	 * in order on the UI thread.
	 */
	private static ProgressDialog waitDialog;

	/**
	 * what 100 is the third-party recharge (price in arg1, product name in obj); any other what
	 * is a purchase id for PaySDK.payMessage.
	 */
	public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Both branches cast msg.obj to String, so a message whose obj is not a String makes
			// the cast throw.
			if (msg.what == 100) {
				SingleOperateCenter.getInstance().recharge(context, msg.arg1,
						(String) msg.obj);
			} else {
				PaySDK.payMessage(msg.what, (String) msg.obj);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		System.loadLibrary("cocos2dcpp");
		PaySDK.init(this);
		SingleOperateCenter.getInstance().init(this, PayListener.getInstance());
	}

	@Override
	protected void onPause() {
		super.onPause();
		PaySDK.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PaySDK.onResume(this);
	}

	public static void getMoreGame() {
		// Unlike exit, this call does not switch to the UI thread; it calls the chosen SDK on
		// whatever thread invokes it.
		int simType = SMSInfo.getSimType();
		if (simType == 1) {
			LTWSDK.getInstance().moreGameSDK();
		} else if (simType == 2) {
			DXWSDK.getInstance().moreGameSDK();
		} else {
			YDWSDK.getInstance().moreGameSDK();
		}
	}

	public static void showWaitDialog() {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				waitDialog = ProgressDialog.show(context, null, "请稍候...");
			}
		});
	}

	public static void closeWaitDialog() {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Because of the null check, a close with no dialog showing, or a second close,
				// does nothing.
				if (waitDialog != null) {
					waitDialog.dismiss();
					waitDialog = null;
				}
			}
		});
	}

	public static int isMusicEnabled() {
		AudioManager audioManager = (AudioManager) context
				.getSystemService(AUDIO_SERVICE);
		// Only the normal ringer mode gives 1. Silent and vibrate both give 0.
		return audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL ? 1 : 0;
	}

	/**
	 * YDWSDK.exitSDK ends nothing, so on that path the activity finishes itself.
	 */
	public static void exit() {
		// The carrier check and the SDK exit call both run on the UI thread, so exit can be called
		// from any thread.
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				int simType = SMSInfo.getSimType();
				if (simType == 1) {
					LTWSDK.getInstance().exitSDK();
				} else if (simType == 2) {
					DXWSDK.getInstance().exitSDK();
				} else {
					YDWSDK.getInstance().exitSDK();
					context.finish();
				}
			}
		});
	}
}
