/*
 * Summarises one parking order as read-only strings, carrying its own order number alongside the
 * site and space numbers.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class ParkingOrderModel implements Serializable {
    private String parkOrderNo;
    private String orderStatus;
    private String orderTime;
    private String parkingName;
    private String parkingNo;
    private String spaceNo;
    /**
     * Separate from orderTime. Both are raw strings, so any ordering or comparison of the two
     * needs parsing by the caller.
     */
    private String appointmentTime;

    public String getParkOrderNo() {
        return parkOrderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getParkingName() {
        return parkingName;
    }

    public String getParkingNo() {
        return parkingNo;
    }

    public String getSpaceNo() {
        return spaceNo;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }
}
