package com.solsavo.com.model;

/**
 * Reply of the Alipay login: the user id and token to store, and phoneBindStatus, where "1" means
 * the account still has no phone number bound.
 */
public class LoginZhifuBaoLoginBean {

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
