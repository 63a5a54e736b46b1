// Stand-in for Baidu search GeoCoder: answers on the main thread from the shipped place list
// (StandInPlaces): geocode = first place in the city whose name/address/district/city contains the
// address; reverse geocode = nearest place's address plus the places within 1000 m, nearest first.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.StandInPlaces;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private static final double AROUND_RADIUS_M = 1000;
    private static final int AROUND_MAX = 10;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Answers from the local place list, unlike the SDK's GeoCoder, which sends the request to
     * Baidu's online geocoding service.
     */
    public boolean geocode(GeoCodeOption option) {
        if (option == null || option.address == null) {
            return false;
        }
        final String city = option.city;
        final String address = option.address.trim();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                LatLng found = null;
                for (StandInPlaces.Place place : StandInPlaces.all()) {
                    if (city != null && !city.isEmpty() && !sameCity(city, place.city)) {
                        continue;
                    }
                    String text = place.city + place.district + place.name + place.address;
                    if (!address.isEmpty() && (text.contains(address) || sameCity(address, place.city))) {
                        found = place.location;
                        break;
                    }
                }
                if (listener != null) {
                    listener.onGetGeoCodeResult(new GeoCodeResult(found));
                }
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        final LatLng point = option.location;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
                List<PoiInfo> around = new ArrayList<>();
                List<StandInPlaces.Place> sorted = StandInPlaces.byDistance(point);
                if (!sorted.isEmpty()) {
                    StandInPlaces.Place nearest = sorted.get(0);
                    detail.province = nearest.province;
                    detail.city = nearest.city;
                    detail.district = nearest.district;
                }
                for (StandInPlaces.Place place : sorted) {
                    if (around.size() >= AROUND_MAX
                            || DistanceUtil.getDistance(point, place.location) > AROUND_RADIUS_M) {
                        break;
                    }
                    around.add(place.toPoiInfo());
                }
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(detail, around));
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** "杭州" and "杭州市" name the same city. */
    private static boolean sameCity(String a, String b) {
        return strip(a).equals(strip(b));
    }

    private static String strip(String city) {
        String s = city == null ? "" : city.trim();
        return s.endsWith("市") ? s.substring(0, s.length() - 1) : s;
    }
}
