package com.solsavo.com.activity.my.PayMoney.PayDetail;

/**
 * One wallet record in detail. type is the money type key of Money, state the key of PayData,
 * transactionDate epoch milliseconds as text, discountAmount two-decimal text.
 */
public class PayDetail {

    private String type;
    private String amount;
    private String username;
    private String avatar;
    private String remarks;
    private String state;
    private String transactionDate;
    private String merchantNo;
    private String orderNo;
    private String discountAmount;
    private String redPocketId;

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getState() {
        return state;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getRedPocketId() {
        return redPocketId;
    }
}
