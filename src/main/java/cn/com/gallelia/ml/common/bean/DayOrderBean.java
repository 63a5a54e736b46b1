package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

/**
 * Read-only holder of one order number, null when unfilled.
 */
public class DayOrderBean implements Serializable {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
