// Stand-in for Baidu map SDK BaiduMap: keeps overlays, listeners, my-location data and the map status
// in memory; status changes made by the app's code are applied on the main thread and reported to the
// status-change listener (no rendering, no gestures).
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private OnMapStatusChangeListener statusListener;
    /**
     * The click listeners are stored but never called, as nothing is tapped here; the real map
     * calls them for taps on the map, its points of interest and markers.
     */
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private Point compassPosition;
    private boolean released;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    BaiduMap() {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setCompassPosition(Point point) {
        compassPosition = point;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        follow();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        follow();
    }

    /** Older SDK spelling of setMyLocationConfiguration. */
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        setMyLocationConfiguration(configuration);
    }

    /** Applies the update on the main thread and reports start, change and finish. */
    public void setMapStatus(final MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                change(update, true);
            }
        });
    }

    /** Reports the start now and the new status when the animation time has passed. */
    public void animateMapStatus(final MapStatusUpdate update, int durationMs) {
        if (update == null) {
            return;
        }
        if (statusListener != null && !released) {
            statusListener.onMapStatusChangeStart(status);
            statusListener.onMapStatusChangeStart(status, REASON_DEVELOPER_ANIMATION);
        }
        // The real map reports statuses in between while the camera moves; here the change lands
        // in one step after the duration, with a single change and finish report.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                change(update, false);
            }
        }, Math.max(0, durationMs));
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    /** No info window is ever shown by this stand-in, so there is nothing to hide. */
    public void hideInfoWindow() {
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    void release() {
        released = true;
        overlays.clear();
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void follow() {
        if (myLocationData != null && myLocationConfiguration != null
                && myLocationConfiguration.locationMode == MyLocationConfiguration.LocationMode.FOLLOWING) {
            status = new MapStatus(new LatLng(myLocationData.latitude, myLocationData.longitude), status.zoom);
        }
    }

    private void change(MapStatusUpdate update, boolean reportStart) {
        if (released) {
            return;
        }
        if (reportStart && statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
            statusListener.onMapStatusChangeStart(status, REASON_DEVELOPER_ANIMATION);
        }
        status = update.applyTo(status);
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }
}
