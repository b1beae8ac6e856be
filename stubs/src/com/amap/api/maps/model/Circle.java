/*
 * Stand-in for AMap's Circle (an outside map renderer): a circle on the map, kept but not drawn.
 */
package com.amap.api.maps.model;

public final class Circle {

    private LatLng center;
    private final double radius;
    private boolean visible;

    /** Made by AMap.addCircle. */
    public Circle(CircleOptions options) {
        center = options.center;
        radius = options.radius;
        visible = options.visible;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
