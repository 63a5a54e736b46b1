/*
 * Binds the development list screen's views to its fields and wires its back button, then clears
 * both again on unbind.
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

public class Ac_ChargingDevelopment_ViewBinding implements Unbinder {
  private Ac_ChargingDevelopment target;

  private View backView;

  @UiThread
  public Ac_ChargingDevelopment_ViewBinding(final Ac_ChargingDevelopment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout lacks the view or the view has another type, and the
    // message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.rcy_order = Utils.findRequiredViewAsType(source, R.id.rcy_order, "field 'rcy_order'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    backView = view;
    // A debouncing listener, so taps in quick succession are collapsed before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_ChargingDevelopment target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ll_empty = null;
    target.rcy_order = null;
    target.refreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
