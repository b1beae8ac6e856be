package com.solsavo.com.activity.my.PayMoney.PayZz;

import java.io.Serializable;

/**
 * The payee of a transfer found by phone number, with the payer's balance and the order number made
 * for the transfer. Serializable because it goes to the transfer screen as an Intent extra.
 */
public class PaySkrInfo implements Serializable {

    private String payeeId;
    private String name;
    private String avatar;
    private String phone;
    private String balance;
    private String isMianMi;
    private String orderNo;
    private String data;

    public String getPayeeId() {
        return payeeId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getBalance() {
        return balance;
    }

    public String getIsMianMi() {
        return isMianMi;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getData() {
        return data;
    }
}
