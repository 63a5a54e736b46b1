// Stand-in for zzhoujay RichText: renders HTML into a TextView with android.text.Html (images are not
// fetched), keeps the instances bound to a tag until clear(tag).
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichText {
    private static final Map<Object, List<RichText>> BOUND = new HashMap<>();
    private static File cacheDir;

    private final RichTextConfig config;
    private TextView textView;

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textView = textView;
        if (config.tag != null) {
            synchronized (BOUND) {
                List<RichText> list = BOUND.get(config.tag);
                if (list == null) {
                    list = new ArrayList<>();
                    BOUND.put(config.tag, list);
                }
                list.add(this);
            }
        }
    }

    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "_rt");
        if (dir.exists() || dir.mkdirs()) {
            // cacheDir is set here but nothing in this stub reads it; in the RichText library this
            // directory holds its cache of downloaded pictures.
            cacheDir = dir;
        }
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return RichTextConfig.builder(source);
    }

    public static void clear(Object tag) {
        List<RichText> list;
        synchronized (BOUND) {
            list = BOUND.remove(tag);
        }
        if (list != null) {
            for (RichText richText : list) {
                richText.textView = null;
            }
        }
    }

    void render() {
        if (textView == null) {
            return;
        }
        String source = config.source == null ? "" : config.source;
        textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
