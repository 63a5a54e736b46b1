/*
 * Extends ScrollView to take over vertical drags from its children once the finger has moved past
 * the system touch slop, and to report each new vertical scroll offset to an optional listener.
 * The slop is read once in every constructor through setSlop, and onInterceptTouchEvent compares
 * later moves with the Y position saved on the down event.
 */
package cn.com.gallelia.ml.chargingStation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class RecyclerScrollView extends ScrollView {
    private OnScrollListener scrollListener;
    private int lastTouchY;
    /**
     * Distance in pixels a touch may move before it counts as a scroll; from ViewConfiguration, so
     * it scales with screen density.
     */
    private int touchSlop;


    public interface OnScrollListener{
        void onScrolled(int scrollY);
    }

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public RecyclerScrollView(Context context) {
        super(context);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSlop(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is used so the position is not affected by this view's own
                // scrolling.
                lastTouchY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Example: touch slop 16, down at Y 100 and a move to Y 120 gives distance 20,
                // which is over 16, so the scroll view takes the gesture from the child.
                int distance = Math.abs((int) event.getRawY() - lastTouchY);
                if (distance > touchSlop)//防止误触点击
                    return true;
                break;
        }
        // Moves within the slop and other actions fall back to ScrollView's own decision.
        return super.onInterceptTouchEvent(event);
    }

    private void setSlop(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the new vertical scroll offset; the listener gets it on every change and may be
        // null.
        if (scrollListener !=null)
            scrollListener.onScrolled(t);
    }
}
