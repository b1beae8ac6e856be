/*
 * Stand-in for the "feelstock" Tip SDK (an outside ad service): it shows nothing.
 */
package com.balloon.feelstock;

import android.content.Context;

public class Tip {

    public static void init(Context context, String channel, String proj) {
    }
}
