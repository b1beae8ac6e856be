/*
 * Holds a list of detail beans and a list of statistics beans side by side, with plain accessors.
 * The presenter casts its replies to MerchantsDataBean and MerchantStatisticsListBean instead, so
 * this type takes no part in that flow.
 */
package com.solsavo.com.activity.my.largemerchants.merchants;

import java.util.List;

public class MerchantsBean {

    private List<MerchantsDetailBean> details;

    private List<MerchantStatisticsBean> statistics;

    public List<MerchantsDetailBean> getDetails() {
        return details;
    }

    public void setDetails(List<MerchantsDetailBean> details) {
        this.details = details;
    }

    public List<MerchantStatisticsBean> getStatistics() {
        return statistics;
    }

    public void setStatistics(List<MerchantStatisticsBean> statistics) {
        this.statistics = statistics;
    }

}
