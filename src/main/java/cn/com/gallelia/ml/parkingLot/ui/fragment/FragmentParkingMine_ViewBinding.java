/*
 * Attaches a FragmentParkingMine to its inflated layout and later detaches it. The constructor
 * writes the fragment's view fields and installs debounced listeners, and unbind() reverses both
 * exactly once.
 */
package cn.com.gallelia.ml.parkingLot.ui.fragment;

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
 * Binds three fields and seven clickable views. Five rows go to onClick(v), and the two agreement
 * rows go to openUserAgreement() and openPrivacyPolicy().
 */
public class FragmentParkingMine_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), so a second call fails on the check there.
   */
  private FragmentParkingMine target;

  /**
   * Each of the seven View fields keeps one clickable view only so that unbind() can remove its
   * listener.
   */
  private View viewMyWallet;

  private View viewMyParkingOrder;

  private View viewServicePhone;

  private View viewAbout;

  private View viewBack;

  private View viewFuxy;

  private View viewYsxy;

  /**
   * Must run on the main thread. A missing id, or a field view of the wrong type, throws an
   * IllegalStateException naming the quoted member.
   */
  @UiThread
  public FragmentParkingMine_ViewBinding(final FragmentParkingMine target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    // The wallet, order, phone, about and back rows all forward the clicked view, because
    // onClick(v) picks its branch from v.getId().
    view = Utils.findRequiredView(source, R.id.rl_my_wallet, "method 'onClick'");
    viewMyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myParkingOrder, "method 'onClick'");
    viewMyParkingOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_service_phone, "method 'onClick'");
    viewServicePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_about, "method 'onClick'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The agreement rows call methods that take no arguments, so the clicked view is not passed
    // on.
    view = Utils.findRequiredView(source, R.id.ll_fuxy, "method 'openUserAgreement'");
    viewFuxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openUserAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ysxy, "method 'openPrivacyPolicy'");
    viewYsxy = view;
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
    FragmentParkingMine target = this.target;
    // target is cleared before anything else, so a repeated unbind() reaches this exception
    // instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the three fields the constructor set; the fragment must not use them after unbind().
    target.tvTitle = null;
    target.tv_model = null;
    target.mMZBanner = null;

    // Removing each listener drops its reference to the fragment before the view field itself is
    // cleared.
    viewMyWallet.setOnClickListener(null);
    viewMyWallet = null;
    viewMyParkingOrder.setOnClickListener(null);
    viewMyParkingOrder = null;
    viewServicePhone.setOnClickListener(null);
    viewServicePhone = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFuxy.setOnClickListener(null);
    viewFuxy = null;
    viewYsxy.setOnClickListener(null);
    viewYsxy = null;
  }
}
