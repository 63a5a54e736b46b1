/*
 * Starts turn-by-turn or map display in an installed Baidu or Amap app by building an intent URI
 * and launching it. Each method builds its URI, starts the activity, shows a toast when no app can
 * handle the intent, and logs any other exception, such as a malformed URI, without rethrowing.
 * The Amap path first runs the coordinates through convertCoordinates before putting them in the
 * URI.
 */
package cn.com.gallelia.ml.chargingStation.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import cn.com.gallelia.ml.common.utils.CommUtil;

public class MapNavigator {

    /**
     * Coordinates go into the URI as latitude then longitude, the reverse of the parameter order,
     * and are used unchanged; townname is appended without encoding.
     */
    public static void openBaiduMap(Context mContext, double startLongitude,
                                    double startLatitude, double endLongitude, double endLatitude,
                                    String townname) {
        try {
            Intent intent = Intent
                    .getIntent("intent://map/direction?"
                            + "origin="
                            + "latlng:"
                            + startLatitude
                            + ","
                            + startLongitude
                            + "|"
                            + "name:我的位置"
                            + "&destination="
                            + "latlng:"
                            + endLatitude
                            + ","
                            + endLongitude
                            + "|"
                            + "name:"
                            + townname
                            + "&mode="
                            + "driving"
                            + "&referer="
                            + "Autohome|GasStation"
                            + "#Intent;"
                            + "scheme=bdapp;"
                            + "package=com.baidu.BaiduMap;" + "end");
            // The intent is built even when the app is absent; launching it fails if the app is
            // missing.
            try {// 判断是否安装百度
                mContext.startActivity(intent);

            } catch (ActivityNotFoundException notFound) {
                CommUtil.showToast(mContext, "您的手机没有安装百度地图！");
            }

        } catch (Exception e) {
            // Catches failures from Intent.getIntent, such as a URI that does not parse, so
            // callers never see an exception from this method.
            e.printStackTrace();
        }
    }

    /**
     * lon and lat are converted before use and the Amap URI takes them as separate lat and lon
     * parameters; name is appended without encoding.
     */
    public static void openAmap(Context mContext,
                                double lon, double lat, String name) {
        try {

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("androidamap://viewMap?sourceApplication=");
            stringBuilder.append("XX");// appname
            stringBuilder.append("&poiname=");
            stringBuilder.append(name);
            // data[0] is the converted longitude and data[1] the converted latitude, matching the
            // order convertCoordinates fills its result.
            double[] data = convertCoordinates(lon, lat);
            stringBuilder.append("&lat=" + data[1] + "&lon=" + data[0]
                    + "&dev=0");
            try {// 判断是否安装高德
                Intent intent = Intent.getIntent(stringBuilder.toString());
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException notFound) {
                CommUtil.showToast(mContext, "您的手机没有安装高德地图！");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subtracts fixed offsets, takes the distance and angle from the origin with small sine and
     * cosine corrections, and turns them back into x and y. Example: lon 0.0065 and lat 0.006 give
     * x = y = 0, so z = 0 and the result is (0, 0).
     */
    private static double[] convertCoordinates(double lon, double lat) {
        double[] result = new double[2];
        // π·3000/180, about 52.36.
        double xPi = 3.14159265358979324 * 3000.0 / 180.0;
        double x = lon - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        result[0] = z * Math.cos(theta);
        result[1] = z * Math.sin(theta);
        return result;
    }

}
