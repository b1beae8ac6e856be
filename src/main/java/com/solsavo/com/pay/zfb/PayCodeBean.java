package com.solsavo.com.pay.zfb;

/**
 * The signed Alipay order string, handed unchanged to PayTask.
 */
public class PayCodeBean {

    private String payCode;

    public String getPayCode() {
        return payCode;
    }
}
