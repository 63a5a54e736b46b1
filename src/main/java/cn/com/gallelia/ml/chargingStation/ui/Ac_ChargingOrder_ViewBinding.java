/*
 * Connects the five view fields of Ac_ChargingOrder to views in the given layout and sends
 * back-icon clicks to OnBackClick. unbind clears those fields, detaches the click listener and
 * throws if called a second time.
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

public class Ac_ChargingOrder_ViewBinding implements Unbinder {
  private Ac_ChargingOrder target;

  private View view2131689641;

  @UiThread
  public Ac_ChargingOrder_ViewBinding(final Ac_ChargingOrder target, View source) {
    this.target = target;

    View view;
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The field rcy_parking_lock is bound to the view with id rcy_order, so the field name and the
    // layout id differ.
    target.rcy_parking_lock = Utils.findRequiredViewAsType(source, R.id.rcy_order, "field 'rcy_parking_lock'", RecyclerView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Only the back icon gets a click binding; its view is kept in view2131689641 for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBackClick'");
    view2131689641 = view;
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
    Ac_ChargingOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.ll_empty = null;
    target.tv_title = null;
    target.rcy_parking_lock = null;
    target.mMZBanner = null;
    target.refreshLayout = null;

    // Detaching the listener stops the back icon from holding a reference to the activity.
    view2131689641.setOnClickListener(null);
    view2131689641 = null;
  }
}
