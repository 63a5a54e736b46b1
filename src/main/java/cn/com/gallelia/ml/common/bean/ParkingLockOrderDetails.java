/*
 * Holds one order's detail as read-only strings covering status, station, time span, charges and a
 * rating. It parallels ParkOrderDetailsModel but has a station name where that class has park
 * name, car number and park type, and no code converts between the two.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class ParkingLockOrderDetails implements Serializable {
    private String orderNo;
    private String orderStatus;
    private String payStatus;
    private String stationName;
    private String startTime;
    private String endTime;
    /**
     * The duration and the split into gratis and overstep times arrive as text; none of them is
     * computed from startTime and endTime here.
     */
    private String duration;
    private String gratisTime;
    private String overstepTime;
    private String overstepMoney;
    /**
     * realPayMoney and balanceDeductionMoney are stored separately as given, with no arithmetic
     * linking them.
     */
    private String realPayMoney;
    private String balanceDeductionMoney;
    private String star;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDuration() {
        return duration;
    }

    public String getGratisTime() {
        return gratisTime;
    }

    public String getOverstepTime() {
        return overstepTime;
    }

    public String getOverstepMoney() {
        return overstepMoney;
    }

    public String getRealPayMoney() {
        return realPayMoney;
    }

    public String getBalanceDeductionMoney() {
        return balanceDeductionMoney;
    }

    public String getStar() {
        return star;
    }
}
