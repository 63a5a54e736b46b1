/*
 * Connects Ac_ParkingLockOrder's five view fields and its back button to the inflated layout, and
 * undoes this in unbind. The constructor looks up each id in source and fails at once if a
 * required view is missing. The back button gets a debouncing listener that forwards to
 * OnBackClick.
 */
package cn.com.gallelia.ml.chargingStation.ui;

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

public class Ac_ParkingLockOrder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private Ac_ParkingLockOrder target;

  private View viewIvBack;

  @UiThread
  public Ac_ParkingLockOrder_ViewBinding(final Ac_ParkingLockOrder target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // The layout id rcy_order is bound to the field rcy_parking_lock; the description string names
    // the field for the failure message.
    target.rcy_parking_lock = Utils.findRequiredViewAsType(source, R.id.rcy_order, "field 'rcy_parking_lock'", RecyclerView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back button has a click binding but no field, so it is kept in viewIvBack only so that
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBackClick'");
    viewIvBack = view;
    // The debouncing listener filters out rapid repeat taps before forwarding to OnBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBackClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_ParkingLockOrder target = this.target;
    // A second unbind throws instead of acting on a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_empty = null;
    target.rcy_parking_lock = null;
    target.mMZBanner = null;
    target.refreshLayout = null;

    // Detaching the listener drops the listener's hold on the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
