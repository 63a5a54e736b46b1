/*
 * Mutable holder for a park found by text, with a getter and a setter for every field. It carries
 * the same data as AroundParkBean plus addressTag, but keeps latitude and longitude as Strings
 * instead of doubles.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class AroundParkByTextBean implements Serializable {
    /**
     * Coordinates are text here, so a caller that needs numbers must parse them.
     * Double.parseDouble throws NumberFormatException on non-numeric text and NullPointerException
     * on null.
     */
    private String latitude;
    private String longitude;
    private int carNum;
    /**
     * An int here, while DayAroundParkListBean keeps addressTag as a String.
     */
    private int addressTag;
    private double distance;
    private String parkName;
    private String addressDetail;
    private String parkNo;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getCarNum() {
        return carNum;
    }

    public void setCarNum(int carNum) {
        this.carNum = carNum;
    }

    public int getAddressTag() {
        return addressTag;
    }

    public void setAddressTag(int addressTag) {
        this.addressTag = addressTag;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getParkNo() {
        return parkNo;
    }

    public void setParkNo(String parkNo) {
        this.parkNo = parkNo;
    }
}
