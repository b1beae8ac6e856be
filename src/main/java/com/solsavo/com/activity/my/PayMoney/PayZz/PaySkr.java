/*
 * Serializable wrapper that holds the payee details returned by the phone lookup.
 */
package com.solsavo.com.activity.my.PayMoney.PayZz;

import java.io.Serializable;

public class PaySkr implements Serializable {
    private PaySkrInfo info;

    public PaySkrInfo getInfo() {
        return info;
    }

    public void setInfo(PaySkrInfo info) {
        this.info = info;
    }
}
