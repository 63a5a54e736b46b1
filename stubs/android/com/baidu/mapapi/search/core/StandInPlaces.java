// Stand-in helper for the Baidu search stand-ins (not an SDK class): the small place list read from
// baidu-places.json on the class path, searched by distance and keyword.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class StandInPlaces {
    public static final String RESOURCE = "baidu-places.json";

    public static final class Place {
        public final String name;
        public final String address;
        public final String province;
        public final String city;
        public final String district;
        public final LatLng location;

        Place(JSONObject o) {
            name = o.optString("name", "");
            address = o.optString("address", "");
            province = o.optString("province", "");
            city = o.optString("city", "");
            district = o.optString("district", "");
            location = new LatLng(o.optDouble("latitude"), o.optDouble("longitude"));
        }

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.name = name;
            info.address = address;
            info.city = city;
            info.location = location;
            return info;
        }
    }

    private static List<Place> places;

    private StandInPlaces() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            ClassLoader loader = StandInPlaces.class.getClassLoader();
            try (InputStream in = loader == null ? null : loader.getResourceAsStream(RESOURCE)) {
                if (in != null) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                    JSONArray array = new JSONArray(new String(bytes.toByteArray(), "UTF-8"));
                    for (int i = 0; i < array.length(); i++) {
                        list.add(new Place(array.getJSONObject(i)));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read " + RESOURCE, e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** Places sorted nearest first from the given point. */
    public static List<Place> byDistance(final LatLng from) {
        List<Place> sorted = new ArrayList<>(all());
        Collections.sort(sorted, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(DistanceUtil.getDistance(from, a.location),
                        DistanceUtil.getDistance(from, b.location));
            }
        });
        return sorted;
    }

    /** The nearest place, or null when the list is empty. */
    public static Place nearest(LatLng from) {
        List<Place> sorted = byDistance(from);
        return sorted.isEmpty() ? null : sorted.get(0);
    }
}
