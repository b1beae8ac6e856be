/*
 * Callback contract through which the presenter hands a page of coupons to the screen that
 * requested it.
 */
package com.solsavo.com.activity.my.CardVoucherCenter;

import com.solsavo.com.base.BaseView;

import java.util.List;

public interface CardVoucherCenterView extends BaseView {

    void getCouponsList(List<CardBean.CouponsDetailBean> cardBean);
}
