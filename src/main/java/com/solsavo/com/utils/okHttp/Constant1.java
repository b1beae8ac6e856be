package com.solsavo.com.utils.okHttp;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request constants and the request signature: an MD5 over the sorted non-null entries present
 * when it is computed, joined as k=v&..., with the app's key appended.
 */
public class Constant1 {

    public static final String VERSION = "1.0.0";
    public static final int ZERO = 0;
    /**
     * The product code sent with a third-party login, which the server keeps with the user.
     */
    public static final String productShort = "tjhb";

    private static final String KEY = "solsavo";
    private static final String BANK_KEY = "solsavo-bank";

    public static String getMacData(Map<String, String> map) {
        return sign(map, KEY);
    }

    /**
     * The signature of bank-card requests, under the bank key.
     */
    public static String getMacData1(Map<String, String> map) {
        return sign(map, BANK_KEY);
    }

    private static String sign(Map<String, String> map, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(map).entrySet()) {
            if (e.getValue() != null && !"sign".equals(e.getKey())) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        sb.append("key=").append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
