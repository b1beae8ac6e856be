/*
 * Stand-in for MobTech ShareSDK's QZone platform (an outside share service): the name that
 * ShareSDK.getPlatform takes for QQ空间 (QZone).
 */
package cn.sharesdk.tencent.qzone;

public final class QZone {

    public static final String NAME = "QZone";

    private QZone() {
    }
}
