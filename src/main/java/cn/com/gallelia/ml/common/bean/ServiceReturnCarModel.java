/*
 * Carries a park's number and name as two read-only strings, null when absent.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

/**
 * 还车前检查：将还入的网点
 */
public class ServiceReturnCarModel implements Serializable {
    private String parkNo;
    private String parkName;

    public String getParkNo() {
        return parkNo;
    }

    public String getParkName() {
        return parkName;
    }
}
