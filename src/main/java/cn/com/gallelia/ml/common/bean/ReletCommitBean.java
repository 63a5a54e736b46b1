/*
 * Carries an order number and a total replenish amount, both as strings. The amount keeps whatever
 * text it was set with and must be parsed before any arithmetic.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class ReletCommitBean implements Serializable {

    private String orderNo;
    private String totalReplenishAmount;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTotalReplenishAmount() {
        return totalReplenishAmount;
    }

    public void setTotalReplenishAmount(String totalReplenishAmount) {
        this.totalReplenishAmount = totalReplenishAmount;
    }
}
