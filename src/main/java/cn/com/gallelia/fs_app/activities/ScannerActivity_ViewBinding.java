/*
 * Wires ScannerActivity's layout into its fields. The constructor finds five views in the given
 * source view and stores them on the target. Three of them get debounced click listeners that call
 * onBack, goNo and toggleTorch. The three clickable views are also held here, so unbind can detach
 * their listeners after it has nulled the target's fields.
 */
package cn.com.gallelia.fs_app.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.fs_app.R;

import com.mylhyl.zxing.scanner.ScannerView;

/**
 * Binds the views and click handlers of ScannerActivity. unbind may run only once.
 */
public class ScannerActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value is what marks this binding as already cleared.
   */
  private ScannerActivity target;

  private View viewIvBack;

  private View viewLlEdit;

  private View viewLlSplash;

  @UiThread
  public ScannerActivity_ViewBinding(final ScannerActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when iv_back is not in the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can reach the view after target.ivBack has been nulled.
    viewIvBack = view;
    // The debouncing listener lets a quick burst of taps run the handler once, not once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'goNo'");
    target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    viewLlEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_splash, "field 'llSplash' and method 'toggleTorch'");
    target.llSplash = Utils.castView(view, R.id.ll_splash, "field 'llSplash'", LinearLayout.class);
    viewLlSplash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleTorch();
      }
    });
    // The scanner view and status text get no listener, so only their fields are set and no View
    // reference is kept for them.
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'mScannerView'", ScannerView.class);
    target.tvSplashStatus = Utils.findRequiredViewAsType(source, R.id.tv_splash_status, "field 'tvSplashStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannerActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the null check above trips on every later call.
    this.target = null;

    target.ivBack = null;
    target.llEdit = null;
    target.llSplash = null;
    target.mScannerView = null;
    target.tvSplashStatus = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlEdit.setOnClickListener(null);
    viewLlEdit = null;
    viewLlSplash.setOnClickListener(null);
    viewLlSplash = null;
  }
}
