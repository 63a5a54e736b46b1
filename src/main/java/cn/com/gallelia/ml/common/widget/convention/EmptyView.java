/*
 * Shows a centered no-data text and toggles it against bound content views. With data, the bound
 * views show and this view hides; without data, the reverse. It starts hidden, and bind must be
 * called before triggerOkOrEmpty for any content to be toggled.
 */
package cn.com.gallelia.ml.common.widget.convention;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.gallelia.ml.R;

/**
 * 空数据提示：bind 的内容视图有数据时显示，无数据时隐藏并显示“暂无数据”
 */
public class EmptyView extends LinearLayout implements PlaceHolderView {
    private View[] bindViews;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        TextView textView = new TextView(context);
        textView.setText(R.string.empty_no_data);
        addView(textView);
        setVisibility(GONE);
    }

    public void bind(View... views) {
        // Replaces earlier bound views. With no arguments the array is empty, so nothing else
        // toggles.
        this.bindViews = views;
    }

    @Override
    public void triggerOkOrEmpty(boolean isOk) {
        setVisibility(isOk ? GONE : VISIBLE);
        if (bindViews != null) {
            for (View view : bindViews) {
                view.setVisibility(isOk ? VISIBLE : GONE);
            }
        }
    }
}
