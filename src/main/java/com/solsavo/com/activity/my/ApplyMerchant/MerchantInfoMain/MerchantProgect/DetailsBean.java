/*
 * Wrapper whose details field holds the record: DetailPresenter.getDetail casts the response data
 * to it and then unwraps it.
 */
package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantProgect;

public class DetailsBean {
    private DetailBean details;

    public DetailBean getDetails() {
        return details;
    }

    public void setDetails(DetailBean details) {
        this.details = details;
    }
}
