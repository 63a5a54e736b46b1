/*
 * Read-only holder for one feedback entry: content, creation time and reply, all Strings.
 * replyContent reads null when unfilled.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;
import java.util.List;

public class FeedBackBean implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    private String replyContent;

    public String getReplyContent() {
        return replyContent;
    }
}
