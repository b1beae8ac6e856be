/*
 * Stand-in for RongCloud IMKit's RongIM (an outside instant-messaging service, not reachable
 * here): it keeps the user info handed to refreshUserInfoCache in a local cache by user id.
 */
package io.rong.imkit;

import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private final Map<String, UserInfo> userInfoCache = new HashMap<>();

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Stores or replaces the cached info of the user's id. */
    public synchronized void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

}
