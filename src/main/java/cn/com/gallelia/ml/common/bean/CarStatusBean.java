/*
 * Base holder of five live values, inherited by GetNowadayOrderBean. When unfilled, duration is
 * 0L, mileage and orderAmount are 0.0, chargeState is 0 and rangeMileage is null.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

/**
 * 订单中车辆的实时状态
 */
public class CarStatusBean implements Serializable {
    private String rangeMileage;
    private int chargeState;
    private long duration;
    private double mileage;
    private double orderAmount;

    public String getRangeMileage() {
        return rangeMileage;
    }

    public int getChargeState() {
        return chargeState;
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
}
