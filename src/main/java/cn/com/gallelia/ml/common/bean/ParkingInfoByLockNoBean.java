/*
 * Carries a parking number and a space number as two read-only strings, null when the source omits
 * them.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class ParkingInfoByLockNoBean implements Serializable {
    private String parkingNo;
    private String spaceNo;

    public String getParkingNo() {
        return parkingNo;
    }

    public String getSpaceNo() {
        return spaceNo;
    }
}
