/*
 * Stand-in for the Pangle ad SDK (an ad service, not rebuilt here): it loads no ad.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {

    public static final int NO_AD = 20001;

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    /**
     * No ad service answers here: the listener gets its error on the main thread, as the SDK
     * would answer a failed request.
     */
    public void loadSplashAd(AdSlot slot, final SplashAdListener listener, int timeout) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_AD, "no ad");
            }
        });
    }
}
