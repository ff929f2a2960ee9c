/*
 * Bridges native game code and Android. The native methods declared here are implemented in native
 * code, and the static helpers give that code device facts such as carrier, version and memory, or
 * forward UI calls to AppActivity. Most helpers read AppActivity.context, so they work only after
 * that field is set. The carrier type is found two ways: getSimType matches IMSI prefixes, while
 * getOperator with getOperatorByMnc reads the operator code of a ready SIM.
 */
package com.zj.sms;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Random;

import org.cocos2dx.cpp.AppActivity;

public class SMSInfo {
	private static SMSInfo instance = null;

	private SMSInfo() {
	}

	public static SMSInfo getInstance() {
		if (instance == null)
			instance = new SMSInfo();
		return instance;
	}

	/**
	 * Receives a purchase outcome: id is the purchase id, errorcode is 0 for success and 1
	 * otherwise, and chngName is a channel tag.
	 */
	public native static void onSendMessageResult(int id, int errorcode,
			String chngName);

	public native static String parseString(String str);

	public native static ClassLoader releaseJar(ClassLoader parent, String path, int key, String entry, String target);

	public native static void backToMainMenu();

	public native static int getGameST();

	public static void getGoodComment() {

	}

	public static void getMoreGame() {
		AppActivity.getMoreGame();
	}

	public static void showWaitDialog() {
		AppActivity.showWaitDialog();
	}

	public static void closeWaitDialog() {
		AppActivity.closeWaitDialog();
	}

	public static int getGameType() {
		return 1;
	}

	/**
	 * Reads the versionName of this app's own package, and a lookup error is only printed.
	 */
	public static String getVersion() {
		PackageManager manager;
		PackageInfo info = null;
		manager = AppActivity.context.getPackageManager();
		try {
			info = manager.getPackageInfo(AppActivity.context.getPackageName(),
					0);
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}

		return info.versionName;
	}

	/**
	 * Returns 0, 1 or 2, and no IMSI or an unknown prefix gives 0. For example, an IMSI starting
	 * 46001 gives 1.
	 */
	public static int getSimType() {
		int simType = 0;
		TelephonyManager tm = (TelephonyManager) AppActivity.context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String IMSI = tm.getSubscriberId();
		if (IMSI == null || IMSI.equals("")) {
			Log.e("simType", "未检测到运营商");
		} else if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
			simType = 0;
			Log.i("simType", "中国移动");
		} else if (IMSI.startsWith("46001")) {
			simType = 1;
			Log.i("simType", "中国联通");
		} else if (IMSI.startsWith("46003")) {
			simType = 2;
			Log.i("simType", "中国电信");
		}
		return simType;
	}

	/**
	 * True only when the SIM reports SIM_STATE_READY.
	 */
	private static boolean getSimState(Context ctx) {
		TelephonyManager telephonyManager;
		telephonyManager = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	/**
	 * Returns an empty string when the SIM is not ready or the operator is null.
	 */
	public static String getOperator(Context ctx) {
		String operator = "";
		if (getSimState(ctx)) {
			TelephonyManager telephonyManager;
			telephonyManager = (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE);
			String simOperator = telephonyManager.getSimOperator();
			if (simOperator != null) {
				operator = simOperator;
			}
		}
		return operator;
	}

	/**
	 * An empty or non-numeric code falls back to 0, since imnc stays 0 after a parse failure. For
	 * example, "46011" gives 2 and "46020" gives 0.
	 */
	public static int getOperatorByMnc(String mnc) {
		int type = 0;
		if (TextUtils.isEmpty(mnc)) {
			type = 0;
		} else {
			int imnc = 0;
			try {
				imnc = Integer.parseInt(mnc);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			switch (imnc) {
			case 46006:
			case 46001:
				type = 1;
				break;
			case 46005:
			case 46003:
			case 46011:
				type = 2;
				break;
			case 46000:
			case 46002:
			case 46007:
			case 46020:
				type = 0;
				break;

			default:
				type = 0;
				break;
			}
		}

		return type;
	}

	// 支付
	public static String getPaycode(int smsId) {
		// The carrier type comes from the operator code, not the IMSI. Type 0 picks one of two
		// codes with equal chance, since nextInt(2) yields 0 or 1.
		String paycode = "";
		int type = getOperatorByMnc(getOperator(AppActivity.context));
		switch (type) {
		case 0: // 中国移动
			Random r = new Random();
			int res = r.nextInt(2);
			if (res > 0) {
				paycode = "30000897356904";
			} else {
				paycode = "002";
			}
			break;
		case 1: // 中国联通
			paycode = "004";
			break;
		case 2: // 中国电信
			paycode = "5245217";
			break;
		}
		return paycode;
	}

	/**
	 * Logs the input, then delegates the check to the shared SensitiveWordFilter.
	 */
	public static boolean checkString(String str) {
		Log.v("checkString", str);
		SensitiveWordFilter sensitiveWordFilter = SensitiveWordFilter
				.getWordFilter();
		return sensitiveWordFilter.checkString(str);
	}

	public static ClassLoader getClassLoader() {
		return AppActivity.context.getClassLoader();
	}

	public static int isMusicEnabled() {
		return AppActivity.isMusicEnabled();
	}

	public static void exitGame() {
		AppActivity.exit();
	}
	
	/**
	 * Maps getSimType to a two-letter tag. Since that method returns only 0, 1 or 2, the string is
	 * never empty.
	 */
	public static String getSimStr()
	{
		String str = "";
		
		switch (getSimType()) {
		case 0://YD
			str = "YD";
			break;
		case 1://LT
			str = "LT";
			break;
		case 2://DX
			str = "DX";
			break;
		}
		
		return str;
	}
	
	public static int getChannel()
	{
		return 2;
	}
	
	public static int getAboutType()
	{
		return getSimType();
	}
	
	/**
	 * availMem is in bytes, and dividing by 1024*1024 gives whole megabytes, so 1,610,612,736
	 * bytes gives 1536.
	 */
	public static int getAvailMemory() {
		ActivityManager am = (ActivityManager) AppActivity.context
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);

		return (int) (mi.availMem / (1024 * 1024));
	}

	/**
	 * 获取手机总内存
	 */
	public static int getTotalMemory() {
		// Only the first line of /proc/meminfo is read. Its second whitespace-separated field is
		// taken as kilobytes and divided by 1024, so "MemTotal: 2048000 kB" gives 2000. An
		// IOException leaves the result at 0.
		String memInfoPath = "/proc/meminfo";
		String firstLine;
		String[] fields;
		long totalMemory = 0;
		try {
			FileReader fileReader = new FileReader(memInfoPath);
			BufferedReader bufferedReader = new BufferedReader(
					fileReader, 8192);
			firstLine = bufferedReader.readLine();
			fields = firstLine.split("\\s+");
			for (String num : fields) {
				Log.i(firstLine, num + "\t");
			}
			totalMemory = Integer.valueOf(fields[1]).intValue();
			bufferedReader.close();
		} catch (IOException e) {
		}
		return (int) (totalMemory / 1024);
	}
}
