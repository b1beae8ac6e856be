/*
 * Public static, non-final strings, so any code can reassign them at runtime.
 */
package com.solsavo.com.utils;

public class APPConstant {
    public static String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";//微信开放平台，应用账户AppID
    public static String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";//微信开放平台，应用账户Secret
}
