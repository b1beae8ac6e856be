package com.solsavo.com.activity.my.moneyrecord;

/**
 * Red packet kinds of a wallet record: the key is the record's redPocketType, which the server
 * fills with the packet's serviceId, and the value the label shown in the wallet list.
 */
public enum RedType {
    BROADCAST("1", "广播红包"),
    VIDEO("2", "视频红包"),
    APP("3", "应用红包"),
    COUPONS("4", "优惠券红包");

    private String key;
    private String value;

    RedType(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Label for a key, compared exactly. A null or unknown key gives the plain "红包".
     */
    public static String getValueByKey(String key) {
        for (RedType type : RedType.values()) {
            if (type.getKey().equals(key)) {
                return type.getValue();
            }
        }
        return "红包";
    }
}
