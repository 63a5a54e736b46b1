/*
 * Holds a sort option whose id and name can be set directly, plus a choose flag.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class SortingModel implements Serializable {
    private String subId;
    private String subName;
    /**
     * Has a getter but no setter, so it keeps whatever a deserializer wrote, false by default,
     * unlike the flag in LabelListModel.
     */
    private boolean choose;

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public boolean isChoose() {
        return choose;
    }
}
