/*
 * Connects the charging-pile screen's fields and click handlers to its inflated layout, and later
 * disconnects them. The constructor looks up eleven views by id and stores them straight into the
 * activity's fields. It then hooks five clickable views to the activity's single onClick(View),
 * which tells them apart by the view passed in. unbind may be called once; after it, the
 * activity's view fields are null and the five views have no listeners.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class Ac_ChargingPile_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private Ac_ChargingPile target;

  /**
   * The five click-target views are kept only so that unbind can take their listeners off again.
   */
  private View viewIvBack;

  private View viewLlChooseCity;

  private View viewLlSearch;

  private View viewRelCustomerService;

  private View viewLlScanning;

  /**
   * Each findRequired call throws IllegalStateException naming the field or method when the id is
   * absent from source or the view has another type. A layout missing any of these ids therefore
   * fails here rather than with a later NullPointerException.
   */
  @UiThread
  public Ac_ChargingPile_ViewBinding(final Ac_ChargingPile target, View source) {
    this.target = target;

    View view;
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rcy_charging_pile = Utils.findRequiredViewAsType(source, R.id.rcy_charging_pile, "field 'rcy_charging_pile'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.rcy_label = Utils.findRequiredViewAsType(source, R.id.rcy_label, "field 'rcy_label'", RecyclerView.class);
    target.rcy_consulting = Utils.findRequiredViewAsType(source, R.id.rcy_consulting, "field 'rcy_consulting'", RecyclerView.class);
    target.tv_subsumeList = Utils.findRequiredViewAsType(source, R.id.tv_subsumeList, "field 'tv_subsumeList'", TextView.class);
    target.tv_type_sort = Utils.findRequiredViewAsType(source, R.id.tv_type_sort, "field 'tv_type_sort'", TextView.class);
    target.ll_subsumeList = Utils.findRequiredViewAsType(source, R.id.ll_subsumeList, "field 'll_subsumeList'", RelativeLayout.class);
    target.Type_sort = Utils.findRequiredViewAsType(source, R.id.ll_type_sort, "field 'Type_sort'", RelativeLayout.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap calls onClick once. The same listener
    // form is repeated for each view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_city, "method 'onClick'");
    viewLlChooseCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_customer_service, "method 'onClick'");
    viewRelCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scanning, "method 'onClick'");
    viewLlScanning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls this.target before clearing anything, so a repeated call throws instead of clearing
   * twice. After it returns, the activity's bound view fields must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    Ac_ChargingPile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMZBanner = null;
    target.refreshLayout = null;
    target.rcy_charging_pile = null;
    target.ll_empty = null;
    target.rcy_label = null;
    target.rcy_consulting = null;
    target.tv_subsumeList = null;
    target.tv_type_sort = null;
    target.ll_subsumeList = null;
    target.Type_sort = null;
    target.tv_city = null;

    // Removing each listener drops the view's reference, through the anonymous listener, to the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlChooseCity.setOnClickListener(null);
    viewLlChooseCity = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewRelCustomerService.setOnClickListener(null);
    viewRelCustomerService = null;
    viewLlScanning.setOnClickListener(null);
    viewLlScanning = null;
  }
}
