/*
 * Stand-in for AMap's Marker (an outside map renderer): a marker on the map, kept but not drawn.
 * A marker pinned to a screen pixel by setPositionByPixels stays on that pixel when the camera
 * moves, so its position is the point under the pixel.
 */
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;

import java.util.ArrayList;

public final class Marker {

    private final AMap map;
    private final BitmapDescriptor icon;
    private final String title;
    private final String snippet;
    private final boolean infoWindowEnable;
    private LatLng position;
    private boolean visible;
    private float rotateAngle;
    private Point pinnedPixel;
    private boolean infoWindowShown;

    /** Made by AMap.addMarker. */
    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        icon = options.icon;
        title = options.title;
        snippet = options.snippet;
        infoWindowEnable = options.infoWindowEnable;
        position = options.position;
        visible = options.visible;
    }

    public String getTitle() {
        return title;
    }

    /** The icon as a list of one, empty without an icon. */
    public ArrayList<BitmapDescriptor> getIcons() {
        ArrayList<BitmapDescriptor> icons = new ArrayList<>();
        if (icon != null) {
            icons.add(icon);
        }
        return icons;
    }

    public LatLng getPosition() {
        if (pinnedPixel != null) {
            return map.getProjection().fromScreenLocation(pinnedPixel);
        }
        return position;
    }

    /** Places the marker at a point and unpins it from the screen. */
    public void setPosition(LatLng position) {
        this.position = position;
        pinnedPixel = null;
    }

    /** Pins the marker to a pixel of the map view. */
    public void setPositionByPixels(int x, int y) {
        pinnedPixel = new Point(x, y);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    /** Opens the info window, if the marker has one enabled. */
    public void showInfoWindow() {
        if (infoWindowEnable) {
            infoWindowShown = true;
        }
    }

    /** Takes the marker off its map. */
    public void remove() {
        map.removeMarker(this);
    }
}
