package com.solsavo.com.activity.my.CardVoucherCenter;

import android.support.v4.app.FragmentManager;

import com.solsavo.com.activity.my.MyOrder.MyOrderViewPagerAdapter;

/**
 * Pages of the coupon tabs of the card voucher centre: the same pager as the order tabs', page i
 * shows fragment i under tab name i.
 */
public class CardVoucherAdapter extends MyOrderViewPagerAdapter {

    public CardVoucherAdapter(FragmentManager fm) {
        super(fm);
    }
}
