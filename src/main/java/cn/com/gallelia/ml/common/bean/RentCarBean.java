/*
 * Returns an order number and a plate number as two read-only strings, null when the source omits
 * either.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

/**
 * 订车结果
 */
public class RentCarBean implements Serializable {
    private String orderNo;
    private String carPlateNo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }
}
