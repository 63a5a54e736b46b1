package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

/**
 * Read-only holder of one deposit amount as a double, 0.0 when unfilled.
 */
public class DepositDetailBean implements Serializable {
    private double depositAmount;

    public double getDepositAmount() {
        return depositAmount;
    }
}
