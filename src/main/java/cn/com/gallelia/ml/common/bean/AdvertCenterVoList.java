/*
 * Serializable bean grouping a list of ad text entries, a list of banner models and two single
 * banner models. Only the ad text getter replaces null with an empty list; the banner getters
 * return null when unset.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdvertCenterVoList implements Serializable{
    List<AdvertTextList> advertTextVoList;
    List<BannerModel> bannerVoList;
    BannerModel advert;
    BannerModel advertPic;

    public List<AdvertTextList> getAdvertTextVoList() {
        // The empty list is new on each call and is never stored, so items added to it are lost.
        return advertTextVoList==null?new ArrayList<>():advertTextVoList;
    }

    public void setAdvertTextVoList(List<AdvertTextList> advertTextVoList) {
        this.advertTextVoList = advertTextVoList;
    }

    public List<BannerModel> getBannerVoList() {
        return bannerVoList;
    }

    public void setBannerVoList(List<BannerModel> bannerVoList) {
        this.bannerVoList = bannerVoList;
    }

    public BannerModel getAdvert() {
        return advert;
    }

    public void setAdvert(BannerModel advert) {
        this.advert = advert;
    }

    public BannerModel getAdvertPic() {
        return advertPic;
    }

    public void setAdvertPic(BannerModel advertPic) {
        this.advertPic = advertPic;
    }
}
