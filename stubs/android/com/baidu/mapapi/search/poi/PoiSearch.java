// Stand-in for Baidu search PoiSearch: nearby search answered on the main thread from the shipped
// place list (StandInPlaces): places whose name or address contains the keyword, within the radius,
// nearest first, at most the page capacity.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.StandInPlaces;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Filters the local place list by keyword, radius and page capacity, unlike the SDK's
     * PoiSearch, which sends the nearby search to Baidu's online service.
     */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.mLocation == null) {
            return false;
        }
        final String keyword = option.mKeyword == null ? "" : option.mKeyword.trim();
        final LatLng centre = option.mLocation;
        final int radius = option.mRadius;
        final int capacity = option.mPageCapacity > 0 ? option.mPageCapacity : 10;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<PoiInfo> found = new ArrayList<>();
                if (!keyword.isEmpty()) {
                    for (StandInPlaces.Place place : StandInPlaces.byDistance(centre)) {
                        if (found.size() >= capacity) {
                            break;
                        }
                        if (radius > 0 && DistanceUtil.getDistance(centre, place.location) > radius) {
                            break;
                        }
                        if (place.name.contains(keyword) || place.address.contains(keyword)) {
                            found.add(place.toPoiInfo());
                        }
                    }
                }
                if (listener != null) {
                    listener.onGetPoiResult(new PoiResult(found.isEmpty() ? null : found));
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
