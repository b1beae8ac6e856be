/*
 * Callbacks through which the store main screen receives all-store data, summary totals,
 * statistics and a store list, on top of the BaseView methods.
 */
package com.solsavo.com.activity.my.largemerchants.store;

import com.solsavo.com.activity.my.largemerchants.merchants.MerchantsBean;
import com.solsavo.com.activity.my.largemerchants.merchants.merchantsstatistics.MerchantsTotal;
import com.solsavo.com.base.BaseView;

public interface StoreMainView  extends BaseView {

    void updateAllStoreData(MerchantsBean merchantsBean);
    void withdraw(MerchantsTotal bean);
    void updateChantsStatisticsData(MerchantsBean statisticsListBean);
    void updateStoreList(StoreListBean merchantsData);
}
