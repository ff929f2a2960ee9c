/*
 * Drives PaySDK purchases along each SIM path under Robolectric. It checks the result strings
 * recorded in ShadowSMSInfo.results, in the form "id,errorcode,chngName", and the latest toast.
 * startGame picks the path by IMSI and clears the recorded results. Each test sets the static
 * outcome fields of the payment classes, and unpaid resets them after every test so one test's
 * outcome cannot leak into the next. Results that are posted to the main looper only appear after
 * the test idles it.
 */
package com.zj.sms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.m4399.operate.SingleOperateCenter;

import com.unicom.dcLoader.Utils;

import java.util.Arrays;

import org.cocos2dx.cpp.AppActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	/** Starts the game on a SIM with this IMSI (null: no SIM) and clears the recorded results. */
	static AppActivity startGame(String imsi) {
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The IMSI must be set before the activity is built, because it decides the SIM type that
		// the game reads.
		shadowOf(tm).setSubscriberId(imsi);
		ShadowSMSInfo.results.clear();
		return Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@After
	public void unpaid() {
		// These are the unpaid values that the fields start with, restored so every test begins
		// unpaid.
		GameInterface.resultCode = 2;
		GameInterface.resultInfo = "";
		Utils.payResult = 2;
		EgamePay.payResult = -1;
		SingleOperateCenter.paid = false;
	}

	@Test
	public void payMessageChargesChinaMobile() {
		startGame(null);
		GameInterface.resultCode = 1;
		GameInterface.resultInfo = "0";
		// The expected "3,0,zj" echoes the id, uses errorcode 0 for success, and carries chngName
		// "zj".
		PaySDK.payMessage(3, "alias3");
		assertEquals(Arrays.asList("3,0,zj"), ShadowSMSInfo.results);
		assertEquals("购买成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sendMessageChargesChinaTelecom() {
		startGame("460031234567890");
		PaySDK.sendMessage("alias5", 5);
		// The sendMessage result is read only after the main looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("5,1,zj"), ShadowSMSInfo.results);
		// EgamePay.payResult keeps its default of -1, so the purchase fails: errorcode 1, and the
		// toast shows -1 as the return code.
		assertEquals("购买失败!返回码:-1", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * ThirdCharge, attach_info and order_amount must parse as numbers, as payForRejectsNonNumbers
	 * shows.
	 */
	static Intent order(String thirdCharge, String id) {
		return new Intent().putExtra("ThirdCharge", thirdCharge).putExtra("attach_info", id)
				.putExtra("order_amount", "600").putExtra("product_name", "钻石")
				.putExtra("jd_code", "001").putExtra("lt_code", "002").putExtra("dx_code", "003");
	}

	@Test
	public void payForRechargesOrChargesChinaUnicom() {
		startGame("460011234567890");
		SingleOperateCenter.paid = true;
		// With ThirdCharge "1" the order goes to the recharge centre, and the result "7,0," has an
		// empty chngName.
		PaySDK.payFor(order("1", "7"));
		shadowOf(Looper.getMainLooper()).idle();
		Utils.payResult = 1;
		// With ThirdCharge "0" the order is billed by SIM and records chngName "zj".
		PaySDK.payFor(order("0", "8"));
		assertEquals(Arrays.asList("7,0,", "8,0,zj"), ShadowSMSInfo.results);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payForRejectsNonNumbers() {
		startGame(null);
		for (String field : new String[] { "ThirdCharge", "attach_info", "order_amount" }) {
			try {
				// Each field is made non-numeric in turn. payFor must throw NumberFormatException
				// and record nothing, which the size check below confirms.
				PaySDK.payFor(order("0", "9").putExtra(field, "x"));
				throw new AssertionError(field);
			} catch (NumberFormatException expected) {
			}
		}
		assertEquals(0, ShadowSMSInfo.results.size());
	}

	@Test
	public void chinaMobileResults() {
		startGame(null);
		// resultCode 1 counts as failure when resultInfo is "10", as do 2 and 3. All three record
		// errorcode 1.
		Object[][] cases = { { 1, "10", "短信计费超时" }, { 2, "", "购买失败！" }, { 3, "", "购买取消！" } };
		for (Object[] c : cases) {
			GameInterface.resultCode = (Integer) c[0];
			GameInterface.resultInfo = c[1];
			PaySDK.payMessage(0, "alias0");
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		assertEquals(Arrays.asList("0,1,zj", "0,1,zj", "0,1,zj"), ShadowSMSInfo.results);
	}

	@Test
	public void chinaUnicomResults() {
		startGame("460011234567890");
		String[] messages = { "支付失败", "支付取消", "支付失败" };
		for (int i = 0; i < 3; i++) {
			// payResult 2, 3 and 4 give failed, cancelled and failed, so a value other than 1 or 3
			// is treated as a failure.
			Utils.payResult = i + 2;
			PaySDK.payMessage(1, "alias1");
			assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
		}
		assertEquals(Arrays.asList("1,1,zj", "1,1,zj", "1,1,zj"), ShadowSMSInfo.results);
	}

	@Test
	public void chinaTelecomResults() {
		startGame("460031234567890");
		EgamePay.payResult = 0;
		PaySDK.payMessage(2, "alias2");
		assertEquals("购买成功!", ShadowToast.getTextOfLatestToast());
		EgamePay.payResult = 1;
		PaySDK.payMessage(2, "alias2");
		assertEquals("取消购买!", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("2,0,zj", "2,1,zj"), ShadowSMSInfo.results);
	}

	@Test
	public void unpaidRechargeReportsFailure() {
		startGame(null);
		// With paid left false, the recharge records errorcode 1 and an empty chngName.
		PaySDK.payFor(order("1", "4"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("4,1,"), ShadowSMSInfo.results);
	}
}
