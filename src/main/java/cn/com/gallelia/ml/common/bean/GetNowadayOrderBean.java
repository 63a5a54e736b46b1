package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

/**
 * 进行中的分时订单：车辆、计时计费与提醒
 */
public class GetNowadayOrderBean implements Serializable {
    private String orderNo;
    private int orderStatus;
    private String carNo;
    private String carPlateNo;
    private String carModelName;
    private String rangeMileage;
    private String power;
    private int vehicleType;
    private int chargeState;
    private double longitude;
    private double latitude;
    private int countdown;
    private long duration;
    private double mileage;
    private double orderAmount;
    private String drivePrice;
    private int isWarn;
    private String isCarRedPakcet;

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public String getRangeMileage() {
        return rangeMileage;
    }

    public String getPower() {
        return power;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public int getChargeState() {
        return chargeState;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getCountdown() {
        return countdown;
    }

    public long getDuration() {
        return duration;
    }

    public double getMileage() {
        return mileage;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getDrivePrice() {
        return drivePrice;
    }

    public int getIsWarn() {
        return isWarn;
    }

    public String getIsCarRedPakcet() {
        return isCarRedPakcet;
    }
}
