/*
 * Summarises one order as four read-only strings that nothing in the class assigns or validates.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;
import java.util.List;

public class MyOrderBean implements Serializable {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    private String carPlateNo;

    public String getCarPlateNo() {
        return carPlateNo;
    }

    private String startTime;

    public String getStartTime() {
        return startTime;
    }

    /**
     * The amount is a string here but a double in OrderInvoiceRecordBean, so the two cannot be
     * compared without parsing.
     */
    private String orderAmount;

    public String getOrderAmount() {
        return orderAmount;
    }
}
