/*
 * Read-only holder for one charging order, with sixteen String fields covering status, times,
 * money amounts, pile number and phone. Every value, numeric or not, is text, so any arithmetic
 * needs parsing first.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class ChargingOrderDetailsModel implements Serializable {
    private String orderNo;
    private String orderStatus;
    private String payStatus;
    private String stationName;
    private String startTime;
    private String endTime;
    /**
     * A String, unlike the long duration in CarStatusBean, so the two can't be compared without
     * parsing.
     */
    private String duration;
    /**
     * The money fields are separate Strings, and nothing here checks how they relate. A caller
     * adding serviceMoney "2.00" and chargeMoney "8.00" must parse each to get 10.00, and can't
     * assume that total equals realPayMoney; new BigDecimal throws on null.
     */
    private String realPayMoney;
    private String serviceMoney;
    private String chargeMoney;
    private String balanceDeductionMoney;
    private String chargeDegree;
    private String chargingPileNo;
    private String mobilePhone;
    private String accountBalance;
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

    public String getRealPayMoney() {
        return realPayMoney;
    }

    public String getServiceMoney() {
        return serviceMoney;
    }

    public String getChargeMoney() {
        return chargeMoney;
    }

    public String getBalanceDeductionMoney() {
        return balanceDeductionMoney;
    }

    public String getChargeDegree() {
        return chargeDegree;
    }

    public String getChargingPileNo() {
        return chargingPileNo;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public String getStar() {
        return star;
    }
}
