/*
 * Wrapper that statistics replies are cast to in MerchantsMainPresenter. MerchantsMainActivity
 * hands its statistics list to the line chart, and only when that list is non-empty.
 */
package com.solsavo.com.activity.my.largemerchants.merchants;

import java.util.List;

public class MerchantStatisticsListBean {

    private List<MerchantStatisticsBean> statistics;

    public List<MerchantStatisticsBean> getStatistics() {
        return statistics;
    }

    public void setStatistics(List<MerchantStatisticsBean> statistics) {
        this.statistics = statistics;
    }

    @Override
    public String toString() {
        return "MerchantStatisticsListBean{" +
                "statistics=" + statistics +
                '}';
    }

}
