package cn.com.gallelia.ml.parkingLot.support;

import android.content.Context;
import android.location.LocationManager;

import cn.com.gallelia.ml.common.app.Application;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Process-wide singleton around the Baidu LocationClient. Every fix is also stored on
 * Application.instance.
 */
public class LocationHelper {
    private Context context;
    private static LocationHelper instance;
    public LocationClient locationClient;
    public LocationReceiver locationReceiver;
    public LocationCallback callback;

    private LocationHelper(Context context) {
        this.context = context;
        locationClient = new LocationClient(context.getApplicationContext());
        locationReceiver = new LocationReceiver();
        locationClient.registerLocationListener(locationReceiver);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
         option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        // 20000 ms means a new location request every 20 seconds while started.
        int span=20000;
        option.setScanSpan(span);//设置发起定位请求的间隔时间
        option.setOpenGps(true);//设置是否使用gps
        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setLocationNotify(true);//设置是否当GPS有效时按照一秒每次的频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//设置是否需要POI结果
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死该进程
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);//设置是否需要去除模拟数据
        locationClient.setLocOption(option);
    }


    /**
     * 判断位置服务是否开通
     *
     * @param context
     * @return true 表示开启
     */
    public boolean isGpsEnabled(Context context) {
        // Only the GPS provider is checked, so this returns false when only network location is
        // on.
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper(context);
                }
            }
        }
        return instance;
    }

    public void startLocation() {
        locationClient.start();
    }

    public void stopLocation() {
        locationClient.stop();
    }

    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Runs for every fix, with or without a callback, and marks location as available
            // globally.
            Application.instance.locationPermissionGranted = true;
            Application.instance.location = location;
            // With a callback set, the first fix stops the client, so each start yields one
            // result. A screen clears its callback when it is destroyed; until then every later start
            // also stops after one fix. Without a callback, polling continues every 20 s.
            if (callback != null) {
                callback.onLocationReceived(location);
                stopLocation();
            }
        }

    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    /** Stops location and clears the callback, while it is still the given screen's. */
    public void release(LocationCallback owner) {
        if (callback == owner) {
            stopLocation();
            setCallback(null);
        }
    }

    public interface LocationCallback {
        void onLocationReceived(BDLocation bdLocation);
    }
}
