package com.solsavo.com.activity.receivepacket;

/**
 * Reward in coins paid for a claimed task.
 */
public class NewRpTaskMoneyBean {

    private String money;

    public String getMoney() {
        return money;
    }
}
