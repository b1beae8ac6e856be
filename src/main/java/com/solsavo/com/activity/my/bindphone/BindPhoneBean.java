package com.solsavo.com.activity.my.bindphone;

/**
 * Reply data of phone login and phone binding: the user id and the session token to store.
 */
public class BindPhoneBean {

    private String id;
    private String token;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
