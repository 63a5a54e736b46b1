/*
 * Holds the figures for extending a rental: a delay finish time, remaining time, delay days, a car
 * rental amount, a total replenish amount, per-day insurance and regardless-franchise charges, and
 * text fields for nocice, content, delayRegardlessFranchise and the service charge. No value is
 * derived from another. totalReplenishAmount is stored as given, not computed from delayDays and
 * the daily rates. delayRegardlessFranchise and serviceCharge are strings, so they must be parsed
 * before any arithmetic.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class ReletBean implements Serializable {
    private String delayFinishTime;
    private String nocice;
    private int remainTime;
    /**
     * The amounts are doubles, so a sum such as carRentalAmount plus the daily charges can carry
     * binary rounding error. Round it before display.
     */
    private double carRentalAmount;
    /**
     * This field is a double, while ReletCommitBean keeps a field of the same name as a String.
     * Moving the value between the two needs a conversion in each direction.
     */
    private double totalReplenishAmount;
    private int delayDays;
    private double insuranceOfDay;
    private double regardlessFranchiseOfDay;
    private String content;
    private String delayRegardlessFranchise;
    private String serviceCharge;//服务费用

    public String getDelayFinishTime() {
        return delayFinishTime;
    }

    public void setDelayFinishTime(String delayFinishTime) {
        this.delayFinishTime = delayFinishTime;
    }

    public String getNocice() {
        return nocice;
    }

    public void setNocice(String nocice) {
        this.nocice = nocice;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public double getCarRentalAmount() {
        return carRentalAmount;
    }

    public void setCarRentalAmount(double carRentalAmount) {
        this.carRentalAmount = carRentalAmount;
    }

    public double getTotalReplenishAmount() {
        return totalReplenishAmount;
    }

    public void setTotalReplenishAmount(double totalReplenishAmount) {
        this.totalReplenishAmount = totalReplenishAmount;
    }

    public int getDelayDays() {
        return delayDays;
    }

    public void setDelayDays(int delayDays) {
        this.delayDays = delayDays;
    }

    public double getInsuranceOfDay() {
        return insuranceOfDay;
    }

    public void setInsuranceOfDay(double insuranceOfDay) {
        this.insuranceOfDay = insuranceOfDay;
    }

    public double getRegardlessFranchiseOfDay() {
        return regardlessFranchiseOfDay;
    }

    public void setRegardlessFranchiseOfDay(double regardlessFranchiseOfDay) {
        this.regardlessFranchiseOfDay = regardlessFranchiseOfDay;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDelayRegardlessFranchise() {
        return delayRegardlessFranchise;
    }

    public void setDelayRegardlessFranchise(String delayRegardlessFranchise) {
        this.delayRegardlessFranchise = delayRegardlessFranchise;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }
}
