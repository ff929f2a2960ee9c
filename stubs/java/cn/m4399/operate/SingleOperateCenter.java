// Stand-in for the third-party recharge centre, which cannot be had here. Nobody is charged:
// recharge answers its listener at once with paid, unpaid (false) unless a test sets it.
package cn.m4399.operate;

import android.content.Context;

import cn.m4399.recharge.RechargeOrder;

public class SingleOperateCenter {
	public static boolean paid = false;
	private static SingleOperateCenter instance = new SingleOperateCenter();
	private SingleRechargeListener listener;

	public interface SingleRechargeListener {
		boolean notifyDeliverGoods(boolean success, RechargeOrder order);

		void onRechargeFinished(boolean success, String info);
	}

	public static SingleOperateCenter getInstance() {
		return instance;
	}

	public void init(Context context, SingleRechargeListener listener) {
		this.listener = listener;
	}

	public void recharge(Context context, int price, String productName) {
		listener.notifyDeliverGoods(paid, new RechargeOrder());
		listener.onRechargeFinished(paid, paid ? "充值成功" : "充值失败");
	}
}
