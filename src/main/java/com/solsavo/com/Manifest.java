/*
 * Declares the app's custom JPush message permission name as a constant.
 */
package com.solsavo.com;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.solsavo.com.permission.JPUSH_MESSAGE";

    }


}
