/*
 * Stand-in for MobTech ShareSDK's WechatMoments platform (an outside share service): the name that
 * ShareSDK.getPlatform takes for 微信朋友圈.
 */
package cn.sharesdk.wechat.moments;

public final class WechatMoments {

    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
