package com.solsavo.com.utils;

import android.content.Context;

/**
 * dp/px conversion and screen size in pixels.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static float deviceWidthPX(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float deviceHeightPX(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
