/*
 * Read-only holder for one car with plate, model, range text and coordinates; GetCarAndParkBean
 * groups a list of these. rangeMileage is a String here, as in CarStatusBean and CarDetailBean,
 * while the coordinates are doubles that read 0.0 when unfilled.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

/**
 * 地图上的可用车辆
 */
public class CarVoBean implements Serializable {
    private String carNo;
    private String carPlateNo;
    private String carBrandName;
    private String carModelName;
    private String rangeMileage;
    private double longitude;
    private double latitude;

    public String getCarNo() {
        return carNo;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public String getRangeMileage() {
        return rangeMileage;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

}
