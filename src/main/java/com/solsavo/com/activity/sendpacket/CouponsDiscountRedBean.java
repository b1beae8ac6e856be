package com.solsavo.com.activity.sendpacket;

/**
 * One coupon of a coupon packet as the send screen builds it. The list of them is turned into the
 * "coupon" JSON by Gson, so the field names are the keys the server receives. Times are epoch
 * milliseconds as text.
 */
public class CouponsDiscountRedBean {

    private String discount;
    private String threshold;
    private String startTime;
    private String endTime;

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
