/*
 * An ImageView whose height can be tied to its width. Once a positive ratio is set, measuring
 * ignores the height spec and uses the width times the ratio. Otherwise the normal ImageView
 * measuring applies.
 */
package cn.com.gallelia.ml.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class DynamicHeightImageView extends ImageView {
    private double heightRatio;
    public DynamicHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public DynamicHeightImageView(Context context) {
        super(context);
    }
    public void setHeightRatio(double ratio) {
        if (ratio != heightRatio) {
            heightRatio = ratio;
            // Only a changed ratio triggers a new layout pass, so setting the same value again
            // costs nothing.
            requestLayout();
        }
    }
    public double getHeightRatio(){
        return heightRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (heightRatio > 0.0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // The cast truncates toward zero: a width of 300 with ratio 0.75 gives 225, and a
            // width of 7 with ratio 0.5 gives 3.
            int heigh = (int)(width * heightRatio);
            setMeasuredDimension(width, heigh);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
