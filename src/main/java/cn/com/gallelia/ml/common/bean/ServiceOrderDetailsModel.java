/*
 * Holds one service order's detail, mixing int status codes and double amounts with strings for
 * car, park, times, distance and fees. The two doubles read 0.0 when absent while the strings read
 * null, so callers check each kind differently. Nothing is computed here; every getter returns the
 * stored value.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class ServiceOrderDetailsModel implements Serializable {
    private String serviceId;
    /**
     * Int codes whose values this class does not define; 0 also stands for a missing value.
     */
    private int orderStatus;
    private int payStatus;
    private double orderAmount;
    private double balance;
    private String carNo;
    private String startParkNo;
    private String startTime;
    private String distance;
    /**
     * serviceFee and defaultFee are strings, unlike orderAmount, so combining them with it needs
     * parsing.
     */
    private String serviceFee;
    private String defaultFee;
    private String estimatedTime;
    private String endTime;
    private String paymentTime;

    public String getServiceId() {
        return serviceId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public double getBalance() {
        return balance;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getStartParkNo() {
        return startParkNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getDistance() {
        return distance;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getDefaultFee() {
        return defaultFee;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }
}
