/*
 * Turns the straight-line distance from the Baidu map utility into display text.
 */
package cn.com.gallelia.ml.common.map;

import com.baidu.mapapi.model.LatLng;

import java.text.DecimalFormat;

/**
 * 两点距离的显示文字：不足 1000 米显示“xxm”，否则保留一位小数显示“x.xkm”
 */
public class DistanceUtil {

    public static String formatDistance(LatLng from, LatLng to) {
        // Fully qualified because this class has the same simple name as the Baidu utility.
        double meters = com.baidu.mapapi.utils.DistanceUtil.getDistance(from, to);
        if (meters < 1000) {
            // The cast truncates, so 999.9 m shows as 999m.
            return (int) meters + "m";
        }
        // For example, 1234 m becomes 1.234 and is shown as 1.2km.
        return new DecimalFormat("0.0").format(meters / 1000) + "km";
    }
}
