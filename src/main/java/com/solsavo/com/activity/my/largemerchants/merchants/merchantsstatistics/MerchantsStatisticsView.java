/*
 * Receives the statistics presenter's results: withdraw gets the overall totals, and the two
 * update methods each get a MerchantsBean.
 */
package com.solsavo.com.activity.my.largemerchants.merchants.merchantsstatistics;

import com.solsavo.com.activity.my.largemerchants.merchants.MerchantsBean;
import com.solsavo.com.base.BaseView;

public interface MerchantsStatisticsView extends BaseView {

    void withdraw(MerchantsTotal bean);
    void updateAllStoreData(MerchantsBean bean);
    void updateChantsStatisticsData(MerchantsBean bean);
}
