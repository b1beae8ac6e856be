/*
 * Stand-in for AMap's UiSettings (an outside map renderer): keeps the map's control settings;
 * nothing is drawn.
 */
package com.amap.api.maps;

public final class UiSettings {

    private int logoBottomMargin;
    private boolean myLocationButtonEnabled;
    private boolean zoomControlsEnabled = true;

    UiSettings() {
    }

    public void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

}
