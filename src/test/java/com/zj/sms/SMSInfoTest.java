/*
 * Checks the static helpers of SMSInfo against a game started by PurchaseTest.startGame. The areas
 * covered are SIM type from the IMSI, carrier from the operator code, paycode choice, the word
 * filter, memory figures, the wait dialog, more-games and exit per SIM type, and the music flag.
 * Each test sets what SMSInfo reads through Robolectric's telephony, activity, audio and dialog
 * shadows, then asserts on the answer.
 */
package com.zj.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SMSInfoTest {

	static Object service(String name) {
		return RuntimeEnvironment.getApplication().getSystemService(name);
	}

	@Test
	public void simTypeFollowsImsiPrefix() {
		// Prefix 46001 gives type 1 and 46003 gives type 2. No SIM, 46002 and a foreign prefix
		// give 0. getAboutType must match getSimType, and getSimStr is "YD", "LT" or "DX" indexed
		// by that type.
		String[] imsi = { null, "46002123", "46001123", "46003123", "31026123" };
		int[] type = { 0, 0, 1, 2, 0 };
		for (int i = 0; i < imsi.length; i++) {
			PurchaseTest.startGame(imsi[i]);
			assertEquals(imsi[i], type[i], SMSInfo.getSimType());
			assertEquals(type[i], SMSInfo.getAboutType());
			assertEquals(new String[] { "YD", "LT", "DX" }[type[i]], SMSInfo.getSimStr());
		}
	}

	@Test
	public void operatorAndPaycode() {
		AppActivity game = PurchaseTest.startGame(null);
		TelephonyManager tm = (TelephonyManager) service(Context.TELEPHONY_SERVICE);
		// The game started with no SIM, yet operators 46003 and 46001 give different paycodes, so
		// the paycode follows the operator code and not the IMSI type.
		shadowOf(tm).setSimOperator("46003");
		assertEquals("46003", SMSInfo.getOperator(game));
		assertEquals("5245217", SMSInfo.getPaycode(0));
		shadowOf(tm).setSimOperator("46001");
		assertEquals("004", SMSInfo.getPaycode(0));
		// With the SIM absent, getOperator returns an empty string and the paycode may be either
		// of two values, so the test accepts both.
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertEquals("", SMSInfo.getOperator(game));
		assertTrue(SMSInfo.getPaycode(0).matches("002|30000897356904"));
	}

	@Test
	public void operatorByMnc() {
		// 46006 gives 1 and 46011 gives 2. 46020, the empty string, the non-numeric "4600x" and
		// 46009 all give 0, without throwing.
		String[] mnc = { "46006", "46011", "46020", "", "4600x", "46009" };
		int[] type = { 1, 2, 0, 0, 0, 0 };
		for (int i = 0; i < mnc.length; i++)
			assertEquals(mnc[i], type[i], SMSInfo.getOperatorByMnc(mnc[i]));
	}

	@Test
	public void checkStringFindsListedWords() {
		PurchaseTest.startGame(null);
		// "赌博" is found inside a longer text and the single character "枪" is found on its own.
		// "我要赌" contains only part of a listed word and is not found, and empty text gives false.
		assertTrue(SMSInfo.checkString("不要赌博"));
		assertTrue(SMSInfo.checkString("枪"));
		assertFalse(SMSInfo.checkString("我要赌"));
		assertFalse(SMSInfo.checkString("你好"));
		assertFalse(SMSInfo.checkString(""));
	}

	@Test
	public void deviceInfo() {
		AppActivity game = PurchaseTest.startGame(null);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		// 1610612736 bytes divided by 1048576 is 1536, so getAvailMemory reports MiB.
		mi.availMem = 1610612736L;
		shadowOf((ActivityManager) service(Context.ACTIVITY_SERVICE)).setMemoryInfo(mi);
		assertEquals("1.0", SMSInfo.getVersion());
		assertEquals(1536, SMSInfo.getAvailMemory());
		assertTrue(SMSInfo.getTotalMemory() > 0);
		assertSame(game.getClassLoader(), SMSInfo.getClassLoader());
	}

	@Test
	public void waitDialogShowsAndCloses() {
		PurchaseTest.startGame(null);
		// The dialog is showing without idling the looper, and closeWaitDialog dismisses that same
		// instance.
		SMSInfo.showWaitDialog();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		SMSInfo.closeWaitDialog();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void moreGameOnlyOnChinaTelecom() {
		PurchaseTest.startGame(null);
		// With no SIM (type 0) no toast appears; with type 2 the EgamePay.moreGame toast appears.
		SMSInfo.getMoreGame();
		assertNull(ShadowToast.getTextOfLatestToast());
		PurchaseTest.startGame("460031234567890");
		SMSInfo.getMoreGame();
		assertEquals("更多游戏", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitGameByCarrier() {
		AppActivity game = PurchaseTest.startGame(null);
		// On type 0, exitGame finishes the activity and does not kill the process.
		SMSInfo.exitGame();
		assertTrue(game.isFinishing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		game = PurchaseTest.startGame("460031234567890");
		SMSInfo.exitGame();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The negative button leaves the process alive. The positive button kills it and leaves
		// the activity unfinished.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		SMSInfo.exitGame();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertFalse(game.isFinishing());

		// The kill record is cleared so the type 1 case must cause its own kill, which comes
		// without any dialog.
		ShadowProcess.clearKilledProcesses();
		PurchaseTest.startGame("460011234567890");
		SMSInfo.exitGame();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void musicFollowsRingerMode() {
		PurchaseTest.startGame(null);
		AudioManager am = (AudioManager) service(Context.AUDIO_SERVICE);
		// Only the first mode, normal, should report music as enabled.
		int[] mode = { AudioManager.RINGER_MODE_NORMAL, AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE };
		for (int i = 0; i < 3; i++) {
			am.setRingerMode(mode[i]);
			assertEquals(i == 0 ? 1 : 0, SMSInfo.isMusicEnabled());
		}
	}
}
