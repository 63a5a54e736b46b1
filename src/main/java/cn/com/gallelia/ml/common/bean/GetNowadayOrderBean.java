/*
 * Extends CarStatusBean, so one object exposes the inherited live values alongside this order's
 * identity, car and position fields. It stays Serializable through the parent.
 */
package cn.com.gallelia.ml.common.bean;

/**
 * 进行中的分时订单：车辆、计时计费与提醒
 */
public class GetNowadayOrderBean extends CarStatusBean {
    private String orderNo;
    /**
     * An int here, unlike the String orderStatus in CreateOrderModel and
     * ChargingOrderDetailsModel.
     */
    private int orderStatus;
    private String carPlateNo;
    private String carModelName;
    private String power;
    private int vehicleType;
    /**
     * The same coordinate types as in CarDetailBean and CarVoBean: doubles that read 0.0 when
     * unfilled.
     */
    private double longitude;
    private double latitude;
    private int countdown;
    /**
     * Text, while the inherited orderAmount is a double.
     */
    private String drivePrice;
    private int isWarn;
    private String isCarRedPakcet;

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public String getPower() {
        return power;
    }

    public int getVehicleType() {
        return vehicleType;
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
