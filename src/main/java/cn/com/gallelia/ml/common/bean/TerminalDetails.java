/*
 * Describes one charging gun with its linked parking lock number, kw, iso, unit price and work
 * status, all as read-only strings.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class TerminalDetails implements Serializable {
    private String chargingGunNo;
    private String chargingGunName;
    private String parkingLockNo;
    private String kw;
    private String iso;
    /**
     * Numeric-looking values such as kw and unitPrice are strings, so callers parse them before
     * any arithmetic.
     */
    private String unitPrice;
    private String workStatus;

    public String getChargingGunNo() {
        return chargingGunNo;
    }

    public String getChargingGunName() {
        return chargingGunName;
    }

    public String getParkingLockNo() {
        return parkingLockNo;
    }

    public String getKw() {
        return kw;
    }

    public String getIso() {
        return iso;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getWorkStatus() {
        return workStatus;
    }
}
