package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

/**
 * Read-only holder for one order row: order number, car model name, and start and end times as
 * Strings. Nothing checks that start comes before end.
 */
public class DayOrderListBean implements Serializable {
    private String orderNo;
    private String carModelName;
    private String startTime;
    private String endTime;

    public String getOrderNo() {
        return orderNo;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
