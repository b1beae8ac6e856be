package com.solsavo.com.model;

/**
 * Alipay user info the server obtained with the auth code: nickname, avatar URL and the Alipay
 * user id.
 */
public class LoginZhifubaoInfoBean {

    private String aliNickName;
    private String aliAvatar;
    private String alipayUserId;

    public String getAliNickName() {
        return aliNickName;
    }

    public String getAliAvatar() {
        return aliAvatar;
    }

    public String getAlipayUserId() {
        return alipayUserId;
    }
}
