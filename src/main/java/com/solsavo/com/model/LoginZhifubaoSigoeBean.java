package com.solsavo.com.model;

/**
 * Holds the signed auth-info string that is handed unchanged to the Alipay AuthTask.
 */
public class LoginZhifubaoSigoeBean {

    private String sign;

    public String getSign() {
        return sign;
    }
}
