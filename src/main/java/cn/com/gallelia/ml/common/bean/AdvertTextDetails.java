/*
 * Serializable holder of one text whose getter returns a fixed placeholder string when the text is
 * null or empty, leaving the field itself unchanged.
 */
package cn.com.gallelia.ml.common.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class AdvertTextDetails implements Serializable{
    String text;

    public String getText() {
        return TextUtils.isEmpty(text)?"敬请期待！":text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
