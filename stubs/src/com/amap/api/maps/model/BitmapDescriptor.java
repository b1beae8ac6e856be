/*
 * Stand-in for AMap's BitmapDescriptor (an outside map renderer): a marker icon. It holds the
 * icon's bitmap when made from one; icons from a resource or the default pin have no bitmap here.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The icon's bitmap, or null when it was not made from a bitmap. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Width in pixels, 0 when unknown. */
    public int getWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    /** Height in pixels, 0 when unknown. */
    public int getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }
}
