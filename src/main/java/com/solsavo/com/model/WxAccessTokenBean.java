package com.solsavo.com.model;

/**
 * The parts of WeChat's OAuth access-token reply that the login needs: the token and the user's
 * openid, both under WeChat's own key names.
 */
public class WxAccessTokenBean {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
