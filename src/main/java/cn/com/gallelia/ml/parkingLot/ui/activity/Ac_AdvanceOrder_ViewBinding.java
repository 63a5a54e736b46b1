/*
 * Connects Ac_AdvanceOrder's annotated fields to the views in its layout and sends clicks on the
 * back arrow to OnBackClick. The constructor looks up each view in source and assigns it to the
 * target. unbind reverses this exactly once, clearing the fields and the click listener.
 */
package cn.com.gallelia.ml.parkingLot.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class Ac_AdvanceOrder_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields; it is set to null once unbinding has
   * happened.
   */
  private Ac_AdvanceOrder target;

  private View backView;

  @UiThread
  public Ac_AdvanceOrder_ViewBinding(final Ac_AdvanceOrder target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing from source or the view is of
    // another type, so the layout must contain all six ids.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.rcy_parking_lock = Utils.findRequiredViewAsType(source, R.id.rcy_order, "field 'rcy_parking_lock'", RecyclerView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBackClick'");
    backView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so one tap leads to one OnBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_AdvanceOrder target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_model = null;
    target.ll_empty = null;
    target.rcy_parking_lock = null;
    target.mMZBanner = null;
    target.refreshLayout = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
