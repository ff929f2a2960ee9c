// Stand-in for the third-party recharge SDK's order, handed to the listener (see SingleOperateCenter).
package cn.m4399.recharge;

public class RechargeOrder {
}
