/*
 * Summarises one order for a list as four read-only strings, with no parsing or validation applied
 * here.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class OrderModel implements Serializable {
    private String orderNo;
    /**
     * Status is text rather than an int as in ServiceOrderModel, so comparisons must use equals.
     */
    private String orderStatus;
    private String orderTime;
    private String stationName;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getStationName() {
        return stationName;
    }
}
