/*
 * Read-only holder for a version check result: a version number, content text and a url, with no
 * setters in the class.
 */
package cn.com.gallelia.ml.common.utils.update.versiondate;

import java.io.Serializable;

public class UpdateBean implements Serializable {
    private int version;
    private String content;
    private String url;

    public int getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
