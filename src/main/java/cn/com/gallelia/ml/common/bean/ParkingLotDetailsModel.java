/*
 * Carries the details of one parking lot: number, name, phone, distance, rating, slow and quick
 * charge strings, an agreement string, a collection flag, and lists of banners, text entries and
 * parking spaces. The three list getters return a new empty list when their field is null.
 * getCollection and getStar fall back to "0" when their value is null or empty. The other getters
 * return their fields unchanged.
 */
package cn.com.gallelia.ml.common.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ParkingLotDetailsModel implements Serializable {
    /**
     * The fields have package access, so same-package code can reach them directly and skip the
     * getter defaults.
     */
    String parkingNo;//停车场编号
    String parkingName;//停车场名称；
    String phone;//联系电话
    String distantce;//距离
    String star;//评分
    String slowFilling;//慢充
    String quickCharge;//快充
    String agreement;
    String collection;//是否收藏
    List<BannerModel> topBanner;
    List<AdvertTextList> sysParamList;
    List<ParkSpaceModel> parkSpaceList;

    public String getCollection() {
        // TextUtils.isEmpty treats both null and "" as empty, so each reads as "0" and "1" passes
        // through. A single space is not empty and comes back as " ".
        return TextUtils.isEmpty(collection) ? "0" : collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getQuickCharge() {
        return quickCharge;
    }

    public void setQuickCharge(String quickCharge) {
        this.quickCharge = quickCharge;
    }

    public String getSlowFilling() {
        return slowFilling;
    }

    public void setSlowFilling(String slowFilling) {
        this.slowFilling = slowFilling;
    }

    public List<BannerModel> getTopBanner() {
        // The empty list is built anew on each call and never stored, so anything added to it is
        // lost while the field is null.
        return topBanner==null?new ArrayList<>():topBanner;
    }

    public void setTopBanner(List<BannerModel> topBanner) {
        this.topBanner = topBanner;
    }

    public List<AdvertTextList> getSysParamList() {
        return sysParamList==null?new ArrayList<>():sysParamList;
    }

    public void setSysParamList(List<AdvertTextList> sysParamList) {
        this.sysParamList = sysParamList;
    }

    public List<ParkSpaceModel> getParkSpaceList() {
        // Same rule as the other list getters: a null field gives a new, unstored empty list, so
        // iterating is fine but adding items is not.
        return parkSpaceList == null ? new ArrayList<>() : parkSpaceList;
    }

    public void setParkSpaceList(List<ParkSpaceModel> parkSpaceList) {
        this.parkSpaceList = parkSpaceList;
    }

    public String getParkingNo() {
        return parkingNo;
    }

    public void setParkingNo(String parkingNo) {
        this.parkingNo = parkingNo;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDistantce() {
        return distantce;
    }

    public void setDistantce(String distantce) {
        this.distantce = distantce;
    }

    public String getStar() {
        // Follows the same rule as getCollection: a null or empty rating reads as "0".
        return TextUtils.isEmpty(star) ? "0" : star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }
}
