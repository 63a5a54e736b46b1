/*
 * Binds an EveryTypeCarListFragment's list, refresh layout, empty view and order-price views to
 * its fields, and routes taps on the order-price row to its orderPrice method. The constructor
 * takes the fragment and its inflated root view and must run on the UI thread. unbind reverses
 * every binding and can succeed only once.
 */
package cn.com.gallelia.dayrent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.com.gallelia.dayrent.R;
import cn.com.gallelia.ml.common.widget.convention.EmptyView;

public class EveryTypeCarListFragment_ViewBinding implements Unbinder {
  private EveryTypeCarListFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View orderPriceView;

  @UiThread
  public EveryTypeCarListFragment_ViewBinding(final EveryTypeCarListFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.brlLayout = Utils.findRequiredViewAsType(source, R.id.brl_layout, "field 'brlLayout'", BGARefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", EmptyView.class);
    target.ivOrderpriceBg = Utils.findRequiredViewAsType(source, R.id.iv_orderprice_bg, "field 'ivOrderpriceBg'", ImageView.class);
    // Looked up once as a plain View so one reference serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_orderprice, "field 'rlOrderprice' and method 'orderPrice'");
    target.rlOrderprice = Utils.castView(view, R.id.rl_orderprice, "field 'rlOrderprice'", RelativeLayout.class);
    orderPriceView = view;
    // Debounced so rapid repeated taps do not call orderPrice several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderPrice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryTypeCarListFragment target = this.target;
    // Clearing target first marks the bindings as released, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.brlLayout = null;
    target.mEmptyView = null;
    target.ivOrderpriceBg = null;
    target.rlOrderprice = null;

    // Removing the listener drops the view's reference to the fragment held by the anonymous
    // listener.
    orderPriceView.setOnClickListener(null);
    orderPriceView = null;
  }
}
