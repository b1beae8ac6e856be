package norvetor.support.v14x.os.utils;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Process-wide ad settings and one-time TTAdSdk setup. All state is static and shared by every
 * caller.
 */
public class TTConfig {

    //调试配置
    public static boolean debugFlag = false;

    public static long minDurationSeconds = 5;

    /**
     * 20 * 1000 = 20 000 ms.
     */
    public static long timeoutMillis = 20 * 1000;
    public static long elapsedMillis = 0;

    /**
     * 60 * 1 * 1000 = 60 000 ms, one minute. The three fields below are 120 000 ms, two minutes.
     */
    public static long intervalMillis = 60 * 1 *1000;

    public static long longTimeoutMillis = 120 * 1 *1000;

    public static long adTimeoutMillis = 120 * 1 *1000;

    public static long splashTimeoutMillis = 120 * 1 *1000;

    //会员配置
    public static boolean vipUnlockEnabled = false;

    //穿山甲广告配置
    public static String appId = "YOUR_APP_ID";

    public static String titleText = "福利来了";

    public static String descriptionText = "为了您能畅玩游戏，请观看视频并体验视频中产品3分钟，免费解锁VIP(永久有效！)";

    public static String buttonText = "免费获取永久VIP";

    public static String targetPackage = "com.svm.quickzimu";

    public static String bannerSlotId = "YOUR_BANNER_SLOT_ID";

    public static String splashSlotId = "YOUR_SPLASH_SLOT_ID";

    public static String rewardSlotId = "YOUR_REWARD_SLOT_ID";

    public static String interstitialSlotId = "YOUR_INTERSTITIAL_SLOT_ID";

    public static String feedSlotId = "YOUR_FEED_SLOT_ID";

    public static String fullscreenSlotId = "YOUR_FULLSCREEN_SLOT_ID";

    public static String videoSlotId = "YOUR_VIDEO_SLOT_ID";

    /**
     * Set only after TTAdSdk.init returns, so if init throws the flag stays false and a later init
     * call tries again.
     */
    private static boolean initialized = false;

    private static boolean permissionRequested = false;

    /**
     * Throws until init has completed. Callers must call init first.
     */
    public static TTAdManager getAdManager() {
        if (!initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        initSdk(context);
    }

    private static void initSdk(Context context) {
        if (!initialized) {
            TTAdSdk.init(context, buildAdConfig(context));
            initialized = true;
        }
    }

    /**
     * appId is read when init runs, so changes to it afterwards have no effect on the SDK.
     */
    private static TTAdConfig buildAdConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName("新游游戏盒")
                .keywords("消灭病毒 音跃球球 我的飞刀贼6 旋转刀片 拥挤战争 疯狂动物园 纪念碑谷2 点点冲刺 36种死法 疯狂碰碰车大乱斗")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(false)
                .directDownloadNetworkType(4, 3,5)
                .supportMultiProcess(true)
                .needClearTaskReset()
                .build();
    }

    /**
     * Asks at most once per process. It goes through getAdManager, so it throws if called before
     * init.
     */
    public static void requestPermissions(Context context) {
        if (!permissionRequested) {
            getAdManager().requestPermissionIfNecessary(context);
            permissionRequested = true;
        }
    }
}
