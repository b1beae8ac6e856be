package com.solsavo.com.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the user's own values (e.g. the last location fix) in the private preferences file
 * "customer_info".
 */
public class StorageCustomerInfoUtil {
    private static final String FILE_NAME = "customer_info";

    public static void putInfo(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }
}
