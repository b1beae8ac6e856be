/*
 * Stand-in for MobTech ShareSDK's ShareSDK (an outside share service, not reachable here): it
 * hands out one Platform per platform name; the platforms can't share (see Platform).
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    private ShareSDK() {
    }

    /** Nothing to set up: there is no share service to connect to. */
    public static void initSDK(Context context) {
    }

    /** The platform of a name such as Wechat.NAME, the same object on every call. */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
