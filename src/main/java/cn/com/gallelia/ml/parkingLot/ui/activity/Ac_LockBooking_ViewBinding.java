/*
 * Binds the lock-booking screen's views to the fields of an Ac_LockBooking and sends clicks from
 * four views to its OnBackClick method. The constructor looks up each view in source, assigns it
 * to the target, and keeps its own reference to each clickable view. unbind later uses those
 * references to detach the listeners, and it clears every field the constructor set. Construction
 * happens on the UI thread, and unbind may run only once after it.
 */
package cn.com.gallelia.ml.parkingLot.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.widget.MarqueeTextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class Ac_LockBooking_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and so marks the binding as cleared.
   */
  private Ac_LockBooking target;

  /**
   * Kept apart from the target's tv_charging_rules so that unbind can still detach the listener
   * after it has nulled the target's fields.
   */
  private View viewChargingRules;

  private View viewBack;

  private View viewLookPark;

  private View viewNavigation;

  @UiThread
  public Ac_LockBooking_ViewBinding(final Ac_LockBooking target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_parkingName = Utils.findRequiredViewAsType(source, R.id.tv_parkingName, "field 'tv_parkingName'", TextView.class);
    target.tv_totalParkingSpaces = Utils.findRequiredViewAsType(source, R.id.tv_totalParkingSpaces, "field 'tv_totalParkingSpaces'", TextView.class);
    target.tv_remainingSpace = Utils.findRequiredViewAsType(source, R.id.tv_remainingSpace, "field 'tv_remainingSpace'", TextView.class);
    target.rcy_consulting = Utils.findRequiredViewAsType(source, R.id.rcy_consulting, "field 'rcy_consulting'", RecyclerView.class);
    // The charging-rules text is both stored on the target and made clickable, so it is first
    // found as a plain View and then cast to MarqueeTextView.
    view = Utils.findRequiredView(source, R.id.tv_charging_rules, "field 'tv_charging_rules' and method 'OnBackClick'");
    target.tv_charging_rules = Utils.castView(view, R.id.tv_charging_rules, "field 'tv_charging_rules'", MarqueeTextView.class);
    viewChargingRules = view;
    // The debouncing listener drops a tap that follows another too quickly, so a fast double tap
    // runs OnBackClick once; the tapped view is passed on, so the handler gets its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBackClick(v);
      }
    });
    // The field rcy_lock_booking is filled from the layout's rcy_order id, not from an id with its
    // own name.
    target.rcy_lock_booking = Utils.findRequiredViewAsType(source, R.id.rcy_order, "field 'rcy_lock_booking'", RecyclerView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back arrow, look-park and navigation views are bound only for clicks, so only this class
    // holds them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBackClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_park, "method 'OnBackClick'");
    viewLookPark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBackClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_navigation, "method 'OnBackClick'");
    viewNavigation = view;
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
    Ac_LockBooking target = this.target;
    // A second call throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_model = null;
    target.tv_parkingName = null;
    target.tv_totalParkingSpaces = null;
    target.tv_remainingSpace = null;
    target.rcy_consulting = null;
    target.tv_charging_rules = null;
    target.rcy_lock_booking = null;
    target.mMZBanner = null;
    target.refreshLayout = null;

    // Each anonymous listener keeps the final target parameter, so removing it stops the view from
    // holding the activity after unbind.
    viewChargingRules.setOnClickListener(null);
    viewChargingRules = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLookPark.setOnClickListener(null);
    viewLookPark = null;
    viewNavigation.setOnClickListener(null);
    viewNavigation = null;
  }
}
