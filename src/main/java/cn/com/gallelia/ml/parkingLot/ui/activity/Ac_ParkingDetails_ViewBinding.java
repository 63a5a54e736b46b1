/*
 * Binds the parking-details screen's views to an Ac_ParkingDetails: eleven views go into fields on
 * the target, and four views send clicks to its onClick method. Two of the clickable views, the
 * station phone and the collection text, are also stored as fields. The back arrow and the
 * scanning row are held only here. unbind reverses this work once: it clears the target fields,
 * then detaches each listener through the references this class keeps.
 */
package cn.com.gallelia.ml.parkingLot.ui.activity;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class Ac_ParkingDetails_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, whose null check relies on it to refuse a second
   * call.
   */
  private Ac_ParkingDetails target;

  private View viewBack;

  /**
   * A separate reference, so that unbind can reach this view after it has set the target's
   * tv_station_phone to null.
   */
  private View viewStationPhone;

  private View viewCollection;

  private View viewScanning;

  @UiThread
  public Ac_ParkingDetails_ViewBinding(final Ac_ParkingDetails target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain every id listed here.
    target.tv_parkingName = Utils.findRequiredViewAsType(source, R.id.tv_parkingName, "field 'tv_parkingName'", TextView.class);
    // Found first as a plain View, so the same instance can get a listener and can also be
    // type-checked and cast into the TextView field.
    view = Utils.findRequiredView(source, R.id.tv_station_phone, "field 'tv_station_phone' and method 'onClick'");
    target.tv_station_phone = Utils.castView(view, R.id.tv_station_phone, "field 'tv_station_phone'", TextView.class);
    viewStationPhone = view;
    // Debounced, so two taps in quick succession call onClick once; the tapped view is passed
    // through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The banner field is filled from the top_banner id.
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'mMZBanner'", MZBannerView.class);
    target.rcy_consulting = Utils.findRequiredViewAsType(source, R.id.rcy_consulting, "field 'rcy_consulting'", RecyclerView.class);
    target.rcy_parkSpaceList = Utils.findRequiredViewAsType(source, R.id.rcy_parkSpaceList, "field 'rcy_parkSpaceList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tv_collection' and method 'onClick'");
    target.tv_collection = Utils.castView(view, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    // The back arrow and the scanning row have no field on the target, so these kept references
    // are the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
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
    Ac_ParkingDetails target = this.target;
    // Clearing target before anything else makes any later call land on this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_parkingName = null;
    target.tv_station_phone = null;
    target.mMZBanner = null;
    target.rcy_consulting = null;
    target.rcy_parkSpaceList = null;
    target.refreshLayout = null;
    target.tv_model = null;
    target.tv_title = null;
    target.tv_star = null;
    target.tv_collection = null;
    target.ratingBar = null;

    // Each listener captures the final target, so it must be removed or the views would keep the
    // activity reachable.
    viewStationPhone.setOnClickListener(null);
    viewStationPhone = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewScanning.setOnClickListener(null);
    viewScanning = null;
  }
}
