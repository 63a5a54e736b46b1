/*
 * Read-only holder for one banner with four String fields. ChargingStationDetails keeps two lists
 * of these, topBanner and centreBanner. Unfilled fields read as null.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class BannerModel implements Serializable {
    private String advertPicUrl;
    private String linkType;
    private String linkUrl;
    private String text;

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
}
