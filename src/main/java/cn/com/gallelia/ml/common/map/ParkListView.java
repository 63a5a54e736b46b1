/*
 * Used by the map helper to add one park marker per bean.
 */
package cn.com.gallelia.ml.common.map;

import cn.com.gallelia.ml.common.bean.DayAroundParkListBean;

/**
 * 在地图上显示网点的视图
 */
public interface ParkListView {

    void addParkMarker(DayAroundParkListBean bean);
}
