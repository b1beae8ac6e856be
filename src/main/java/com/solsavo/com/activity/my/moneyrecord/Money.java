/*
 * Maps each server transaction type code to a display label and a "+" or "-" sign. The two static
 * lookups resolve a raw code string to its label or its sign, and the record adapter uses both for
 * every row. A missing match yields an empty string.
 */
package com.solsavo.com.activity.my.moneyrecord;

public enum Money {
    VIP("10A","vip","-"),
    WIDTHDRAW("10B","提现","-"),
    Promoter("10C","推广商","-"),
    SendRedPacket("10D","发红包","-"),
    SevenDayRedPacket("10E","七日红包","+"),
    TaskRedPacket("10F","任务红包","+"),
    PlatformAward("PT","平台奖励","+"),
    PlatformRevenue("SE","平台收益","+"),
    AgencyFees("10G","代理商费用","-"),
    Recharge("10H","充值","+"),
    Return("10J","退还","+"),
    GetRedPacket("10K","领取红包","+"),
    FP("10L","分配","-"),
    BFP("10M","被分配","+"),
    SK("10N","扫二维码收款","+"),
    FK("10O","扫二维码付款","-"),
    ZR("10P","转账付款","-"),
    KT("10W","开通全国红包权限","-"),
    ZC("10Q","转账收款","+"),
    SG("10V","付款","-"),
    /**
     * The leading spaces in this label are shown unchanged in the row title.
     */
    ST("10X","   退款","+"),
    CJ("10Z","红包抽奖","+")

    ;

    private String value;
    private String key;
    /**
     * Either "+" or "-". The adapter prefixes the amount with it and chooses the text color from
     * it.
     */
    private String addtype;

    Money(String key, String value, String addtype) {
        this.key=key;
        this.value=value;
        this.addtype=addtype;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public String getAddtype() {
        return addtype;
    }

    /**
     * Does a linear scan. Every key is distinct, so the first match is the only match. A null or
     * unknown key matches nothing and returns an empty string instead of throwing.
     */
    public static String getValueByKey(String key)
    {
        for (int i=0;i<Money.values().length;i++)
        {
            if (Money.values()[i].getKey().equals(key))
            {
                return  Money.values()[i].getValue();
            }
        }
        return "";
    }
    public static String getAddTypeByKey(String key)
    {
        for (int i=0;i<Money.values().length;i++)
        {
            if (Money.values()[i].getKey().equals(key))
            {
                return  Money.values()[i].getAddtype();
            }
        }
        return "";
    }
}
