/*
 * Read-only holder for one nearby park, with its coordinates as doubles. GetCarAndParkBean carries
 * a list of these beside a list of CarVoBean. Nothing here assigns the fields, so an unfilled
 * instance reports 0 cars and a distance of 0.0.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class AroundParkBean implements Serializable {
    private String addressDetail;
    private int carNum;
    private double distance;
    private double latitude;
    private double longitude;
    private String parkName;
    private String parkNo;

    public String getAddressDetail() {
        return addressDetail;
    }

    public int getCarNum() {
        return carNum;
    }

    public double getDistance() {
        return distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getParkName() {
        return parkName;
    }

    public String getParkNo() {
        return parkNo;
    }
}
