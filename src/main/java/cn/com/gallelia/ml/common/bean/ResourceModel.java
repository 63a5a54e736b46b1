/*
 * Bundles text resources, label entries and banner adverts. Each getter returns a new empty list
 * when its field is null, so callers can iterate without checking for null.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResourceModel implements Serializable {
    private List<AdvertTextList> advertTextVoList;//文字资源参数
    private List<LabelListModel> labelList;//特性参数
    private List<BannerModel> advertList;//广告参数

    public List<AdvertTextList> getAdvertTextVoList() {
        // The empty list is created on each call and never stored. Adding to it leaves the field
        // null, so set a list first if additions must be kept.
        return advertTextVoList==null?new ArrayList<>():advertTextVoList;
    }

    public void setAdvertTextVoList(List<AdvertTextList> advertTextVoList) {
        this.advertTextVoList = advertTextVoList;
    }

    public List<LabelListModel> getLabelList() {
        return labelList==null?new ArrayList<>():labelList;
    }

    public void setLabelList(List<LabelListModel> labelList) {
        this.labelList = labelList;
    }

    public List<BannerModel> getAdvertList() {
        return advertList==null?new ArrayList<>():advertList;
    }

    public void setAdvertList(List<BannerModel> advertList) {
        this.advertList = advertList;
    }
}
