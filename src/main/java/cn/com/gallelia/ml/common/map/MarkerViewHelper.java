/*
 * Supplies the marker views for parks and keeps a list of map overlays. showParks does not create
 * markers itself; it hands each park, one call per bean, to a ParkListView. setMarkers and
 * getMarkers only store the list the caller keeps.
 */
package cn.com.gallelia.ml.common.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.bean.DayAroundParkListBean;

import com.baidu.mapapi.map.Overlay;

import java.util.ArrayList;
import java.util.List;

/**
 * 网点标记：提供普通与选中两种标记视图，并记录地图上已加的标记
 */
public class MarkerViewHelper {
    private final Context context;
    /**
     * Starts empty, so getMarkers returns null only after setMarkers(null).
     */
    private List<Overlay> markers = new ArrayList<>();

    /**
     * @param tag 未使用，调用方传 null
     */
    public MarkerViewHelper(Object tag, Context context) {
        this.context = context;
    }

    /** 逐个网点交给 view 加标记 */
    public void showParks(List<DayAroundParkListBean> parks, ParkListView view) {
        // A null park list adds no markers.
        if (parks == null) {
            return;
        }
        for (DayAroundParkListBean park : parks) {
            view.addParkMarker(park);
        }
    }

    public View getNormalMarkerView() {
        // Each call inflates a new view with no parent; nothing is cached.
        return LayoutInflater.from(context).inflate(R.layout.layout_day_marker_normal, null);
    }

    public View getSelectedMarkerView() {
        return LayoutInflater.from(context).inflate(R.layout.layout_day_marker_selected, null);
    }

    public void setMarkers(List<Overlay> markers) {
        this.markers = markers;
    }

    public List<Overlay> getMarkers() {
        return markers;
    }

    /** 从地图上移除这些标记 */
    public void clearMarkers(List<Overlay> overlays) {
        // Removes each overlay from the map. The stored markers list is left as it was.
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
    }
}
