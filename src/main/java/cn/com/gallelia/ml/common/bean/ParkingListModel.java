/*
 * Describes one parking site in a list, mixing strings for names, prices, hours, distance and
 * coordinates with ints for space counts. The counts come in three groups (overall, ground and
 * underground), each with a capacity and a surplus figure, and no code here derives one group from
 * another. Every field is read-only and keeps its default, null or 0, when absent.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class ParkingListModel implements Serializable {
    private String parkingNo;
    private String parkingName;
    private String parkingType;
    /**
     * type is an int while parkingType is a string. They are separate fields, and nothing here
     * keeps them consistent.
     */
    private int type;
    private String stopBrakeMachineAgreement;
    /**
     * Kept as text, so callers must parse these before any numeric use.
     */
    private String quickCharge;
    private String slowFilling;
    private String freeTime;
    /**
     * The price fields are strings, so a caller computing a charge from hoursCost and dayMaxCost
     * has to parse both and handle null.
     */
    private String hoursCost;
    private String dayMaxCost;
    /**
     * Distance arrives as ready-made text; this class does not calculate it from the coordinates.
     */
    private String distance;
    private String parkBusinessHours;
    private String fileUrl;
    private String floorName;
    private String groundName;
    private String underName;
    /**
     * An absent count reads 0, the same as a real zero, so callers cannot tell a missing value
     * from an empty one.
     */
    private int parkingTotalNumber;
    private int parkingSpaceNumber;
    /**
     * Ground capacity, then ground surplus. Nothing checks that the ground and underground figures
     * add up to the overall ones.
     */
    private int groundParkingSpaceNumber;
    private int groundSurplusSpaceNumber;
    private int undergroundParkingSpaceNumber;
    private int undergroundSurplusSpaceNumber;
    /**
     * Coordinates are strings, with longitude declared first, so parse them before use.
     */
    private String longitude;
    private String latitude;

    public String getParkingNo() {
        return parkingNo;
    }

    public String getParkingName() {
        return parkingName;
    }

    public String getParkingType() {
        return parkingType;
    }

    public int getType() {
        return type;
    }

    public String getStopBrakeMachineAgreement() {
        return stopBrakeMachineAgreement;
    }

    public String getQuickCharge() {
        return quickCharge;
    }

    public String getSlowFilling() {
        return slowFilling;
    }

    public String getFreeTime() {
        return freeTime;
    }

    public String getHoursCost() {
        return hoursCost;
    }

    public String getDayMaxCost() {
        return dayMaxCost;
    }

    public String getDistance() {
        return distance;
    }

    public String getParkBusinessHours() {
        return parkBusinessHours;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getGroundName() {
        return groundName;
    }

    public String getUnderName() {
        return underName;
    }

    public int getParkingTotalNumber() {
        return parkingTotalNumber;
    }

    public int getParkingSpaceNumber() {
        return parkingSpaceNumber;
    }

    public int getGroundParkingSpaceNumber() {
        return groundParkingSpaceNumber;
    }

    public int getGroundSurplusSpaceNumber() {
        return groundSurplusSpaceNumber;
    }

    public int getUndergroundParkingSpaceNumber() {
        return undergroundParkingSpaceNumber;
    }

    public int getUndergroundSurplusSpaceNumber() {
        return undergroundSurplusSpaceNumber;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
