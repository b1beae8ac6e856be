package com.solsavo.com.wxapi;

/**
 * The parts of WeChat's user-info reply that the login sends on: nickname, avatar URL and openid,
 * under WeChat's own key names.
 */
public class WxBean {

    private String nickname;
    private String headimgurl;
    private String openid;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getOpenid() {
        return openid;
    }
}
