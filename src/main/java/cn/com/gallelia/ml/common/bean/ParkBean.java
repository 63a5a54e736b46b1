/*
 * Holds a park's coordinates and number. Unlike most beans here, every field has a setter, so
 * callers can build or adjust an instance directly.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class ParkBean implements Serializable {
    /**
     * Neither coordinate is range- or format-checked. The setters accept any string, including
     * null.
     */
    private String latitude;
    private String longitude;
    private String parkNo;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getParkNo() {
        return parkNo;
    }

    public void setParkNo(String parkNo) {
        this.parkNo = parkNo;
    }
}
