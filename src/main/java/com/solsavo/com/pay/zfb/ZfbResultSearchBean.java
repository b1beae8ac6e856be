/*
 * Holds the data of an order-query response, made up of the string fields status, tradeStatus and
 * wallertSum, which ZfbPayManager.getPayCheck casts from the response and passes unchanged to
 * getPayCheckResultZFB.
 */
package com.solsavo.com.pay.zfb;

public class ZfbResultSearchBean {


    private String status;
    private String tradeStatus;

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getWallertSum() {
        return wallertSum;
    }

    public void setWallertSum(String wallertSum) {
        this.wallertSum = wallertSum;
    }

    private String wallertSum;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
