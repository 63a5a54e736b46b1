/*
 * Binds four views of the paged-advert screen into an Ac_ParkingDevelopment and sends back-arrow
 * taps, debounced, to its OnClick. unbind, which may run only once, clears those fields and
 * removes the listener.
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

public class Ac_ParkingDevelopment_ViewBinding implements Unbinder {
  private Ac_ParkingDevelopment target;

  /**
   * The only reference to the back arrow, since the target has no field for it; unbind needs it to
   * detach the listener.
   */
  private View viewBack;

  @UiThread
  public Ac_ParkingDevelopment_ViewBinding(final Ac_ParkingDevelopment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view is of another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.rcy_order = Utils.findRequiredViewAsType(source, R.id.rcy_order, "field 'rcy_order'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    viewBack = view;
    // Debounced, so a quick double tap calls OnClick, and thus finish, only once.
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
    Ac_ParkingDevelopment target = this.target;
    // Throws on a second call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ll_empty = null;
    target.rcy_order = null;
    target.refreshLayout = null;

    // The listener holds the final target, so removing it stops the view from keeping the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
