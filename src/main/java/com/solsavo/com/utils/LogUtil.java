package com.solsavo.com.utils;

import android.util.Log;

/**
 * Error-level logging through android.util.Log, under the tag "solsavo" unless one is given.
 */
public class LogUtil {
    private static final String TAG = "solsavo";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
