/*
 * Stores the app's user and session values as key-value pairs in one private SharedPreferences
 * file, each with a static getter and setter. Every accessor opens the file through share. Getters
 * fall back to a fixed default when a key is absent. Setters write with apply, so the change is
 * visible in memory at once and reaches disk in the background. clearData wipes every key in the
 * file.
 */
package com.solsavo.com.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreferences {
    /**
     * These strings are the keys already stored on devices; changing one makes the matching getter
     * fall back to its default for existing data.
     */
    private static final String KEY_Token = "token";
    private static final String KEY_UserType = "UserType";
    private static final String KEY_ID = "id";
    private static final String KEY_AGENT_ID = "agentId";
    private static final String KEY_WALLER_SUM = "wallertSum";
    private static final String ALL_COUNTRY = "all_country";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_MERCHANT_NO = "merchantNo";
    private static final String KEY_FIST_LOGIN = "fistLogin";
    private static final String REGISTRATION_ID = "registeterId";
    private static final String KEY_NICKNAME = "nickName";
    private static final String KEY_Sex = "Sex";
    private static final String KEY_Signature = "Signature";
    private static final String IS_GUIDE = "is_guide";

    //SharedPreferences数据存储，文件名为date
    public static SharedPreferences share(Context context) {
        SharedPreferences sp = context.getSharedPreferences("date",
                Context.MODE_PRIVATE);
        return sp;
    }

    //SharedPreferences清空信息
    public static void clearData(Context context) {
        SharedPreferences userSettings = context.getSharedPreferences(
                "date", 0);
        SharedPreferences.Editor editor = userSettings.edit();
        editor.clear();
        // commit writes synchronously and returns only after the disk write, unlike the setters'
        // apply, so the values are gone before the caller continues.
        editor.commit();
    }


    //获取商户号
    public static String getKeyMerchantNo(Context context) {
        // Empty string when no merchant number has been saved.
        return share(context).getString(KEY_MERCHANT_NO, "");
    }

    /**
     * 商户号
     */
    public static void setKeyMerchantNo(String no, Context context) {
        // Each setter opens its own editor and applies one key, so consecutive setter calls are
        // separate writes.
        SharedPreferences.Editor editor = share(context).edit();
        editor.putString(KEY_MERCHANT_NO, no);
        editor.apply();
    }

    //获取是否第一次登录
    public static boolean getKeyFistLogin(Context context) {
        // Defaults to true, so a fresh install or a cleared file counts as a first login until
        // setKeyFistLogin(false) is called.
        return share(context).getBoolean(KEY_FIST_LOGIN, true);
    }

    /**
     * 设置是否第一次登录
     */
    public static void setKeyFistLogin(boolean flag, Context context) {
        SharedPreferences.Editor editor = share(context).edit();
        editor.putBoolean(KEY_FIST_LOGIN, flag);
        editor.apply();
    }

    //获取是否需要使用引导页
    public static boolean getIsGuide(Context context) {
        // Defaults to false until setIsGuide runs.
        return share(context).getBoolean(IS_GUIDE, false);
    }

    /**
     * 设置是否需要使用引导页
     */
    public static void setIsGuide(Context context) {
        // Always stores true; only clearData turns it back to false, since the key is then absent.
        SharedPreferences.Editor editor = share(context).edit();
        editor.putBoolean(IS_GUIDE, true);
        editor.apply();
    }

    //获取token令牌
    public static String getKEY_Token(Context context) {
        return share(context).getString(KEY_Token, "");
    }

    /**
     * 设置token令牌
     */
    public static void setToken(String tokent, Context context) {
        SharedPreferences.Editor editor = share(context).edit();
        // Passing null removes the key, so getKEY_Token then returns the empty default.
        editor.putString(KEY_Token, tokent);
        editor.apply();
    }

    //获取账号类型
    public static String getKEY_Vip_EndTime(Context context) {
        // Reads the UserType key; setKEY_Vip_EndTime writes that same key.
        return share(context).getString(KEY_UserType, "");
    }

    /**
     * 设置账号类型
     */
    public static void setKEY_Vip_EndTime(String endTime, Context context) {
        SharedPreferences.Editor editor = share(context).edit();
        editor.putString(KEY_UserType, endTime);
        editor.apply();
    }

    //获取用户id
    public static String getKeyId(Context context) {
        // Empty string means no user id is stored.
        return share(context).getString(KEY_ID, "");
    }

    /**
     * 设置用户id
     */
    public static void setKeyId(String id, Context context) {
        SharedPreferences.Editor editor = share(context).edit();
        editor.putString(KEY_ID, id);
        editor.apply();
    }

    //获取注册ID
    public static String getRegisterId(Context context) {
        return share(context).getString(REGISTRATION_ID, "");
    }

    /**
     * 设置注册ID
     */
    public static void setRegisterId(String id, Context context) {
        SharedPreferences.Editor editor = share(context).edit();
        editor.putString(REGISTRATION_ID, id);
        editor.apply();
    }
    //获取昵称
    public static String getKeyNickname(Context context) {
        return share(context).getString(KEY_NICKNAME, "");
    }

    /**
     * 设置昵称
     */
    public static void setKeyNickname(String nickname, Context context) {
        SharedPreferences.Editor editor = share(context).edit();
        editor.putString(KEY_NICKNAME, nickname);
        editor.apply();
    }
    //获取个性签名
    public static String getKEY_Signature(Context context) {
        // An unset signature comes back as this fixed text rather than empty.
        return share(context).getString(KEY_Signature, "这家伙很懒，还没有签名");
    }

    /**
     * 设置个性签名
     */
    public static void setKEY_Signature(String signature, Context context) {
        SharedPreferences.Editor editor = share(context).edit();
        editor.putString(KEY_Signature, signature);
        editor.apply();
    }
    //获取性别
    public static String getKEY_Sex(Context context) {
        return share(context).getString(KEY_Sex, "");
    }

    /**
     * 设置性别
     */
    public static void setKEY_Sex(String sex, Context context) {
        SharedPreferences.Editor editor = share(context).edit();
        editor.putString(KEY_Sex, sex);
        editor.apply();
    }

    //获取纬度
    public static String getKeyLatitude(Context context) {
        // Coordinates are stored as strings, empty until set.
        return share(context).getString(KEY_LATITUDE, "");
    }

    /**
     * 设置纬度
     */
    public static void setKeyLatitude(String latitude, Context context) {
        SharedPreferences.Editor editor = share(context).edit();
        editor.putString(KEY_LATITUDE, latitude);
        editor.apply();
    }

    //获取经度
    public static String getKeyLongitude(Context context) {
        return share(context).getString(KEY_LONGITUDE, "");
    }

    /**
     * 设置经度
     */
    public static void setKeyLongitude(String longitude, Context context) {
        SharedPreferences.Editor editor = share(context).edit();
        editor.putString(KEY_LONGITUDE, longitude);
        editor.apply();
    }

    //获取代理人id
    public static String getKeyAgentId(Context context) {
        return share(context).getString(KEY_AGENT_ID, "");
    }

    /**
     * 设置代理人id
     */
    public static void setKeyAgentId(String agentId, Context context) {
        SharedPreferences.Editor editor = share(context).edit();
        editor.putString(KEY_AGENT_ID, agentId);
        editor.apply();
    }

    //获取钱包数量
    public static String getKeyWallerSum(Context context) {
        // Defaults to "0" rather than empty, unlike most string getters here.
        return share(context).getString(KEY_WALLER_SUM, "0");
    }

    /**
     * 设置钱包数量
     */
    public static void setKeyWallerSum(String sum, Context context) {
        SharedPreferences.Editor editor = share(context).edit();
        editor.putString(KEY_WALLER_SUM, sum);
        editor.apply();
    }

    //获取全国或者同城标识
    public static String getAllCountry(Context context) {
        // Defaults to "1" when no choice has been saved.
        return share(context).getString(ALL_COUNTRY, "1");
    }

    /**
     * 设置全国或者同城标识
     */
    public static void setAllCountry(String ss, Context context) {
        SharedPreferences.Editor editor = share(context).edit();
        editor.putString(ALL_COUNTRY, ss);
        editor.apply();
    }
}
