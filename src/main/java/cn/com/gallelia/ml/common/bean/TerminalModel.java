/*
 * Describes one charging pile and the parking locks attached to it: pile details as strings and a
 * nested list of LocksBean entries. Each lock carries its own order number and agreement text, so
 * lock-level state lives in the list rather than on the pile. getLocks returns the stored
 * reference, which may be null, so callers check it before iterating.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;
import java.util.List;

public class TerminalModel implements Serializable {
    private String chargingPileNo;
    private String chargingPileName;
    private String electricityType;
    private String iso;
    private String kw;
    /**
     * The in and out voltages are separate strings, and none of them is checked against kw.
     */
    private String voltageIn;
    private String voltageOut;
    private String workStatus;
    private List<LocksBean> locks;

    public String getChargingPileNo() {
        return chargingPileNo;
    }

    public String getChargingPileName() {
        return chargingPileName;
    }

    public String getElectricityType() {
        return electricityType;
    }

    public String getIso() {
        return iso;
    }

    public String getKw() {
        return kw;
    }

    public String getVoltageIn() {
        return voltageIn;
    }

    public String getVoltageOut() {
        return voltageOut;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public List<LocksBean> getLocks() {
        return locks;
    }

    /**
     * Declared static, so a deserializer can create it without an outer TerminalModel instance.
     */
    public static class LocksBean implements Serializable {
        private String parkingLockNo;
        private String parkingLockName;
        /**
         * Status and type are strings here, while the lock status in ParkSpaceModel is an int, so
         * code shared between the two must convert.
         */
        private String parkingLockStatus;
        private String type;
        /**
         * A per-lock order number, null when absent.
         */
        private String orderNo;
        private String agreement;

        public String getParkingLockNo() {
            return parkingLockNo;
        }

        public String getParkingLockName() {
            return parkingLockName;
        }

        public String getParkingLockStatus() {
            return parkingLockStatus;
        }

        public String getType() {
            return type;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getAgreement() {
            return agreement;
        }
    }
}
