package com.solsavo.com.pay.wechat;

/**
 * A WeChat APP-pay order created by the server: the values copied into the SDK's PayReq, and
 * out_trade_no, the order number used to ask the server for the result afterwards. timestamp is
 * text, as the PayReq wants it.
 */
public class WeChatPayBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String package1;
    private String sign;
    private String out_trade_no;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackage1() {
        return package1;
    }

    public String getSign() {
        return sign;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
