package com.solsavo.com.activity.my.PayMoney.PayDetail;

/**
 * States of a payment in the bill detail: the key is the record's state, the value the label
 * shown as its current state. The codes follow the withdrawal records ("0" success, "1" failure,
 * "2" in progress).
 */
public enum PayData {
    SUCCESS("0", "交易成功"),
    FAIL("1", "交易失败"),
    PROCESSING("2", "处理中");

    private String key;
    private String value;

    PayData(String key, String value) {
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
     * Label for a key, compared exactly. A null or unknown key gives "".
     */
    public static String getValueByKey(String key) {
        for (PayData data : PayData.values()) {
            if (data.getKey().equals(key)) {
                return data.getValue();
            }
        }
        return "";
    }
}
