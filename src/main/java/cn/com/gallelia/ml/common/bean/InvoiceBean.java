package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

/**
 * Carries one invoice record as read-only values. No code here assigns them, so they hold whatever
 * a deserializer writes or else their defaults.
 */
public class InvoiceBean implements Serializable {
    private String month;

    public String getMonth() {
        return month;
    }

    private String invoiceTitle;

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    /**
     * The amount is a double, unlike the string fields, so a missing value reads 0.0 rather than
     * null.
     */
    private double invoiceAmount;

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    private String invoiceStatus;

    public String getInvoiceStatus() {
        return invoiceStatus;
    }
}
