package com.solsavo.com.activity.my;

/**
 * Holder for the userInfoSub part of a user-info reply, kept by UserInfoALL. No caller reads any
 * of its values, so it declares none; Gson skips keys that have no field here.
 */
public class MyInfoSubBean {
}
