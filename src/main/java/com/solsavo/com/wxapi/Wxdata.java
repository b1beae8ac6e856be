package com.solsavo.com.wxapi;

/**
 * Reply of the WeChat login: the user id and token to store, and phoneBindStatus, where "1" means
 * the account still has no phone number bound.
 */
public class Wxdata {

    private String id;
    private String token;
    private String phoneBindStatus;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getPhoneBindStatus() {
        return phoneBindStatus;
    }
}
