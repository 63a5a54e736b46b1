/*
 * Carries update info as read-only values: a name, a url, an int version, content text and an int
 * isForce field.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class VersionBesn implements Serializable {
    private String name;
    private String url;
    private int version;
    private String content;
    /**
     * An int rather than a boolean, so callers compare it with a number; it reads 0 when absent.
     */
    private int isForce;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public int getIsForce() {
        return isForce;
    }
}
