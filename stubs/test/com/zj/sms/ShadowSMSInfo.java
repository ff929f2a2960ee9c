// Stand-in for the game's native library: a Robolectric shadow of SMSInfo's native
// onSendMessageResult that records and prints each purchase result it receives.
package com.zj.sms;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SMSInfo.class)
public class ShadowSMSInfo {
	public static final List<String> results = new ArrayList<String>();

	@Implementation
	protected static void onSendMessageResult(int id, int errorcode, String chngName) {
		String result = id + "," + errorcode + "," + chngName;
		System.out.println("onSendMessageResult: " + result);
		results.add(result);
	}
}
