/*
 * Read-only holder for one advert entry: six String fields with getters only. Nothing in the class
 * assigns them, so a plain new instance returns null from every getter.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class AdvertBottomList implements Serializable {
    private String advertName;
    private String advertPicUrl;
    private String linkType;
    private String linkUrl;
    private String text;
    private String updateTime;

    public String getAdvertName() {
        return advertName;
    }

    public String getAdvertPicUrl() {
        return advertPicUrl;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getText() {
        return text;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
