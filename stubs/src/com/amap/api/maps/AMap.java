/*
 * Stand-in for AMap's AMap controller (an outside map renderer): it keeps the camera, markers,
 * circles and settings it is given and draws nothing. A camera move that changes the camera is
 * reported to the OnCameraChangeListener on the main thread after the call, as a finished move.
 * Taps on the map view go to the OnMapTouchListener, and a tap on a marker's icon to the
 * OnMarkerClickListener.
 */
package com.amap.api.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    /** Told when the camera has moved. */
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    /** Told of every touch event on the map view. */
    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    /** Told when a marker is tapped; true means the tap is handled. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private static final float MIN_ZOOM_LEVEL = 3f;
    /** Size of the tap area of a marker without a known icon size, in dp. */
    private static final float DEFAULT_MARKER_SIZE_DP = 48f;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Before any move the map shows central Beijing at city scale. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.908722, 116.397499), 10f);
    private float maxZoomLevel = 20f;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapTouchListener mapTouchListener;
    private OnMarkerClickListener markerClickListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** Caps the zoom level; the current camera is zoomed out to the cap if needed. */
    public void setMaxZoomLevel(float zoomLevel) {
        maxZoomLevel = zoomLevel;
        if (camera.zoom > zoomLevel) {
            moveCamera(CameraUpdateFactory.newLatLngZoom(camera.target, zoomLevel));
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : camera.target;
        float zoom = Float.isNaN(update.zoom) ? camera.zoom : update.zoom;
        zoom = Math.max(MIN_ZOOM_LEVEL, Math.min(zoom, maxZoomLevel));
        final CameraPosition moved = new CameraPosition(target, zoom);
        if (moved.equals(camera)) {
            return;
        }
        camera = moved;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(moved);
                    cameraChangeListener.onCameraChangeFinish(moved);
                }
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    /** Removes every marker and circle. */
    public void clear() {
        markers.clear();
        circles.clear();
    }

    /** Stand-in only: takes one marker off the map, for Marker.remove. */
    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    /** Stand-in only: every marker on the map, on screen or not, in the order added. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public Projection getProjection() {
        return new Projection(camera, mapView.getWidth(), mapView.getHeight());
    }

    void dispatchTouch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
    }

    /**
     * A tap at a pixel of the map view: the topmost visible marker whose icon (anchored at its
     * bottom centre) covers the pixel is clicked.
     */
    void dispatchTap(float x, float y) {
        Projection projection = getProjection();
        float minSize = DEFAULT_MARKER_SIZE_DP * mapView.getResources().getDisplayMetrics().density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            LatLng position = marker.getPosition();
            if (!marker.isVisible() || position == null) {
                continue;
            }
            List<BitmapDescriptor> icons = marker.getIcons();
            float width = Math.max(minSize, icons.isEmpty() ? 0 : icons.get(0).getWidth());
            float height = Math.max(minSize, icons.isEmpty() ? 0 : icons.get(0).getHeight());
            Point anchor = projection.toScreenLocation(position);
            if (x >= anchor.x - width / 2 && x <= anchor.x + width / 2 && y >= anchor.y - height && y <= anchor.y) {
                boolean handled = markerClickListener != null && markerClickListener.onMarkerClick(marker);
                if (!handled) {
                    marker.showInfoWindow();
                }
                return;
            }
        }
    }
}
