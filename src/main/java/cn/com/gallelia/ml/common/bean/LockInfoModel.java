/*
 * Describes one lock and its space: a lock number and name, a space number, a free-time string and
 * two integer status codes. The accessors copy values in and out unchanged. The int statuses read
 * 0 until they are set, so a stored 0 looks the same as an unset value.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class LockInfoModel implements Serializable {
    private String freeTime;
    private String lockNo;
    private int parkingLockStatus;
    private String lockName;
    private int lockStatus;//门锁状态
    private String spaceNo;

    public String getFreeTime() {
        return freeTime;
    }

    public void setFreeTime(String freeTime) {
        this.freeTime = freeTime;
    }

    public String getLockNo() {
        return lockNo;
    }

    public void setLockNo(String lockNo) {
        this.lockNo = lockNo;
    }

    public int getParkingLockStatus() {
        return parkingLockStatus;
    }

    public void setParkingLockStatus(int parkingLockStatus) {
        this.parkingLockStatus = parkingLockStatus;
    }

    public String getLockName() {
        return lockName;
    }

    public void setLockName(String lockName) {
        this.lockName = lockName;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public String getSpaceNo() {
        return spaceNo;
    }

    public void setSpaceNo(String spaceNo) {
        this.spaceNo = spaceNo;
    }
}
