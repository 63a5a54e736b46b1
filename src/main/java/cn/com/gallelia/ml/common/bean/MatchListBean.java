/*
 * Holds a matching entry's name and picture URL as read-only strings that are null unless a
 * deserializer fills them.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class MatchListBean implements Serializable {
    private String matchingName;
    private String matchingPicUrl;

    public String getMatchingName() {
        return matchingName;
    }

    public String getMatchingPicUrl() {
        return matchingPicUrl;
    }
}
