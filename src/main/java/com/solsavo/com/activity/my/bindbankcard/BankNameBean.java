package com.solsavo.com.activity.my.bindbankcard;

/**
 * Reply data of the bank lookup by card number.
 */
public class BankNameBean {

    private String bankName;

    public String getBankName() {
        return bankName;
    }
}
