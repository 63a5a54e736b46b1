/*
 * Read-only holder for one payment record: order number, amount as a double, and pay type and
 * creation time as text. When unfilled, amount reads 0.0.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class ChargeBean implements Serializable {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    private double amount;

    public double getAmount() {
        return amount;
    }

    private String payType;

    public String getPayType() {
        return payType;
    }

    private String createTime;

    public String getCreateTime() {
        return createTime;
    }
}
