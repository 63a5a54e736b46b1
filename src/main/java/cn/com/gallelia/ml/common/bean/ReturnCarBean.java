/*
 * Holds the figures of a finished return: the amount and mileage as doubles and the duration as a
 * long, so absent numbers read as zero rather than null.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

/**
 * 还车结果与费用
 */
public class ReturnCarBean implements Serializable {
    private String orderNo;
    private double orderAmount;
    /**
     * No unit is fixed by this class, so callers must agree on it with whatever fills the field.
     */
    private long duration;
    private double mileage;
    private String returnParkName;

    public String getOrderNo() {
        return orderNo;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public long getDuration() {
        return duration;
    }

    public double getMileage() {
        return mileage;
    }

    public String getReturnParkName() {
        return returnParkName;
    }
}
