/*
 * Stand-in for MobTech ShareSDK's Wechat platform (an outside share service): the name that
 * ShareSDK.getPlatform takes for 微信好友.
 */
package cn.sharesdk.wechat.friends;

public final class Wechat {

    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
