/*
 * A plain LinearLayout subclass whose two constructors only pass through, so it can be built in
 * code or inflated from XML.
 */
package cn.com.gallelia.ml.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 地图页的浮动菜单（座位数筛选）
 */
public class FloatingMenu extends LinearLayout {

    public FloatingMenu(Context context) {
        super(context);
    }

    public FloatingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
