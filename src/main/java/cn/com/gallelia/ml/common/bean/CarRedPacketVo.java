/*
 * Serializable bean whose three string fields describe when a vehicle red packet applies; getters
 * and setters pass values through with no defaults.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

/**
 * 车辆红包实体
 */
public class CarRedPacketVo implements Serializable{
    /**
     * Both flags and the amount stay raw strings that nothing here parses, so a caller comparing
     * the amount must convert it and handle null itself.
     */
    private String isCharge;//充电是否免费
    private String isOrderAmountLimit;//是否金额满xx元使用红包
    private String orderAmountLimit;//金额满xx元使用红包

    public String getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(String isCharge) {
        this.isCharge = isCharge;
    }

    public String getIsOrderAmountLimit() {
        return isOrderAmountLimit;
    }

    public void setIsOrderAmountLimit(String isOrderAmountLimit) {
        this.isOrderAmountLimit = isOrderAmountLimit;
    }

    public String getOrderAmountLimit() {
        return orderAmountLimit;
    }

    public void setOrderAmountLimit(String orderAmountLimit) {
        this.orderAmountLimit = orderAmountLimit;
    }
}
