/*
 * Connects each view field of Ac_ChargingOrderDetails to its view in the given layout and routes
 * clicks on the stop-charging row, the commit button and the back icon to target.onClick. The
 * constructor fills every field and keeps the three clickable views; unbind clears the fields,
 * detaches those listeners and may be called only once. A missing view, or one of the wrong type,
 * makes the lookup fail with an error naming the field.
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

public class Ac_ChargingOrderDetails_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private Ac_ChargingOrderDetails target;

  /**
   * The three view fields keep the clickable views so unbind can remove their listeners later.
   */
  private View view2131689641;

  private View view2131689662;

  private View view2131689645;

  @UiThread
  public Ac_ChargingOrderDetails_ViewBinding(final Ac_ChargingOrderDetails target, View source) {
    this.target = target;

    View view;
    // The quoted description only serves in the error message raised when the id is missing from
    // the layout or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.tv_stationName = Utils.findRequiredViewAsType(source, R.id.tv_stationName, "field 'tv_stationName'", TextView.class);
    target.tv_startTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
    // Looked up as a plain View first because it is both a field and a click source; castView then
    // checks it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_stop_charging, "field 'll_stop_charging' and method 'onClick'");
    target.ll_stop_charging = Utils.castView(view, R.id.ll_stop_charging, "field 'll_stop_charging'", LinearLayout.class);
    view2131689645 = view;
    // The debouncing listener filters out rapid repeat taps, so one burst of taps reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_order_details = Utils.findRequiredViewAsType(source, R.id.ll_order_details, "field 'll_order_details'", LinearLayout.class);
    target.ll_pay_money = Utils.findRequiredViewAsType(source, R.id.ll_pay_money, "field 'll_pay_money'", LinearLayout.class);
    target.tv_realPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_realPayMoney, "field 'tv_realPayMoney'", TextView.class);
    target.tv_chargeDegree = Utils.findRequiredViewAsType(source, R.id.tv_chargeDegree, "field 'tv_chargeDegree'", TextView.class);
    target.tv_chargNo = Utils.findRequiredViewAsType(source, R.id.tv_chargNo, "field 'tv_chargNo'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_serviceMoney = Utils.findRequiredViewAsType(source, R.id.tv_serviceMoney, "field 'tv_serviceMoney'", TextView.class);
    target.tv_chargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_chargeMoney, "field 'tv_chargeMoney'", TextView.class);
    target.tv_balanceDeductionMoney = Utils.findRequiredViewAsType(source, R.id.tv_balanceDeductionMoney, "field 'tv_balanceDeductionMoney'", TextView.class);
    target.tv_payStatus = Utils.findRequiredViewAsType(source, R.id.tv_payStatus, "field 'tv_payStatus'", TextView.class);
    target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.rel_star = Utils.findRequiredViewAsType(source, R.id.rel_star, "field 'rel_star'", RelativeLayout.class);
    target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.scv_view = Utils.findRequiredViewAsType(source, R.id.scv_view, "field 'scv_view'", ScrollView.class);
    // The commit button is kept in both the field and view2131689662 so its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", TextView.class);
    view2131689662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has only a click binding and no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131689641 = view;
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
    Ac_ChargingOrderDetails target = this.target;
    // A second call throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.tvTitle = null;
    target.mMZBanner = null;
    target.tv_stationName = null;
    target.tv_startTime = null;
    target.ll_stop_charging = null;
    target.ll_order_details = null;
    target.ll_pay_money = null;
    target.tv_realPayMoney = null;
    target.tv_chargeDegree = null;
    target.tv_chargNo = null;
    target.tv_phone = null;
    target.tv_money = null;
    target.tv_serviceMoney = null;
    target.tv_chargeMoney = null;
    target.tv_balanceDeductionMoney = null;
    target.tv_payStatus = null;
    target.tv_endTime = null;
    target.tv_duration = null;
    target.rel_star = null;
    target.tv_star = null;
    target.ratingBar = null;
    target.tv_status = null;
    target.scv_view = null;
    target.btn_commit = null;

    // Removing the listeners stops the views from holding a reference to the activity through the
    // click callbacks.
    view2131689645.setOnClickListener(null);
    view2131689645 = null;
    view2131689662.setOnClickListener(null);
    view2131689662 = null;
    view2131689641.setOnClickListener(null);
    view2131689641 = null;
  }
}
