/*
 * Stand-in for AMap location's AMapLocationClient (an outside location device): the device's
 * position is the Java system property amap.location,
 * "lat,lng,province,city,district,adCode,cityCode,address" (default: Tiananmen, Beijing), read
 * for each fix. startLocation delivers a fix on the main thread, then one every interval until
 * stopLocation unless the option asks for a single fix.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final String LOCATION_PROPERTY = "amap.location";
    private static final String DEFAULT_LOCATION =
            "39.908722,116.397499,北京市,北京市,东城区,110101,010,北京市东城区东长安街";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable deliverFix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                mainHandler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(readLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        mainHandler.removeCallbacks(deliverFix);
        started = true;
        mainHandler.post(deliverFix);
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(deliverFix);
    }

    /** Stops locating and lets go of the listener. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation readLocation() {
        String[] parts = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION).split(",", 8);
        boolean withAddress = option.isNeedAddress();
        return new AMapLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                withAddress ? parts[2] : "", withAddress ? parts[3] : "", withAddress ? parts[4] : "",
                withAddress ? parts[5] : "", withAddress ? parts[6] : "", withAddress ? parts[7] : "",
                System.currentTimeMillis());
    }
}
