/*
 * Picks one of three payment wrappers by the SIM's carrier type (0 for YDWSDK, 1 for LTWSDK, 2 for
 * DXWSDK) and forwards application setup, activity setup, purchases and lifecycle calls to it.
 * smsPayID holds the purchase id that every wrapper reads when its result arrives, so each
 * purchase entry point sets it before charging. Orders that skip the carrier are posted as message
 * 100 to AppActivity.handler, with the price and product name. initApplication works out the type
 * from the IMSI itself because it has only an Application, while later calls use
 * SMSInfo.getSimType.
 */
package com.zj.sms;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.talletra.dx.DXWSDK;
import com.talletra.lt.LTWSDK;
import com.talletra.yd.YDWSDK;
import com.unicom.dcLoader.Utils;

import java.util.Hashtable;

import org.cocos2dx.cpp.AppActivity;

public class PaySDK {
	/**
	 * Shared with the wrapper callbacks, which pass it back to native code. Each new purchase
	 * overwrites it, so only the latest purchase id is reported.
	 */
	public static int smsPayID = 0;
	private static String strCode;

	public static void initApplication(Application application) {
		// A missing IMSI or an unmatched prefix leaves type 0, so YDWSDK is set up, for example
		// when there is no SIM.
		int simType = 0;
		TelephonyManager tm = (TelephonyManager) application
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

		if (simType == 1) {
			LTWSDK.getInstance().initApplication(application);
		} else if (simType == 2) {
			DXWSDK.getInstance().initApplication(application);
		} else {
			YDWSDK.getInstance().initApplication(application);
		}
	}

	public static void init(Activity context) {
		int simType = SMSInfo.getSimType();

		if (simType == 1) {
			LTWSDK.getInstance().init(context);
		} else if (simType == 2) {
			DXWSDK.getInstance().init(context);
		} else {
			YDWSDK.getInstance().init(context);
		}
	}

	public static void sendMessage(String info, int id) {
		Message msg = new Message();
		msg.what = id;
		msg.obj = info;
		AppActivity.handler.sendMessage(msg);
	}

	/**
	 * Each numeric extra must be present and a decimal integer, or Integer.parseInt throws
	 * NumberFormatException. ThirdCharge equal to 1 sends the order to the handler instead of a
	 * carrier. Otherwise the carrier type picks which of jd_code, lt_code or dx_code is charged.
	 */
	public static void payFor(Intent intent) {
		boolean bThirdCharge = false;
		if (Integer.parseInt(intent.getStringExtra("ThirdCharge")) == 1) {
			bThirdCharge = true;
		}

		smsPayID = Integer.parseInt(intent.getStringExtra("attach_info"));
		int price = Integer.parseInt(intent.getStringExtra("order_amount"));

		String productName = intent.getStringExtra("product_name");
		String jd_code = intent.getStringExtra("jd_code");
		String dx_code = intent.getStringExtra("dx_code");
		String lt_code = intent.getStringExtra("lt_code");
		if (bThirdCharge) {
			Message msg = new Message();
			msg.what = 100;
			msg.arg1 = price;
			msg.obj = productName;
			AppActivity.handler.sendMessage(msg);
		} else {
			if (SMSInfo.getSimType() == 0) {
				YDWSDK.getInstance().chargeFor(jd_code);
			} else if (SMSInfo.getSimType() == 1) {
				LTWSDK.getInstance().chargeFor(lt_code);
			} else if (SMSInfo.getSimType() == 2) {
				DXWSDK.getInstance().chargeFor(dx_code);
			} else {
				Message msg = new Message();
				msg.what = 100;
				msg.arg1 = price;
				msg.obj = productName;
				AppActivity.handler.sendMessage(msg);
			}
		}
	}

	/**
	 * Only type 1 needs pause and resume forwarded to Utils.
	 */
	public static void onPause(Activity context) {
		if (SMSInfo.getSimType() == 1) {
			Utils.getInstances().onPause(context);
		}
	}

	public static void onResume(Activity context) {
		if (SMSInfo.getSimType() == 1) {
			Utils.getInstances().onResume(context);
		}

	}

	/**
	 * payID indexes SMS_Type by ordinal, so it must lie between 0 and 10 or values() throws
	 * ArrayIndexOutOfBoundsException. For example, payID 3 is SMS_BUY_PreferentialPackage and sets
	 * strCode to 004. Types 0 and 1 charge strCode, while type 2 charges toolsAlias.
	 */
	public static void payMessage(int payID, String toolsAlias) {
		smsPayID = payID;
		Hashtable<String, String> tbCode = new Hashtable<String, String>();

		switch (PlatPayInfo.SMS_Type.values()[payID]) {
		case SMS_BUY_Diamond1:
			strCode = "001";
			tbCode.put(strCode, "300008119003");
			break;
		case SMS_BUY_Diamond2:
			strCode = "002";
			tbCode.put(strCode, "300008119003");
			break;
		case SMS_BUY_Diamond3:
			strCode = "003";
			tbCode.put(strCode, "300008119002");
			break;
		case SMS_BUY_PreferentialPackage:
			strCode = "004";
			tbCode.put(strCode, "300008119001");
			break;
		case SMS_BUY_HeroPackage:
			strCode = "005";
			tbCode.put(strCode, "300008119004");
			break;
		case SMS_BUY_LegendPackage:
			strCode = "006";
			tbCode.put(strCode, "300008119007");
			break;
		case SMS_BUY_HolidayPackage:
			strCode = "007";
			tbCode.put(strCode, "300008119009");
			break;
		case SMS_BUY_Fuhuo:
			strCode = "008";
			tbCode.put(strCode, "300008119010");
			break;
		case SMS_BUY_DiscountActor:
			strCode = "009";
			tbCode.put(strCode, "300008119004");
			break;
		case SMS_BUY_LegendActor:
			strCode = "010";
			tbCode.put(strCode, "300008119007");
			break;
		case SMS_BUY_VIP:
			strCode = "011";
			tbCode.put(strCode, "300008119008");
			break;
		}

		int simType = SMSInfo.getSimType();
		if (simType == 0) {
			YDWSDK.getInstance().chargeFor(strCode);
		} else if (simType == 1) {
			LTWSDK.getInstance().chargeFor(strCode);
		} else if (simType == 2) {
			DXWSDK.getInstance().chargeFor(toolsAlias);
		}
	}
}
