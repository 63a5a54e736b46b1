/*
 * Connects each view field of an Ac_ParkingLockDetails to the view with the matching id inside
 * source, and fails with the field name in the message when an id is missing or a view has the
 * wrong type. Clicks on the lock row, the action view and the back view go through debouncing
 * listeners to the target's OnClick. unbind reverses all of this once: it nulls every field,
 * removes the three listeners and refuses a second call.
 */
package cn.com.gallelia.ml.chargingStation.ui;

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

public class Ac_ParkingLockDetails_ViewBinding implements Unbinder {
  private Ac_ParkingLockDetails target;

  /**
   * The three click sources are kept only so unbind can remove their listeners, which hold a
   * reference to the target.
   */
  private View viewLlUpLock;

  private View viewTvSubsume;

  private View viewIvBack;

  @UiThread
  public Ac_ParkingLockDetails_ViewBinding(final Ac_ParkingLockDetails target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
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
    target.llMoneyInfo = Utils.findRequiredViewAsType(source, R.id.ll_money_info, "field 'llMoneyInfo'", LinearLayout.class);
    // ll_up_lock is both a field and a click source, so the view is looked up once, cast into the
    // field and then given the listener; tvSubsume below follows the same steps.
    view = Utils.findRequiredView(source, R.id.ll_up_lock, "field 'll_up_lock' and method 'OnClick'");
    target.ll_up_lock = Utils.castView(view, R.id.ll_up_lock, "field 'll_up_lock'", LinearLayout.class);
    viewLlUpLock = view;
    // The debouncing listener ignores a click that arrives before the main thread has run again
    // after the previous one, which damps double taps that would otherwise send two lock requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subsume, "field 'tvSubsume' and method 'OnClick'");
    target.tvSubsume = Utils.castView(view, R.id.tv_subsume, "field 'tvSubsume'", TextView.class);
    viewTvSubsume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.relStar = Utils.findRequiredViewAsType(source, R.id.rel_star, "field 'relStar'", RelativeLayout.class);
    target.scv_view = Utils.findRequiredViewAsType(source, R.id.scv_view, "field 'scv_view'", ScrollView.class);
    // The back view has no field; it is looked up only to receive the click listener.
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
    Ac_ParkingLockDetails target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the activity no longer holds views from
    // this layout.
    target.tvTitle = null;
    target.mMZBanner = null;
    target.tvStatus = null;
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
    target.llMoneyInfo = null;
    target.ll_up_lock = null;
    target.tvSubsume = null;
    target.ratingBar = null;
    target.tvStar = null;
    target.relStar = null;
    target.scv_view = null;

    // Removing each listener drops its reference to the target before the stored view is released.
    viewLlUpLock.setOnClickListener(null);
    viewLlUpLock = null;
    viewTvSubsume.setOnClickListener(null);
    viewTvSubsume = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
