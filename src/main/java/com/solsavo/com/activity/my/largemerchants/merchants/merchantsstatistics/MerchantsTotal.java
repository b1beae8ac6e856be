/*
 * Wraps the overall totals reply, whose single sum field holds the TotalBean figures.
 */
package com.solsavo.com.activity.my.largemerchants.merchants.merchantsstatistics;

public class MerchantsTotal {

    private TotalBean sum;

    public TotalBean getSum() {
        return sum;
    }

    public void setSum(TotalBean sum) {
        this.sum = sum;
    }
}
