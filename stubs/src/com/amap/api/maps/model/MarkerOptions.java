/*
 * Stand-in for AMap's MarkerOptions (an outside map renderer): the settings a marker is added
 * with.
 */
package com.amap.api.maps.model;

public final class MarkerOptions {

    BitmapDescriptor icon;
    String title;
    String snippet;
    LatLng position;
    boolean draggable;
    boolean infoWindowEnable = true;
    float alpha = 1f;
    boolean visible = true;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions infoWindowEnable(boolean enable) {
        this.infoWindowEnable = enable;
        return this;
    }

    public MarkerOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }
}
