/*
 * Holds one trip order with its car, times, int status codes and a fee breakdown as doubles. The
 * base, duration, mileage and insurance parts and the total are stored as given, and no code here
 * adds them up, so any check that the parts match orderAmount is left to callers.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

/**
 * 行程订单详情与费用明细
 */
public class TripOrderBean implements Serializable {
    private String orderNo;
    private String carPlateNo;
    private String carModelName;
    /**
     * Int codes that read 0 when absent; their meanings are not defined here.
     */
    private int orderStatus;
    private int payStatus;
    private String startTime;
    private String endTime;
    /**
     * duration is a long and mileage a double, the same types as in ReturnCarBean, so values move
     * between the two without parsing.
     */
    private long duration;
    private double mileage;
    /**
     * Doubles keep binary rounding, so summing 0.1 and 0.2 gives 0.30000000000000004; round or
     * format before display.
     */
    private double baseFee;
    private double durationFee;
    private double mileageFee;
    private double insurancePrice;
    private double orderAmount;
    private String returnParkName;

    public String getOrderNo() {
        return orderNo;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getDuration() {
        return duration;
    }

    public double getMileage() {
        return mileage;
    }

    public double getBaseFee() {
        return baseFee;
    }

    public double getDurationFee() {
        return durationFee;
    }

    public double getMileageFee() {
        return mileageFee;
    }

    public double getInsurancePrice() {
        return insurancePrice;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getReturnParkName() {
        return returnParkName;
    }
}
