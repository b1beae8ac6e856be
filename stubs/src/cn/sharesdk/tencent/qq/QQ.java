/*
 * Stand-in for MobTech ShareSDK's QQ platform (an outside share service): the name that
 * ShareSDK.getPlatform takes for QQ.
 */
package cn.sharesdk.tencent.qq;

public final class QQ {

    public static final String NAME = "QQ";

    private QQ() {
    }
}
