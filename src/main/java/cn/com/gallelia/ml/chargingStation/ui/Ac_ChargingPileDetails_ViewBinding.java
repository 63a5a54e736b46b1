/*
 * Connects Ac_ChargingPileDetails to its layout: the constructor finds each view by id in source,
 * casts it to the field's type and stores it on the target, and for five clickable ids installs a
 * listener that forwards to target.onClick. unbind undoes this by nulling every view field,
 * removing the five listeners and dropping its own target reference. A second unbind call
 * therefore throws instead of repeating the work.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.view.RecyclerScrollView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class Ac_ChargingPileDetails_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private Ac_ChargingPileDetails target;

  /**
   * The clicked views are kept so unbind can remove their listeners; tv_unitPrice and
   * tv_collection are also fields, while iv_back, img_distance and ll_scanning exist only as click
   * sources.
   */
  private View unitPriceView;

  private View collectionView;

  private View backView;

  private View distanceView;

  private View scanningView;

  @UiThread
  public Ac_ChargingPileDetails_ViewBinding(final Ac_ChargingPileDetails target, View source) {
    this.target = target;

    View view;
    target.scl_view = Utils.findRequiredViewAsType(source, R.id.scl_view, "field 'scl_view'", RecyclerScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rcy_terminal = Utils.findRequiredViewAsType(source, R.id.rcy_terminal, "field 'rcy_terminal'", RecyclerView.class);
    target.rcy_services = Utils.findRequiredViewAsType(source, R.id.rcy_services, "field 'rcy_services'", RecyclerView.class);
    target.tv_stationName = Utils.findRequiredViewAsType(source, R.id.tv_stationName, "field 'tv_stationName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
    target.tv_addrStreet = Utils.findRequiredViewAsType(source, R.id.tv_addrStreet, "field 'tv_addrStreet'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_paymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_paymentMethod, "field 'tv_paymentMethod'", TextView.class);
    target.tv_electricPrice = Utils.findRequiredViewAsType(source, R.id.tv_electricPrice, "field 'tv_electricPrice'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_unitPrice, "field 'tv_unitPrice' and method 'onClick'");
    target.tv_unitPrice = Utils.castView(view, R.id.tv_unitPrice, "field 'tv_unitPrice'", TextView.class);
    unitPriceView = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_managementCompany = Utils.findRequiredViewAsType(source, R.id.tv_managementCompany, "field 'tv_managementCompany'", TextView.class);
    target.tv_serviceTel = Utils.findRequiredViewAsType(source, R.id.tv_serviceTel, "field 'tv_serviceTel'", TextView.class);
    target.top_banner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'top_banner'", MZBannerView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.tv_chargeFastIdleSum = Utils.findRequiredViewAsType(source, R.id.tv_chargeFastIdleSum, "field 'tv_chargeFastIdleSum'", TextView.class);
    target.tv_chargeFastSum = Utils.findRequiredViewAsType(source, R.id.tv_chargeFastSum, "field 'tv_chargeFastSum'", TextView.class);
    target.tv_chargeTrickleIdleSum = Utils.findRequiredViewAsType(source, R.id.tv_chargeTrickleIdleSum, "field 'tv_chargeTrickleIdleSum'", TextView.class);
    target.tv_chargeTrickleSum = Utils.findRequiredViewAsType(source, R.id.tv_chargeTrickleSum, "field 'tv_chargeTrickleSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tv_collection' and method 'onClick'");
    target.tv_collection = Utils.castView(view, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcy_labels = Utils.findRequiredViewAsType(source, R.id.rcy_labels, "field 'rcy_labels'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_back has no field; it is only a click source for onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_distance has no field either; its clicks reach showNavigationDialog through onClick.
    view = Utils.findRequiredView(source, R.id.img_distance, "method 'onClick'");
    distanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_scanning has no field; onClick opens the QR scan screen for it.
    view = Utils.findRequiredView(source, R.id.ll_scanning, "method 'onClick'");
    scanningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_ChargingPileDetails target = this.target;
    // Any call after the first finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scl_view = null;
    target.refreshLayout = null;
    target.rcy_terminal = null;
    target.rcy_services = null;
    target.tv_stationName = null;
    target.ratingBar = null;
    target.tv_star = null;
    target.tv_addrStreet = null;
    target.tv_distance = null;
    target.tv_paymentMethod = null;
    target.tv_electricPrice = null;
    target.tv_unitPrice = null;
    target.tv_managementCompany = null;
    target.tv_serviceTel = null;
    target.top_banner = null;
    target.mMZBanner = null;
    target.tv_chargeFastIdleSum = null;
    target.tv_chargeFastSum = null;
    target.tv_chargeTrickleIdleSum = null;
    target.tv_chargeTrickleSum = null;
    target.tv_collection = null;
    target.rcy_labels = null;
    target.tvTitle = null;

    // Removing each listener stops late clicks from reaching onClick on a target whose view fields
    // are already null.
    unitPriceView.setOnClickListener(null);
    unitPriceView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    backView.setOnClickListener(null);
    backView = null;
    distanceView.setOnClickListener(null);
    distanceView = null;
    scanningView.setOnClickListener(null);
    scanningView = null;
  }
}
