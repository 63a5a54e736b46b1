/*
 * Finds every view the confirm-order screen needs inside the given source view, stores each one in
 * the target activity's fields, and wires the debounced click listeners plus the checked-change
 * listener. Views that receive a listener are also kept in this object's own fields. That lets
 * unbind, after clearing the target's fields, still reach those views and detach their listeners.
 * The constructor runs once per inflated layout, and unbind should follow exactly once.
 */
package cn.com.gallelia.dayrent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the confirm-order views, the five click handlers and the agreement checkbox. The ids are
 * pinned in res/values/public.xml to the numbers the activity's annotations use.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  private ConfirmOrderActivity target;

  /**
   * This field and the five like it below are kept only so unbind can remove their listeners after
   * the target's fields are nulled.
   */
  private View viewBtnCommitorder;

  private View viewIvBack;

  private View viewIvShowcost;

  private View viewRlCoupon;

  private View viewTvRule;

  private View viewCboRuleRead;

  /**
   * Marked for the main thread because it looks up views and attaches listeners.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another class;
    // the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMdTc = Utils.findRequiredViewAsType(source, R.id.tv_md_tc, "field 'tvMdTc'", TextView.class);
    target.tvWeekHhmmTc = Utils.findRequiredViewAsType(source, R.id.tv_week_hhmm_tc, "field 'tvWeekHhmmTc'", TextView.class);
    target.tvMdRc = Utils.findRequiredViewAsType(source, R.id.tv_md_rc, "field 'tvMdRc'", TextView.class);
    target.tvWeekHhmmRc = Utils.findRequiredViewAsType(source, R.id.tv_week_hhmm_rc, "field 'tvWeekHhmmRc'", TextView.class);
    target.tvAddressTc = Utils.findRequiredViewAsType(source, R.id.tv_address_tc, "field 'tvAddressTc'", TextView.class);
    target.tvAddressRc = Utils.findRequiredViewAsType(source, R.id.tv_address_rc, "field 'tvAddressRc'", TextView.class);
    // Views with a handler are fetched once with findRequiredView and then cast separately. One
    // reference thus serves the target field, the kept field here and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.iv_showcost, "field 'iv_showcost' and method 'onShowcost'");
    target.iv_showcost = Utils.castView(view, R.id.iv_showcost, "field 'iv_showcost'", ImageView.class);
    viewIvShowcost = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls onShowcost once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowcost();
      }
    });
    target.ll_costlist = Utils.findRequiredViewAsType(source, R.id.ll_costlist, "field 'll_costlist'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rl_coupon' and method 'showcoupon'");
    target.rl_coupon = Utils.castView(view, R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
    viewRlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showcoupon();
      }
    });
    target.tv_serviceMaintenance = Utils.findRequiredViewAsType(source, R.id.tv_serviceMaintenance, "field 'tv_serviceMaintenance'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_servicecharge = Utils.findRequiredViewAsType(source, R.id.tv_servicecharge, "field 'tv_servicecharge'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.ivCaricon = Utils.findRequiredViewAsType(source, R.id.iv_caricon, "field 'ivCaricon'", ImageView.class);
    target.tvCarbrand = Utils.findRequiredViewAsType(source, R.id.tv_carbrand, "field 'tvCarbrand'", TextView.class);
    target.tvCarconfiguration = Utils.findRequiredViewAsType(source, R.id.tv_carconfiguration, "field 'tvCarconfiguration'", TextView.class);
    target.tvUsecarTime = Utils.findRequiredViewAsType(source, R.id.tv_usecar_time, "field 'tvUsecarTime'", TextView.class);
    target.tv_additionalCostsAlso = Utils.findRequiredViewAsType(source, R.id.tv_additionalCostsAlso, "field 'tv_additionalCostsAlso'", TextView.class);
    target.tv_additionalCosts = Utils.findRequiredViewAsType(source, R.id.tv_additionalCosts, "field 'tv_additionalCosts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.tvSdewAmount = Utils.findRequiredViewAsType(source, R.id.tv_sdew_amount, "field 'tvSdewAmount'", TextView.class);
    target.tvSeed = Utils.findRequiredViewAsType(source, R.id.tv_seed, "field 'tvSeed'", TextView.class);
    target.tv_sdew_allamount = Utils.findRequiredViewAsType(source, R.id.tv_sdew_allamount, "field 'tv_sdew_allamount'", TextView.class);
    target.tv_allcarrent = Utils.findRequiredViewAsType(source, R.id.tv_allcarrent, "field 'tv_allcarrent'", TextView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.tv_insurance_amount = Utils.findRequiredViewAsType(source, R.id.tv_insurance_amount, "field 'tv_insurance_amount'", TextView.class);
    target.tv_insurance_allamount = Utils.findRequiredViewAsType(source, R.id.tv_insurance_allamount, "field 'tv_insurance_allamount'", TextView.class);
    target.tvOrderamount = Utils.findRequiredViewAsType(source, R.id.tv_orderamount, "field 'tvOrderamount'", TextView.class);
    target.tvPayamount = Utils.findRequiredViewAsType(source, R.id.tv_payamount, "field 'tvPayamount'", TextView.class);
    // The checkbox gets an OnCheckedChangeListener instead of a click listener and forwards only
    // the new checked state. It fires on a programmatic setChecked that changes the state as well
    // as on taps.
    view = Utils.findRequiredView(source, R.id.cbo_rule_read, "field 'cboRuleRead' and method 'onCheckedChanged'");
    target.cboRuleRead = Utils.castView(view, R.id.cbo_rule_read, "field 'cboRuleRead'", CheckBox.class);
    viewCboRuleRead = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'showRule'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    viewTvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRule();
      }
    });
    // goPayAmount goes through the same debouncer, so a double tap on the commit button calls it
    // once.
    view = Utils.findRequiredView(source, R.id.btn_commitorder, "field 'btnCommitorder' and method 'goPayAmount'");
    target.btnCommitorder = Utils.castView(view, R.id.btn_commitorder, "field 'btnCommitorder'", Button.class);
    viewBtnCommitorder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPayAmount();
      }
    });
    // These last three views are bound without listeners.
    target.iv_showcoupon = Utils.findRequiredViewAsType(source, R.id.iv_showcoupon, "field 'iv_showcoupon'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvMemberCensor = Utils.findRequiredViewAsType(source, R.id.tv_MemberCensor, "field 'tvMemberCensor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, so the check and the nulling below use the same reference after
    // this.target is cleared.
    ConfirmOrderActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target marks the binding as released. The listeners hold their own captured
    // reference to the activity, which is why they are removed further down.
    this.target = null;

    // Every field set in the constructor is nulled, so the activity stops holding views from this
    // layout.
    target.tvTitle = null;
    target.tvMdTc = null;
    target.tvWeekHhmmTc = null;
    target.tvMdRc = null;
    target.tvWeekHhmmRc = null;
    target.tvAddressTc = null;
    target.tvAddressRc = null;
    target.iv_showcost = null;
    target.ll_costlist = null;
    target.rl_coupon = null;
    target.tv_serviceMaintenance = null;
    target.tv_coupon = null;
    target.tv_servicecharge = null;
    target.tv_hint = null;
    target.ivCaricon = null;
    target.tvCarbrand = null;
    target.tvCarconfiguration = null;
    target.tvUsecarTime = null;
    target.tv_additionalCostsAlso = null;
    target.tv_additionalCosts = null;
    target.ivBack = null;
    target.tvSdewAmount = null;
    target.tvSeed = null;
    target.tv_sdew_allamount = null;
    target.tv_allcarrent = null;
    target.ivSwitch = null;
    target.tv_insurance_amount = null;
    target.tv_insurance_allamount = null;
    target.tvOrderamount = null;
    target.tvPayamount = null;
    target.cboRuleRead = null;
    target.tvRule = null;
    target.btnCommitorder = null;
    target.iv_showcoupon = null;
    target.rl = null;
    target.tvMemberCensor = null;

    // Removing each listener also removes its captured activity reference from views that may
    // outlive the activity.
    viewBtnCommitorder.setOnClickListener(null);
    viewBtnCommitorder = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShowcost.setOnClickListener(null);
    viewIvShowcost = null;
    viewRlCoupon.setOnClickListener(null);
    viewRlCoupon = null;
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
    ((CompoundButton) viewCboRuleRead).setOnCheckedChangeListener(null);
    viewCboRuleRead = null;
  }
}
