/*
 * Stores the application as a static Context and initialises PaySDK in Application.onCreate, which
 * Android runs before any activity is created.
 */
package org.cocos2dx.cpp;

import android.app.Application;
import android.content.Context;

import com.zj.sms.PaySDK;

public class CmgameApplication extends Application {

	public static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		PaySDK.initApplication(this);
	}
}
