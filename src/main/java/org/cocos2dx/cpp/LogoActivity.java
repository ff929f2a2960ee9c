/*
 * Shows a logo screen for two seconds, then starts AppActivity and closes itself.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.smart.Zeus2.R;

import java.util.Timer;
import java.util.TimerTask;

public class LogoActivity extends Activity {

	/**
	 * This field is static so the static handler can reach the current instance; onCreate sets it
	 * before the timer can fire.
	 */
	private static LogoActivity context;
	private static Timer timer = new Timer(true);
	private static Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Intent intent = new Intent();
			intent.setClass(context, AppActivity.class);
			context.startActivity(intent);
			context.finish();
		}
	};

	private TimerTask timerTask = new TimerTask() {			
		@Override
		public void run() {
			// Cancelling the timer after the first run stops the 1000 ms repeat from sending a
			// second switch message.
			myHandler.sendEmptyMessage(0);	
			timer.cancel();
			timer = null;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_logo);
		// the timer is discarded after the first run, so a relaunch needs a new one
		if (timer == null)
			timer = new Timer(true);
		timer.schedule(timerTask,2000L,1000L);
	}
}
