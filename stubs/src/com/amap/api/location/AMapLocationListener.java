/*
 * Stand-in for AMap location's AMapLocationListener (an outside location device): receives the
 * fixes of an AMapLocationClient on the main thread.
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
