/*
 * Groups what a parking site returns for lock booking: text, capacity and coordinates as strings,
 * plus a list of AdvertTextList entries and a list of LockInfoModel records. The getters return
 * the stored list references, so a caller that edits a returned list changes this object.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;
import java.util.List;

public class LockBookingModel implements Serializable {
    private String parkingName;
    private String agreement;
    private String billingAgreement;
    /**
     * Counts are strings, so callers must parse them before any arithmetic or comparison.
     */
    private String totalParkingSpaces;
    private String remainingSpace;
    private String lon;
    private String lat;
    /**
     * Null when the source omits it. No getter substitutes an empty list.
     */
    private List<AdvertTextList> adList;
    private List<LockInfoModel> lockInfoList;

    public String getParkingName() {
        return parkingName;
    }

    public String getAgreement() {
        return agreement;
    }

    public String getBillingAgreement() {
        return billingAgreement;
    }

    public String getTotalParkingSpaces() {
        return totalParkingSpaces;
    }

    public String getRemainingSpace() {
        return remainingSpace;
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }

    public List<AdvertTextList> getAdList() {
        return adList;
    }

    public List<LockInfoModel> getLockInfoList() {
        return lockInfoList;
    }
}
