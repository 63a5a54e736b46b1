// Stand-in for BGARefreshLayout: a vertical LinearLayout around the content; a downward drag while
// the content is at its top asks the delegate to refresh, an upward drag at its bottom (when the
// view holder enables it) asks it to load more; endRefreshing()/endLoadingMore() end those states.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class BGARefreshLayout extends LinearLayout {
    private BGARefreshLayoutDelegate delegate;
    private BGARefreshViewHolder refreshViewHolder;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY = Float.NaN;

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        this.refreshViewHolder = refreshViewHolder;
    }

    public void endRefreshing() {
        refreshing = false;
    }

    public void endLoadingMore() {
        loadingMore = false;
    }

    /**
     * Unlike the library, which shows the view holder's header or footer and moves it as the
     * finger drags, this stub adds no views and judges the drag only when the finger lifts,
     * against a fixed 48 dp distance.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!Float.isNaN(downY)) {
                    onDragEnd(ev.getY() - downY);
                }
                downY = Float.NaN;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = Float.NaN;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onDragEnd(float dy) {
        float threshold = 48 * getResources().getDisplayMetrics().density;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (dy > threshold && !refreshing && !loadingMore
                && (content == null || !content.canScrollVertically(-1))) {
            refreshing = true;
            if (delegate != null) {
                delegate.onBGARefreshLayoutBeginRefreshing(this);
            }
        } else if (dy < -threshold && !refreshing && !loadingMore
                && refreshViewHolder != null && refreshViewHolder.loadingMoreEnabled
                && (content == null || !content.canScrollVertically(1))) {
            loadingMore = true;
            if (delegate != null && !delegate.onBGARefreshLayoutBeginLoadingMore(this)) {
                loadingMore = false;
            }
        }
    }
}
