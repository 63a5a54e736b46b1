/*
 * Summarises one service order as id and start time strings plus three int codes for type, payment
 * and order status; absent codes read 0.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class ServiceOrderModel implements Serializable {
    private String serviceId;
    private String startTime;
    private int orderType;
    private int payStatus;
    private int orderStatus;

    public String getServiceId() {
        return serviceId;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }
}
