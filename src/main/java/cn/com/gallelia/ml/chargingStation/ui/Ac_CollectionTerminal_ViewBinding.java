/*
 * Connects the favourite-stations activity's title, empty view, list and refresh layout to its
 * layout, and routes the back button to OnClick(View). The list field rcy_charging_pile is filled
 * from the view with id rcy_order. unbind may run once; it nulls those fields and detaches the
 * back listener.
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

public class Ac_CollectionTerminal_ViewBinding implements Unbinder {
  private Ac_CollectionTerminal target;

  private View viewIvBack;

  @UiThread
  public Ac_CollectionTerminal_ViewBinding(final Ac_CollectionTerminal target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // The field and id names differ here, so a layout lacking rcy_order fails with an exception
    // that names field 'rcy_charging_pile'.
    target.rcy_charging_pile = Utils.findRequiredViewAsType(source, R.id.rcy_order, "field 'rcy_charging_pile'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then nulling target first makes a second unbind throw IllegalStateException.
    Ac_CollectionTerminal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ll_empty = null;
    target.rcy_charging_pile = null;
    target.refreshLayout = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
