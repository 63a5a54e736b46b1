/*
 * Read-only holder of fifteen settings fields, with getters and no setters. Nothing in the class
 * assigns them, so an unfilled instance returns null for the Strings, 0.0 for the two doubles and
 * 0 for is_SHARE.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class CarControlBean implements Serializable {
    private String findCar;
    private String lockCarDoor;
    private String unLockCarDoor;
    /**
     * A double, so an absent value reads as 0.0, not null, and callers can't tell it apart from a
     * real zero.
     */
    private double unLockCarDoorDistance;
    private double range;
    private String phone;
    private String telePhone;
    /**
     * These is-prefixed flags are Strings, so callers compare them as text, unlike is_SHARE, which
     * is an int.
     */
    private String isCarPhoto;
    private String isSeaTing;
    private String isDecrypt;
    private String isFavourable;
    private int is_SHARE;
    private String startPage;
    private String advertName;
    private String externalLinkUrl;

    public String getFindCar() {
        return findCar;
    }

    public String getLockCarDoor() {
        return lockCarDoor;
    }

    public String getUnLockCarDoor() {
        return unLockCarDoor;
    }

    public double getUnLockCarDoorDistance() {
        return unLockCarDoorDistance;
    }

    public double getRange() {
        return range;
    }

    public String getPhone() {
        return phone;
    }

    public String getTelePhone() {
        return telePhone;
    }

    public String getIsCarPhoto() {
        return isCarPhoto;
    }

    public String getIsSeaTing() {
        return isSeaTing;
    }

    public String getIsDecrypt() {
        return isDecrypt;
    }

    public String getIsFavourable() {
        return isFavourable;
    }

    public int getIs_SHARE() {
        return is_SHARE;
    }

    public String getStartPage() {
        return startPage;
    }

    public String getAdvertName() {
        return advertName;
    }

    public String getExternalLinkUrl() {
        return externalLinkUrl;
    }
}
