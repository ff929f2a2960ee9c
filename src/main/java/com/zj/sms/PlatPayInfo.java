/*
 * Declares the payment result and carrier constants and SMS_Type, whose ordinals PaySDK.payMessage
 * uses as purchase ids. Reordering the entries changes which product an id buys.
 */
package com.zj.sms;

public interface PlatPayInfo {

	public static final int kBuying_Succes = 0;
	public static final int kBuying_Failed = 1;
	public static final int kMobileMM = 0; // 移动
	public static final int kTelecom = 1;
	public static final int kUnicom = 2;

	// 初始化
	public void init();

	public void payMessage(int paySMS_Type);

	public String getPayCode(int paySMS_Type);

	public void order(String strCode);

	public enum SMS_Type {
		SMS_BUY_Diamond1,
		SMS_BUY_Diamond2,
		SMS_BUY_Diamond3,
		SMS_BUY_PreferentialPackage,
		SMS_BUY_HeroPackage,
		SMS_BUY_LegendPackage,
		SMS_BUY_HolidayPackage,
		SMS_BUY_Fuhuo,
		SMS_BUY_DiscountActor,
		SMS_BUY_LegendActor,
		SMS_BUY_VIP,
	}

}
