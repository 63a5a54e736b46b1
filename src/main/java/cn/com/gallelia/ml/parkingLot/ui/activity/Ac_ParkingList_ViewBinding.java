/*
 * Binds the parking-list screen's views into an Ac_ParkingList and sends clicks from five views to
 * its onClick method. Seven views become fields on the target. The five clickable views are held
 * only in this class, so unbind uses these references to remove their listeners after it clears
 * the fields. The constructor runs on the UI thread, and unbind may run just once.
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

public class Ac_ParkingList_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats any further call as an error.
   */
  private Ac_ParkingList target;

  /**
   * These five fields are the only references to the clickable views, because none of them is
   * stored on the target.
   */
  private View viewBack;

  private View viewChooseCity;

  private View viewSearch;

  private View viewCustomerService;

  private View viewScanning;

  @UiThread
  public Ac_ParkingList_ViewBinding(final Ac_ParkingList target, View source) {
    this.target = target;

    View view;
    // The banner field is filled from the banner id; a missing id or a view of another class makes
    // the lookup throw.
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.rcy_label = Utils.findRequiredViewAsType(source, R.id.rcy_label, "field 'rcy_label'", RecyclerView.class);
    target.rcy_consulting = Utils.findRequiredViewAsType(source, R.id.rcy_consulting, "field 'rcy_consulting'", RecyclerView.class);
    target.rcy_parking = Utils.findRequiredViewAsType(source, R.id.rcy_parking, "field 'rcy_parking'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    // The quoted text names the method this view is bound to, and it appears in the error if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // Debouncing drops a tap that comes right after another, so a double tap runs onClick once;
    // the handler receives the tapped view and can tell the five apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_city, "method 'onClick'");
    viewChooseCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_customer_service, "method 'onClick'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scanning, "method 'onClick'");
    viewScanning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_ParkingList target = this.target;
    // Fails fast on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMZBanner = null;
    target.rcy_label = null;
    target.rcy_consulting = null;
    target.rcy_parking = null;
    target.refreshLayout = null;
    target.ll_empty = null;
    target.tv_city = null;

    // Each listener captures the final target, so removing it keeps the views from holding the
    // activity after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewChooseCity.setOnClickListener(null);
    viewChooseCity = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewScanning.setOnClickListener(null);
    viewScanning = null;
  }
}
