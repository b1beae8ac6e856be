/*
 * Callbacks through which MerchantsMainPresenter delivers home totals and chart statistics to the
 * screen.
 */
package com.solsavo.com.activity.my.largemerchants.merchants;

import com.solsavo.com.base.BaseView;

public interface MerchantsMainView extends BaseView {
    void withdraw(MerchantsDataBean merchantsDataBean);
    void updateChantsStatisticsData(MerchantStatisticsListBean statisticsBean);
}
