/*
 * Holds a member's status: integer censor and deposit statuses, the deposit order number and
 * amount, and a user-illegal string. The accessors store and return values unchanged. The numbers
 * default to 0 and the strings to null.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class MemberStatus implements Serializable {
    private int censorStatus;
    private int depositStatus;
    private String depositOrderNo;
    /**
     * depositAmount is a double, so 0.1 + 0.2 gives 0.30000000000000004, not exactly 0.3; round it
     * before you display or compare it.
     */
    private double depositAmount;
    private String userIllegal;

    public int getCensorStatus() {
        return censorStatus;
    }

    public void setCensorStatus(int censorStatus) {
        this.censorStatus = censorStatus;
    }

    public int getDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(int depositStatus) {
        this.depositStatus = depositStatus;
    }

    public String getDepositOrderNo() {
        return depositOrderNo;
    }

    public void setDepositOrderNo(String depositOrderNo) {
        this.depositOrderNo = depositOrderNo;
    }

    public double getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public String getUserIllegal() {
        return userIllegal;
    }

    public void setUserIllegal(String userIllegal) {
        this.userIllegal = userIllegal;
    }
}
