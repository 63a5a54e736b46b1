/*
 * Read-only holder for one station row in a list. It shares the name, price, fast and trickle
 * counts, distance, coordinates and matchList with ChargingStationDetails, and adds stationNo,
 * stationUrl and lockNum. All its scalar fields are Strings.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;
import java.util.List;

public class ChargingStationListModel implements Serializable {
    private String stationNo;
    private String stationName;
    private String stationUrl;
    private String lockNum;
    private String electricPrice;
    /**
     * The same rule holds as in ChargingStationDetails: idle and total counts are separate texts,
     * unchecked against each other, and the caller must parse them.
     */
    private String chargeFastIdleSum;
    private String chargeFastSum;
    private String chargeTrickleIdleSum;
    private String chargeTrickleSum;
    private String distance;
    private String longitude;
    private String latitude;
    /**
     * Null when unfilled. When the list is non-empty, its MatchListBean elements must be
     * Serializable for Java serialization of this row to succeed.
     */
    private List<MatchListBean> matchList;

    public String getStationNo() {
        return stationNo;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStationUrl() {
        return stationUrl;
    }

    public String getLockNum() {
        return lockNum;
    }

    public String getElectricPrice() {
        return electricPrice;
    }

    public String getChargeFastIdleSum() {
        return chargeFastIdleSum;
    }

    public String getChargeFastSum() {
        return chargeFastSum;
    }

    public String getChargeTrickleIdleSum() {
        return chargeTrickleIdleSum;
    }

    public String getChargeTrickleSum() {
        return chargeTrickleSum;
    }

    public String getDistance() {
        return distance;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public List<MatchListBean> getMatchList() {
        return matchList;
    }
}
