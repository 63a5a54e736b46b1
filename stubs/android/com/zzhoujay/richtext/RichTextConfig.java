// Stand-in for RichText's RichTextConfig: the settings of one RichText.from(...) call, via its builder.
package com.zzhoujay.richtext;

import android.widget.TextView;

public final class RichTextConfig {
    final String source;
    final Object tag;
    /**
     * autoFix, width and height are kept but RichText.render never reads them; the RichText
     * library uses them to size the pictures it loads.
     */
    final boolean autoFix;
    final int width;
    final int height;

    private RichTextConfig(RichTextConfigBuild build) {
        source = build.source;
        tag = build.tag;
        autoFix = build.autoFix;
        width = build.width;
        height = build.height;
    }

    public static final class RichTextConfigBuild {
        final String source;
        Object tag;
        boolean autoFix = true;
        int width = ImageHolder.MATCH_PARENT;
        int height = ImageHolder.WRAP_CONTENT;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        public RichTextConfigBuild bind(Object tag) {
            this.tag = tag;
            return this;
        }

        public RichTextConfigBuild autoFix(boolean autoFix) {
            this.autoFix = autoFix;
            return this;
        }

        public RichTextConfigBuild size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public RichText into(TextView textView) {
            RichText richText = new RichText(new RichTextConfig(this), textView);
            richText.render();
            return richText;
        }
    }

    static RichTextConfigBuild builder(String source) {
        return new RichTextConfigBuild(source);
    }
}
