package cn.com.gallelia.ml.chargingStation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

import com.zhouwei.mzbanner.MZBannerView;

/**
 * ButterKnife binding for FragmentMine. It fills tv_title and mMZBanner and wires eight views to
 * onClick, openUserAgreement and openPrivacyPolicy. Each view is kept so unbind can detach its
 * listener.
 */
public class FragmentMine_ViewBinding implements Unbinder {
  private FragmentMine target;

  private View myWalletView;

  private View parkingLockView;

  private View chargingOrderView;

  private View servicePhoneView;

  private View aboutView;

  private View backView;

  private View fuxyView;

  private View ysxyView;

  /**
   * Runs on the UI thread. Each lookup fails at once if its id is missing from source; the quoted
   * string names the field or method in that error.
   */
  @UiThread
  public FragmentMine_ViewBinding(final FragmentMine target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_wallet, "method 'onClick'");
    myWalletView = view;
    // The debouncing listener ignores repeated taps that come before it is re-enabled, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards the tapped view so onClick can switch on its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parking_lock, "method 'onClick'");
    parkingLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charging_order, "method 'onClick'");
    chargingOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_service_phone, "method 'onClick'");
    servicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // openUserAgreement and openPrivacyPolicy take no View, so these listeners call them without
    // passing v.
    view = Utils.findRequiredView(source, R.id.ll_fuxy, "method 'openUserAgreement'");
    fuxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openUserAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ysxy, "method 'openPrivacyPolicy'");
    ysxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPrivacyPolicy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMine target = this.target;
    // A second unbind throws instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views, so the null check above also stops an unbind that
    // re-enters.
    this.target = null;

    // After unbind these fragment fields are null, so any later use of the banner or title throws.
    target.tv_title = null;
    target.mMZBanner = null;

    // Removing each listener drops the anonymous listener's reference to the fragment along with
    // the view reference.
    myWalletView.setOnClickListener(null);
    myWalletView = null;
    parkingLockView.setOnClickListener(null);
    parkingLockView = null;
    chargingOrderView.setOnClickListener(null);
    chargingOrderView = null;
    servicePhoneView.setOnClickListener(null);
    servicePhoneView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    backView.setOnClickListener(null);
    backView = null;
    fuxyView.setOnClickListener(null);
    fuxyView = null;
    ysxyView.setOnClickListener(null);
    ysxyView = null;
  }
}
