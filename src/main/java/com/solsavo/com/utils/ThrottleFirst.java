/*
 * Tells whether under 500 ms have passed since a millisecond timestamp.
 */
package com.solsavo.com.utils;

/**
 * 判断是否快速点击(防抖动)
 */

public class ThrottleFirst {
    private static final int FAST_CLICK_DELAY_TIME = 500;  // 快速点击的判断时间

    public static boolean isQuick(Long time){
        return System.currentTimeMillis() - time < FAST_CLICK_DELAY_TIME;
    }
}
