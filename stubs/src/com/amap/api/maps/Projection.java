/*
 * Stand-in for AMap's Projection (an outside map renderer): converts between points on the earth
 * and pixels of the map view for the camera at the time it was made, with the Web Mercator
 * projection of 256-pixel tiles and the camera's centre in the middle of the view.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {

    private static final double TILE_SIZE = 256;
    private static final double MAX_SIN_LATITUDE = 0.9999;

    private final double worldSize;
    private final double centreX;
    private final double centreY;
    private final int viewWidth;
    private final int viewHeight;

    Projection(CameraPosition camera, int viewWidth, int viewHeight) {
        worldSize = TILE_SIZE * Math.pow(2, camera.zoom);
        centreX = worldX(camera.target.longitude);
        centreY = worldY(camera.target.latitude);
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    public Point toScreenLocation(LatLng latLng) {
        double x = worldX(latLng.longitude) - centreX + viewWidth / 2.0;
        double y = worldY(latLng.latitude) - centreY + viewHeight / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = centreX + point.x - viewWidth / 2.0;
        double y = centreY + point.y - viewHeight / 2.0;
        double longitude = x / worldSize * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * y / worldSize;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }

    private double worldX(double longitude) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    private double worldY(double latitude) {
        double sin = Math.max(-MAX_SIN_LATITUDE, Math.min(MAX_SIN_LATITUDE, Math.sin(Math.toRadians(latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }
}
