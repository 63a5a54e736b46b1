/*
 * Connects ConfirmRentCarActivity's fields to views looked up by id in an inflated layout, and
 * attaches debounced click handlers to eight of them. Every lookup is required: a missing id, or a
 * view of the wrong type, throws during construction. Two of the views, ll_3 and ll_netpoint, call
 * the same netpoint method. The two insurance rows call different methods, showinsurance and
 * selectInsurance. unbind nulls every bound field, detaches the eight stored listeners and refuses
 * a second call.
 */
package cn.com.gallelia.fs_app.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.fs_app.R;

/**
 * Binds the views and click handlers of ConfirmRentCarActivity. unbind may run only once.
 */
public class ConfirmRentCarActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here means the bindings have already
   * been cleared.
   */
  private ConfirmRentCarActivity target;

  /**
   * Each view field from here on holds one clickable view, kept only so unbind can detach its
   * listener.
   */
  private View viewIvBack;

  private View viewLlNetpoint;

  private View viewLl3;

  private View viewLlAnyplace;

  private View viewLlCoinrule;

  private View viewLlInsurance;

  private View viewLlShowinsurance;

  private View viewTvConfirmrecent;

  @UiThread
  public ConfirmRentCarActivity_ViewBinding(final ConfirmRentCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and throws with the given description
    // when the view is missing or is not an ImageView.
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCarname = Utils.findRequiredViewAsType(source, R.id.tv_carname, "field 'tvCarname'", TextView.class);
    target.tvCarnum = Utils.findRequiredViewAsType(source, R.id.tv_carnum, "field 'tvCarnum'", TextView.class);
    target.tvCardistance = Utils.findRequiredViewAsType(source, R.id.tv_cardistance, "field 'tvCardistance'", TextView.class);
    target.tvChargerule = Utils.findRequiredViewAsType(source, R.id.tv_chargerule, "field 'tvChargerule'", TextView.class);
    // The coin-rule row runs priceRule; the same view is also stored in the llCoinrule field.
    view = Utils.findRequiredView(source, R.id.ll_coinrule, "field 'llCoinrule' and method 'priceRule'");
    target.llCoinrule = Utils.castView(view, R.id.ll_coinrule, "field 'llCoinrule'", LinearLayout.class);
    viewLlCoinrule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.priceRule();
      }
    });
    // The any-place row runs the activity's anyplace method.
    view = Utils.findRequiredView(source, R.id.ll_anyplace, "field 'llAnyplace' and method 'anyplace'");
    target.llAnyplace = Utils.castView(view, R.id.ll_anyplace, "field 'llAnyplace'", LinearLayout.class);
    viewLlAnyplace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.anyplace();
      }
    });
    // Both ll_3 here and ll_netpoint further down run netpoint, so either row starts the same
    // action; each keeps its own stored view for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'netpoint'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    viewLl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.netpoint();
      }
    });
    // The fee and price views from here on are bound for display only and have no handlers.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBillingcap = Utils.findRequiredViewAsType(source, R.id.tv_billingcap, "field 'tvBillingcap'", TextView.class);
    target.tvStartprice = Utils.findRequiredViewAsType(source, R.id.tv_startprice, "field 'tvStartprice'", TextView.class);
    target.llServiceprice = Utils.findRequiredViewAsType(source, R.id.ll_serviceprice, "field 'llServiceprice'", LinearLayout.class);
    target.tvServiceprice = Utils.findRequiredViewAsType(source, R.id.tv_serviceprice, "field 'tvServiceprice'", TextView.class);
    // The second row that runs netpoint.
    view = Utils.findRequiredView(source, R.id.ll_netpoint, "field 'llNetpoint' and method 'netpoint'");
    target.llNetpoint = Utils.castView(view, R.id.ll_netpoint, "field 'llNetpoint'", LinearLayout.class);
    viewLlNetpoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.netpoint();
      }
    });
    // This row only shows the insurance details; the ll_insurance row below runs selectInsurance,
    // which is a separate action.
    view = Utils.findRequiredView(source, R.id.ll_showinsurance, "field 'llShowinsurance' and method 'showinsurance'");
    target.llShowinsurance = Utils.castView(view, R.id.ll_showinsurance, "field 'llShowinsurance'", LinearLayout.class);
    viewLlShowinsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showinsurance();
      }
    });
    target.llServiceissue = Utils.findRequiredViewAsType(source, R.id.ll_serviceissue, "field 'llServiceissue'", LinearLayout.class);
    // Tapping the insurance row calls selectInsurance; tvInsuranceMoney and ivInsurance below are
    // its display parts.
    view = Utils.findRequiredView(source, R.id.ll_insurance, "field 'llInsurance' and method 'selectInsurance'");
    target.llInsurance = Utils.castView(view, R.id.ll_insurance, "field 'llInsurance'", LinearLayout.class);
    viewLlInsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectInsurance();
      }
    });
    target.tvInsuranceMoney = Utils.findRequiredViewAsType(source, R.id.tv_insurance_money, "field 'tvInsuranceMoney'", TextView.class);
    target.ivInsurance = Utils.findRequiredViewAsType(source, R.id.iv_insurance, "field 'ivInsurance'", ImageView.class);
    target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    // The confirm button runs confirmRentCar, debounced so a double tap submits once.
    view = Utils.findRequiredView(source, R.id.tv_confirmrecent, "field 'tvConfirmrecent' and method 'confirmRentCar'");
    target.tvConfirmrecent = Utils.castView(view, R.id.tv_confirmrecent, "field 'tvConfirmrecent'", TextView.class);
    viewTvConfirmrecent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmRentCar();
      }
    });
    // The title view is bound to the field mTitle, not tvTitle as on other screens.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // Back is bound late in the sequence; the order has no effect, because all lookups finish
    // before the user can tap anything.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The remaining fields are display-only.
    target.tvHongbao = Utils.findRequiredViewAsType(source, R.id.tv_hongbao, "field 'tvHongbao'", TextView.class);
    target.tvMemberCensor = Utils.findRequiredViewAsType(source, R.id.tv_MemberCensor, "field 'tvMemberCensor'", TextView.class);
    target.tvSeed = Utils.findRequiredViewAsType(source, R.id.tv_seed, "field 'tvSeed'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmRentCarActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard above rejects any second unbind.
    this.target = null;

    // Every field the constructor set is nulled, so the activity keeps no references to its views
    // after unbinding.
    target.ivCar = null;
    target.tvCarname = null;
    target.tvCarnum = null;
    target.tvCardistance = null;
    target.tvChargerule = null;
    target.llCoinrule = null;
    target.llAnyplace = null;
    target.ll3 = null;
    target.tvMoney = null;
    target.tvBillingcap = null;
    target.tvStartprice = null;
    target.llServiceprice = null;
    target.tvServiceprice = null;
    target.llNetpoint = null;
    target.llShowinsurance = null;
    target.llServiceissue = null;
    target.llInsurance = null;
    target.tvInsuranceMoney = null;
    target.ivInsurance = null;
    target.llConfirm = null;
    target.tvConfirmrecent = null;
    target.mTitle = null;
    target.ivBack = null;
    target.tvHongbao = null;
    target.tvMemberCensor = null;
    target.tvSeed = null;
    target.rl = null;

    // All eight stored clickable views lose their listeners; ll_3 and ll_netpoint are detached
    // separately, even though they share a handler method.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlNetpoint.setOnClickListener(null);
    viewLlNetpoint = null;
    viewLl3.setOnClickListener(null);
    viewLl3 = null;
    viewLlAnyplace.setOnClickListener(null);
    viewLlAnyplace = null;
    viewLlCoinrule.setOnClickListener(null);
    viewLlCoinrule = null;
    viewLlInsurance.setOnClickListener(null);
    viewLlInsurance = null;
    viewLlShowinsurance.setOnClickListener(null);
    viewLlShowinsurance = null;
    viewTvConfirmrecent.setOnClickListener(null);
    viewTvConfirmrecent = null;
  }
}
