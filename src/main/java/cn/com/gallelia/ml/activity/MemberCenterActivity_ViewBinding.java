/*
 * Connects MemberCenterActivity's layout to its fields and click handlers. Views that the activity
 * keeps as fields are looked up and cast. Views that only trigger an action are looked up without
 * a cast and are held only in this class. Each clickable view gets a DebouncingOnClickListener
 * that calls one no-argument handler on the activity, so a handler never learns which view was
 * tapped. The constructor must run with the inflated root as source, and a missing id fails the
 * whole binding at once.
 */
package cn.com.gallelia.ml.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.widget.DynamicHeightImageView;

/**
 * Binds MemberCenterActivity's views to its fields and sends the entry clicks to its handler
 * methods. unbind reverses both and may run only once.
 */
public class MemberCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses it as its already-cleared
   * check.
   */
  private MemberCenterActivity target;
  /**
   * One reference per clickable view, kept so unbind can remove its listener; seven of these views
   * have no matching field on the activity.
   */
  private View viewLlCertification;
  private View viewCvWallet;
  private View viewCvCoupon;
  private View viewTvSet;
  private View viewIvClose;
  private View viewLlMember;
  private View viewLlWallet;
  private View viewLlBreakrule;
  private View viewLlInvite;
  private View viewLlInvoice;
  private View viewLlUsehelp;
  private View viewTvFuxy;
  private View viewTvYsxy;
  private View viewLlServiceOrder;
  private View viewCvMyOrder;
  private View viewLlTimeshareOrder;
  private View viewLlDayrentOrder;

  @UiThread
  public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the activity's field where there is
    // one, then given its listener.
    View view;
    // Display-only views: they are bound to fields but get no listener.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.divTimeshare = Utils.findRequiredViewAsType(source, R.id.div_timeshare, "field 'divTimeshare'", DynamicHeightImageView.class);
    target.divDayrent = Utils.findRequiredViewAsType(source, R.id.div_dayrent, "field 'divDayrent'", DynamicHeightImageView.class);
    target.tvMembergrade = Utils.findRequiredViewAsType(source, R.id.tv_membergrade, "field 'tvMembergrade'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvCouponcount = Utils.findRequiredViewAsType(source, R.id.tv_couponcount, "field 'tvCouponcount'", TextView.class);
    target.llOrderSingle = Utils.findRequiredViewAsType(source, R.id.ll_order_single, "field 'llOrderSingle'", LinearLayout.class);
    target.llOrderDouble = Utils.findRequiredViewAsType(source, R.id.ll_order_double, "field 'llOrderDouble'", LinearLayout.class);
    // The description names both the field and the method, so a missing view is reported against
    // both bindings.
    view = Utils.findRequiredView(source, R.id.ll_certification, "field 'llCertification' and method 'goCertifacation'");
    // castView checks the type separately, so a view with this id but a different class fails with
    // the field's name.
    target.llCertification = Utils.castView(view, R.id.ll_certification, "field 'llCertification'", LinearLayout.class);
    viewLlCertification = view;
    // The listener captures the final constructor parameter, so it reaches the activity even after
    // this.target is nulled, until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCertifacation();
      }
    });
    target.tvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tvCompanyname'", TextView.class);
    target.tvCompanyname2 = Utils.findRequiredViewAsType(source, R.id.tv_companyname2, "field 'tvCompanyname2'", TextView.class);
    // The wallet card and ll_wallet below both call goWallet, so either tap runs the same handler.
    view = Utils.findRequiredView(source, R.id.cv_wallet, "field 'cvWallet' and method 'goWallet'");
    target.cvWallet = Utils.castView(view, R.id.cv_wallet, "field 'cvWallet'", CardView.class);
    viewCvWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_coupon, "field 'cvCoupon' and method 'goCoupon'");
    target.cvCoupon = Utils.castView(view, R.id.cv_coupon, "field 'cvCoupon'", CardView.class);
    viewCvCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'goSet'");
    target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
    viewTvSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'goback'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    // The handler name gMemberDetail is used as it stands; the activity must declare a method with
    // exactly that spelling.
    view = Utils.findRequiredView(source, R.id.ll_member, "field 'llMember' and method 'gMemberDetail'");
    target.llMember = Utils.castView(view, R.id.ll_member, "field 'llMember'", LinearLayout.class);
    viewLlMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gMemberDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'goWallet'");
    target.llWallet = Utils.castView(view, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    viewLlWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_breakrule, "field 'llBreakrule' and method 'goBreakRule'");
    target.llBreakrule = Utils.castView(view, R.id.ll_breakrule, "field 'llBreakrule'", LinearLayout.class);
    viewLlBreakrule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBreakRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "field 'llInvite' and method 'goInvite'");
    target.llInvite = Utils.castView(view, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    viewLlInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goInvite();
      }
    });
    // From here on, each view binds only a method: the activity has no field for it, and this
    // class holds the only reference.
    view = Utils.findRequiredView(source, R.id.ll_invoice, "method 'goInvoice'");
    viewLlInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goInvoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_usehelp, "field 'llUsehelp' and method 'goHelp'");
    target.llUsehelp = Utils.castView(view, R.id.ll_usehelp, "field 'llUsehelp'", LinearLayout.class);
    viewLlUsehelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHelp();
      }
    });
    // The two document links are bound the same way, each to its own handler.
    view = Utils.findRequiredView(source, R.id.tv_fuxy, "method 'openUserAgreement'");
    viewTvFuxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUserAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ysxy, "method 'openPrivacyPolicy'");
    viewTvYsxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_order, "method 'goServiceOrder'");
    viewLlServiceOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goServiceOrder();
      }
    });
    // The general order card and the two order-type rows call separate handlers.
    view = Utils.findRequiredView(source, R.id.cv_my_order, "method 'goOrderlist'");
    viewCvMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrderlist();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_timeshare_order, "method 'goTimeOrder'");
    viewLlTimeshareOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTimeOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dayrent_order, "method 'goDayOrder'");
    viewLlDayrentOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDayOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterActivity target = this.target;
    // A second call throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind fail fast at the check above.
    this.target = null;

    // Nulls exactly the fields assigned in the constructor, so the activity stops holding its
    // views.
    target.ivHead = null;
    target.tvPhone = null;
    target.divTimeshare = null;
    target.divDayrent = null;
    target.tvMembergrade = null;
    target.tvBalance = null;
    target.tvCouponcount = null;
    target.llOrderSingle = null;
    target.llOrderDouble = null;
    target.llCertification = null;
    target.tvCompanyname = null;
    target.tvCompanyname2 = null;
    target.cvWallet = null;
    target.cvCoupon = null;
    target.tvSet = null;
    target.ivClose = null;
    target.llMember = null;
    target.llWallet = null;
    target.llBreakrule = null;
    target.llInvite = null;
    target.llUsehelp = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds an
    // anonymous listener that refers to the activity.
    viewLlCertification.setOnClickListener(null);
    viewLlCertification = null;
    viewCvWallet.setOnClickListener(null);
    viewCvWallet = null;
    viewCvCoupon.setOnClickListener(null);
    viewCvCoupon = null;
    viewTvSet.setOnClickListener(null);
    viewTvSet = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLlMember.setOnClickListener(null);
    viewLlMember = null;
    viewLlWallet.setOnClickListener(null);
    viewLlWallet = null;
    viewLlBreakrule.setOnClickListener(null);
    viewLlBreakrule = null;
    viewLlInvite.setOnClickListener(null);
    viewLlInvite = null;
    // Views without activity fields are released only here.
    viewLlInvoice.setOnClickListener(null);
    viewLlInvoice = null;
    viewLlUsehelp.setOnClickListener(null);
    viewLlUsehelp = null;
    viewTvFuxy.setOnClickListener(null);
    viewTvFuxy = null;
    viewTvYsxy.setOnClickListener(null);
    viewTvYsxy = null;
    viewLlServiceOrder.setOnClickListener(null);
    viewLlServiceOrder = null;
    viewCvMyOrder.setOnClickListener(null);
    viewCvMyOrder = null;
    viewLlTimeshareOrder.setOnClickListener(null);
    viewLlTimeshareOrder = null;
    viewLlDayrentOrder.setOnClickListener(null);
    viewLlDayrentOrder = null;
  }
}
