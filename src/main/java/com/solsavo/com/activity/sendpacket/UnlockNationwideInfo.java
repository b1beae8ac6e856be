package com.solsavo.com.activity.sendpacket;

/**
 * Price in coins of the nationwide unlock and the text describing it. A screen starts with an
 * empty instance, so both values may be null until the reply arrives.
 */
public class UnlockNationwideInfo {

    private String money;
    private String info;

    public String getMoney() {
        return money;
    }

    public String getInfo() {
        return info;
    }
}
