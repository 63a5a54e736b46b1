// Stand-in for Baidu search ReverseGeoCodeResult: the nearest place's address and the places around it.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class ReverseGeoCodeResult {
    private final AddressComponent addressDetail;
    private final List<PoiInfo> poiList;

    /**
     * Holds only province, city and district, unlike the SDK's AddressComponent, which also has
     * fields such as street and street number.
     */
    public static class AddressComponent {
        public String province = "";
        public String city = "";
        public String district = "";
    }

    ReverseGeoCodeResult(AddressComponent addressDetail, List<PoiInfo> poiList) {
        this.addressDetail = addressDetail;
        this.poiList = poiList;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
