/*
 * Stand-in for AMap's CameraPosition (data of an outside map renderer): the point at the centre
 * of the map view and the zoom level.
 */
package com.amap.api.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CameraPosition)) {
            return false;
        }
        CameraPosition other = (CameraPosition) o;
        return target.equals(other.target) && Float.compare(zoom, other.zoom) == 0;
    }

    @Override
    public int hashCode() {
        return target.hashCode() * 31 + Float.valueOf(zoom).hashCode();
    }
}
