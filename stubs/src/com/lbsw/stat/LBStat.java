/*
 * Stand-in for the LBStat analytics SDK (an outside statistics service): it records nothing.
 */
package com.lbsw.stat;

import android.content.Context;

public class LBStat {

    public static void init(Context context, String gameCode, String projCode, String channel, String host) {
    }

    public static void start() {
    }

    public static void active() {
    }
}
