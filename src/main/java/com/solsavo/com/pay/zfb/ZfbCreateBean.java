/*
 * Holds the order number returned as data by the create-order request.
 */
package com.solsavo.com.pay.zfb;

public class ZfbCreateBean {
    String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
