/*
 * Callbacks the payment presenter uses to report a finished channel payment and the coded result
 * of a gold-balance payment.
 */
package com.solsavo.com.activity.my.MyOrder;

import com.solsavo.com.base.BaseView;

public interface PayOrderMoneyView extends BaseView {
    /**
     * 充值
     */
    void Recharge();
    /**
     * 积分商城兑换品
     */
    void mallGoldPay(int code, String msg);
}
