package com.solsavo.com.activity.my.largemerchants.merchants;

/**
 * One point of a statistics chart: the day (or month, or year) and its total.
 */
public class MerchantStatisticsBean {

    private String days;
    private String total;

    public String getDays() {
        return days;
    }

    public String getTotal() {
        return total;
    }
}
