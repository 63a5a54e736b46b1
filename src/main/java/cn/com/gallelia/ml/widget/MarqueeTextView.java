/*
 * A single-line TextView that scrolls its text as a marquee without end, and reports itself
 * focused so the scrolling runs without real focus.
 */
package cn.com.gallelia.ml.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯文字：单行循环滚动，不需要获得焦点
 */
public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee loop forever instead of stopping after a count.
        setMarqueeRepeatLimit(-1);
    }
    public MarqueeTextView(Context context) {
        this(context, null);
    }

    /**
     * The marquee only animates while the view counts as focused, so answering true keeps it
     * scrolling whichever view really holds focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
