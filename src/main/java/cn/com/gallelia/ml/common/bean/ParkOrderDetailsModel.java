/*
 * Holds the full detail of one parking order as read-only strings: identity and status, car and
 * site, the time span, the charge breakdown and a rating. Nothing is parsed or computed here, so
 * durations, amounts and the rating arrive as whatever text the source sent, and callers must
 * convert them. Fields stay null when absent.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class ParkOrderDetailsModel implements Serializable {
    private String orderNo;
    private String orderStatus;
    private String parkType;
    private String payStatus;
    private String parkName;
    private String carNo;
    private String startTime;
    private String endTime;
    /**
     * The duration and the gratis and overstep times are stored as given. None of them is derived
     * from startTime and endTime in this class.
     */
    private String duration;
    private String gratisTime;
    private String overstepTime;
    private String overstepMoney;
    /**
     * balanceDeductionMoney and realPayMoney are stored independently, and nothing here reconciles
     * them with overstepMoney.
     */
    private String balanceDeductionMoney;
    private String star;
    private String realPayMoney;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getParkType() {
        return parkType;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getParkName() {
        return parkName;
    }

    public String getCarNo() {
        return carNo;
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

    public String getBalanceDeductionMoney() {
        return balanceDeductionMoney;
    }

    public String getStar() {
        return star;
    }

    public String getRealPayMoney() {
        return realPayMoney;
    }
}
