/*
 * Holds one order's invoice record as read-only values that nothing here assigns, mixing string
 * fields with one double.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class OrderInvoiceRecordBean implements Serializable {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Stored as a double, so a missing amount reads 0.0 rather than null.
     */
    private double orderAmount;

    public double getOrderAmount() {
        return orderAmount;
    }

    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    private String invoiceStatus;

    public String getInvoiceStatus() {
        return invoiceStatus;
    }
}
