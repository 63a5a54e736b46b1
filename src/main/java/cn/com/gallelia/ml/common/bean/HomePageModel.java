/*
 * Carries the home page data: a system parameter string, three advert lists, two bottom advert
 * blocks, and the current operating city with a list of cities. Only getAdvertTextList swaps null
 * for an empty list; every other getter returns its field as stored, so callers must check for
 * null. The centre advert list can be reached through two getter/setter pairs that share one
 * field.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomePageModel implements Serializable {
    /**
     * The fields have package access, so classes in this package can read or write them directly
     * and skip the null default in getAdvertTextList.
     */
    String sysParam;
    List<AdvertCenterVoList> advertCenterVoList;//首页中间广告模块
    List<BannerModel> advertTopVoList;//首页顶部广告模块
    List<AdvertTextList> advertTextList;//首页滚动字幕
    AdvertBottomList recentDevelopment;
    AdvertBottomList externalDevelopment;
    OperatingCityModel operatingCity;
    List<OperatingCityModel> operatingCityList;

    public String getSysParam() {
        return sysParam;
    }

    public void setSysParam(String sysParam) {
        this.sysParam = sysParam;
    }

    /**
     * Reads the same advertCenterVoList field as getAdvertCenterVoList, so a list set through
     * either setter shows through both getters.
     */
    public List<AdvertCenterVoList> getAdvertVoList() {
        return advertCenterVoList;
    }

    /**
     * Overwrites advertCenterVoList, replacing anything stored earlier through
     * setAdvertCenterVoList, and the reverse.
     */
    public void setAdvertVoList(List<AdvertCenterVoList> advertCenterVoList) {
        this.advertCenterVoList = advertCenterVoList;
    }

    public List<BannerModel> getAdvertTopVoList() {
        return advertTopVoList;
    }

    public void setAdvertTopVoList(List<BannerModel> advertTopVoList) {
        this.advertTopVoList = advertTopVoList;
    }

    public List<AdvertTextList> getAdvertTextList() {
        // When the field is null, each call returns a new empty ArrayList that is never stored.
        // Anything added to that result is lost, and the field stays null.
        return advertTextList==null?new ArrayList<>():advertTextList;
    }

    public void setAdvertTextList(List<AdvertTextList> advertTextList) {
        this.advertTextList = advertTextList;
    }

    public List<AdvertCenterVoList> getAdvertCenterVoList() {
        return advertCenterVoList;
    }

    public void setAdvertCenterVoList(List<AdvertCenterVoList> advertCenterVoList) {
        this.advertCenterVoList = advertCenterVoList;
    }

    public AdvertBottomList getRecentDevelopment() {
        return recentDevelopment;
    }

    public void setRecentDevelopment(AdvertBottomList recentDevelopment) {
        this.recentDevelopment = recentDevelopment;
    }

    public AdvertBottomList getExternalDevelopment() {
        return externalDevelopment;
    }

    public void setExternalDevelopment(AdvertBottomList externalDevelopment) {
        this.externalDevelopment = externalDevelopment;
    }

    public OperatingCityModel getOperatingCity() {
        return operatingCity;
    }

    public void setOperatingCity(OperatingCityModel operatingCity) {
        this.operatingCity = operatingCity;
    }

    public List<OperatingCityModel> getOperatingCityList() {
        return operatingCityList;
    }

    public void setOperatingCityList(List<OperatingCityModel> operatingCityList) {
        this.operatingCityList = operatingCityList;
    }
}
