/*
 * Mutable holder for one park, with a getter and a setter for each of its nine fields.
 * DayParkListBean groups a list of these under one region name.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class DayAroundParkListBean implements Serializable {
    private String parkName;
    private String parkId;
    private String addrStreet;
    /**
     * Coordinates are doubles here, unlike the Strings in AroundParkByTextBean. Callers need no
     * parsing, but they can't tell an unset 0.0 from a real zero.
     */
    private double latitude;
    private double longitude;
    private String businessHours;
    /**
     * A String here but an int in AroundParkByTextBean, so values can't move between the two
     * without conversion. For example, Integer.parseInt("1") gives 1 and throws
     * NumberFormatException on non-numeric text.
     */
    private String addressTag;
    private String distance;
    private String cityName;

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public String getAddrStreet() {
        return addrStreet;
    }

    public void setAddrStreet(String addrStreet) {
        this.addrStreet = addrStreet;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getAddressTag() {
        return addressTag;
    }

    public void setAddressTag(String addressTag) {
        this.addressTag = addressTag;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
