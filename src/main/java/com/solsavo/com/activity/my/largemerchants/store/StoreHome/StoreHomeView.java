/*
 * Callbacks that StoreHomePresenter uses to hand the activity its summary figures and chart
 * statistics.
 */
package com.solsavo.com.activity.my.largemerchants.store.StoreHome;

import com.solsavo.com.activity.my.largemerchants.merchants.MerchantStatisticsListBean;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantsDataBean;
import com.solsavo.com.base.BaseView;

public interface StoreHomeView extends BaseView {
    void withdraw(MerchantsDataBean bean);
    void updateChantsStatisticsData(MerchantStatisticsListBean statisticsListBean);
}
