package com.solsavo.com.utils;

import com.solsavo.com.utils.okHttp.Constant1;

import java.util.Map;

/**
 * Constants of the legacy gateway request (CommonGetUserUtil): the same version and MD5 signature
 * as the Retrofit requests in Constant1.
 */
public class Constant {

    public static final String VERSION = Constant1.VERSION;

    /**
     * The signature of the entries present when it is called (see Constant1.getMacData).
     */
    public static String getMacDatabyString(Map<String, String> map) {
        return Constant1.getMacData(map);
    }
}
