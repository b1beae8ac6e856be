/*
 * Callbacks through which PayMoneyPresenter delivers pay info, payment success, a password prompt
 * and coupon lists to the screen, alongside BaseView's showError.
 */
package com.solsavo.com.activity.my.PayMoney;

import com.solsavo.com.activity.my.CardVoucherCenter.CardBean;
import com.solsavo.com.base.BaseView;

import java.util.List;

public interface PayMoneyView extends BaseView {

    void withdraw(PayInfoData info);

    void paySuccss();

    void showPwd();

    void getCouponsList(List<CardBean.CouponsDetailBean> list);
}
