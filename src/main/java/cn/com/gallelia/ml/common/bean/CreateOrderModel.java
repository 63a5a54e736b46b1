/*
 * Read-only holder for a newly created order: order number, status, time, tp, space number and
 * parking number. All six are Strings, and each reads null when unfilled.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class CreateOrderModel implements Serializable {
    private String orderNo;
    private String orderStatus;
    private String orderTime;
    private String tp;
    private String spaceNo;
    private String parkingNo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getTp() {
        return tp;
    }

    public String getSpaceNo() {
        return spaceNo;
    }

    public String getParkingNo() {
        return parkingNo;
    }
}
