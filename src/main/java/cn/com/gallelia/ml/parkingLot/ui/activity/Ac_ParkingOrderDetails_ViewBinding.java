/*
 * Binds the views of an order-details screen to fields of an Ac_ParkingOrderDetails instance and
 * sends taps on four views to its OnClick method. The constructor looks up each view by id under
 * source and assigns it to the target's matching field. For each clickable view it also keeps the
 * view in a private field, so unbind can later detach the listener. unbind is meant to run once
 * after the constructor: it nulls every bound field, clears the four listeners, and throws if
 * called again.
 */
package cn.com.gallelia.ml.parkingLot.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

import com.zhouwei.mzbanner.MZBannerView;

public class Ac_ParkingOrderDetails_ViewBinding implements Unbinder {
  private Ac_ParkingOrderDetails target;

  /**
   * Kept only so unbind can remove the click listener. The back view has no target field, so
   * backView is its only stored reference.
   */
  private View cancelAppointmentView;
  private View upLockView;
  private View subsumeView;
  private View backView;

  /**
   * source must contain every id listed here with a compatible type. A missing or mistyped view
   * makes the Butterknife lookup fail, using the description string to name the field, so the
   * layout and these calls must change together.
   */
  @UiThread
  public Ac_ParkingOrderDetails_ViewBinding(Ac_ParkingOrderDetails target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view, because the listener and the stored reference
    // need the raw View before the cast result goes into the target.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tv_carNo = Utils.findRequiredViewAsType(source, R.id.tv_carNo, "field 'tv_carNo'", TextView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_stationName, "field 'tvStationName'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvGratisTime = Utils.findRequiredViewAsType(source, R.id.tv_gratisTime, "field 'tvGratisTime'", TextView.class);
    target.tvOverstepTime = Utils.findRequiredViewAsType(source, R.id.tv_overstepTime, "field 'tvOverstepTime'", TextView.class);
    target.llOrderDetails = Utils.findRequiredViewAsType(source, R.id.ll_order_details, "field 'llOrderDetails'", LinearLayout.class);
    target.tvRealPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_realPayMoney, "field 'tvRealPayMoney'", TextView.class);
    target.tvOverstepMoney = Utils.findRequiredViewAsType(source, R.id.tv_overstepMoney, "field 'tvOverstepMoney'", TextView.class);
    target.tvBalanceDeductionMoney = Utils.findRequiredViewAsType(source, R.id.tv_balanceDeductionMoney, "field 'tvBalanceDeductionMoney'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_payStatus, "field 'tvPayStatus'", TextView.class);
    // Looked up as a plain View first, so one reference can be cast into the target field and also
    // kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancelAppointment, "field 'tv_cancelAppointment' and method 'OnClick'");
    target.tv_cancelAppointment = Utils.castView(view, R.id.tv_cancelAppointment, "field 'tv_cancelAppointment'", TextView.class);
    cancelAppointmentView = view;
    // Each listener passes the clicked view to the single OnClick, so that method has to tell the
    // views apart, for example by id. The debouncing base ignores repeat taps that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.llMoneyInfo = Utils.findRequiredViewAsType(source, R.id.ll_money_info, "field 'llMoneyInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_up_lock, "field 'll_up_lock' and method 'OnClick'");
    target.ll_up_lock = Utils.castView(view, R.id.ll_up_lock, "field 'll_up_lock'", LinearLayout.class);
    upLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subsume, "field 'tvSubsume' and method 'OnClick'");
    target.tvSubsume = Utils.castView(view, R.id.tv_subsume, "field 'tvSubsume'", TextView.class);
    subsumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.relStar = Utils.findRequiredViewAsType(source, R.id.rel_star, "field 'relStar'", RelativeLayout.class);
    target.scv_view = Utils.findRequiredViewAsType(source, R.id.scv_view, "field 'scv_view'", ScrollView.class);
    // Bound only for its click: no field on target receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first means a second unbind hits the guard and
    // throws, rather than reaching the listener views, which are already null.
    Ac_ParkingOrderDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the views be released while the target object lives on, and any later
    // use of them shows up as a null access.
    target.tvTitle = null;
    target.tv_model = null;
    target.mMZBanner = null;
    target.tvStatus = null;
    target.tv_carNo = null;
    target.tvStationName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvDuration = null;
    target.tvGratisTime = null;
    target.tvOverstepTime = null;
    target.llOrderDetails = null;
    target.tvRealPayMoney = null;
    target.tvOverstepMoney = null;
    target.tvBalanceDeductionMoney = null;
    target.tvPayStatus = null;
    target.tv_cancelAppointment = null;
    target.llMoneyInfo = null;
    target.ll_up_lock = null;
    target.tvSubsume = null;
    target.ratingBar = null;
    target.tvStar = null;
    target.relStar = null;
    target.scv_view = null;

    // Each anonymous listener captures target, so a view keeping its listener would keep the
    // target reachable after unbind.
    cancelAppointmentView.setOnClickListener(null);
    cancelAppointmentView = null;
    upLockView.setOnClickListener(null);
    upLockView = null;
    subsumeView.setOnClickListener(null);
    subsumeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
