/*
 * Read-only holder for one charging station's detail view: name, address, coordinates and distance
 * as text, price, fast and trickle counts, labels, banners and matchList. Each list is null when
 * unfilled. Java serialization of the whole object needs each non-null list and its elements to be
 * Serializable.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;
import java.util.List;

public class ChargingStationDetails implements Serializable {
    private String stationName;
    private String addrStreet;
    private String distance;
    /**
     * Coordinates are Strings here, unlike the doubles in CarVoBean.
     */
    private String latitude;
    private String longitude;
    private String electricPrice;
    /**
     * Idle and total counts arrive as separate Strings, with no check that idle is at most total.
     * Showing "2/6" for fast means reading chargeFastIdleSum "2" and chargeFastSum "6".
     */
    private String chargeFastIdleSum;
    private String chargeFastSum;
    private String chargeTrickleIdleSum;
    private String chargeTrickleSum;
    private String collectStatus;
    private List<LabelListModel> labels;
    private String managementCompany;
    private List<MatchListBean> matchList;
    private String paymentMethod;
    private String serviceTel;
    private String star;
    /**
     * topBanner and centreBanner are independent BannerModel lists; they may differ in length, and
     * either may be null on its own.
     */
    private List<BannerModel> topBanner;
    private List<BannerModel> centreBanner;

    public String getStationName() {
        return stationName;
    }

    public String getAddrStreet() {
        return addrStreet;
    }

    public String getDistance() {
        return distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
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

    public String getCollectStatus() {
        return collectStatus;
    }

    public List<LabelListModel> getLabels() {
        return labels;
    }

    public String getManagementCompany() {
        return managementCompany;
    }

    public List<MatchListBean> getMatchList() {
        return matchList;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public String getStar() {
        return star;
    }

    public List<BannerModel> getTopBanner() {
        return topBanner;
    }

    public List<BannerModel> getCentreBanner() {
        return centreBanner;
    }
}
