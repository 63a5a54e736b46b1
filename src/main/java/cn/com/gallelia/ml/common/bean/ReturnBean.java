/*
 * Describes a refundable deposit: the amount available for refund and a list of refund records
 * held as nested DepositRefundsBean objects. Each record carries apply, create and update times as
 * longs, a separate apply-time string, deposit order and refund numbers, member name, number and
 * phone, and refund amount, method and status, plus a censor status and memo. Unlike
 * ResourceModel, the list getter has no empty default and may return null. availableAmount is
 * stored on its own and is not derived from the refund records.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;
import java.util.List;

public class ReturnBean implements Serializable {
    /**
     * 可退款的押金金额
     */
    private double availableAmount;
    /**
     * No default is applied, so getDepositRefunds returns null until a list is set, and callers
     * must check for null before iterating.
     */
    private List<DepositRefundsBean> depositRefunds;

    /**
     * Returned as stored; it is never computed from the refundAmount values of the records, so the
     * two can disagree.
     */
    public double getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public List<DepositRefundsBean> getDepositRefunds() {
        return depositRefunds;
    }

    public void setDepositRefunds(List<DepositRefundsBean> depositRefunds) {
        this.depositRefunds = depositRefunds;
    }

    /**
     * Declared static, so records can be created without an enclosing ReturnBean instance.
     */
    public static class DepositRefundsBean {
        /**
         * 退款原因
         */
        private String refundGrounds;

        public String getRefundGrounds() {
            return refundGrounds;
        }

        /**
         * 申请时间
         */
        private long applyTime;
        /**
         * 审核备注
         */
        private String cencorMemo;
        /**
         * 审核状态
         */
        private int cencorStatus;
        /**
         * Like applyTime and updateTime, this is a raw long stored as given; the bean does no unit
         * conversion or formatting.
         */
        private long createTime;
        private String depositOrderNo;
        private String memberName;
        private String memberNo;
        private String mobilePhone;
        private String pk;
        /**
         * 退押金金额
         */
        private double refundAmount;
        private int refundMethod;
        private String refundNo;
        /**
         * 退款状态
         */
        private int refundStatus;
        /**
         * Held apart from applyTime. Setting either one leaves the other unchanged, so code that
         * needs both must set both.
         */
        private String stringApplyTime;
        private long updateTime;

        public long getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(long applyTime) {
            this.applyTime = applyTime;
        }

        public int getCencorStatus() {
            return cencorStatus;
        }

        public void setCencorStatus(int cencorStatus) {
            this.cencorStatus = cencorStatus;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getDepositOrderNo() {
            return depositOrderNo;
        }

        public void setDepositOrderNo(String depositOrderNo) {
            this.depositOrderNo = depositOrderNo;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getMemberNo() {
            return memberNo;
        }

        public void setMemberNo(String memberNo) {
            this.memberNo = memberNo;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getPk() {
            return pk;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        /**
         * A double, so adding refundAmount over several records can pick up binary rounding error.
         * Round before comparing the sum with availableAmount.
         */
        public double getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(double refundAmount) {
            this.refundAmount = refundAmount;
        }

        public int getRefundMethod() {
            return refundMethod;
        }

        public void setRefundMethod(int refundMethod) {
            this.refundMethod = refundMethod;
        }

        public String getRefundNo() {
            return refundNo;
        }

        public void setRefundNo(String refundNo) {
            this.refundNo = refundNo;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public String getStringApplyTime() {
            return stringApplyTime;
        }

        public void setStringApplyTime(String stringApplyTime) {
            this.stringApplyTime = stringApplyTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getCencorMemo() {
            return cencorMemo;
        }

        public void setCencorMemo(String cencorMemo) {
            this.cencorMemo = cencorMemo;
        }
    }
}
