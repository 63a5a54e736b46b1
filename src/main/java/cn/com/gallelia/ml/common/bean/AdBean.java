/*
 * Holds one advert's name, picture URL, link URL and two jump-type codes; the codes are Integer,
 * so they may be null and callers must check before unboxing them.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class AdBean implements Serializable {
    private String advertName;
    private String advertPicUrl;
    private Integer jumpType;
    private String linkUrl;
    private Integer nativeUrlType;

    public String getAdvertName() {
        return advertName;
    }

    public String getAdvertPicUrl() {
        return advertPicUrl;
    }

    public Integer getJumpType() {
        return jumpType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public Integer getNativeUrlType() {
        return nativeUrlType;
    }
}
