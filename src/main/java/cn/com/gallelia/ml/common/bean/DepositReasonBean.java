/*
 * Holds one refund-grounds string and a select flag that starts false until setSelect changes it;
 * the accessors store and return both values unchanged.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class DepositReasonBean implements Serializable {
    private String refundGrounds;

    public String getRefundGrounds() {
        return refundGrounds;
    }

    public void setRefundGrounds(String refundGrounds) {
        this.refundGrounds = refundGrounds;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    private boolean select;
}
