/*
 * Holds the details record of a bill detail response, which the presenter caches.
 */
package com.solsavo.com.activity.my.PayMoney.PayDetail;

public class PayInfoDetail {

    private PayDetail details;

    public PayDetail getDetails() {
        return details;
    }

    public void setDetails(PayDetail details) {
        this.details = details;
    }
}
