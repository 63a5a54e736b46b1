/*
 * Wires ScannerPlatNoActivity's layout into its fields. The constructor finds four views in the
 * source view and sets them on the target. Three of them get debounced listeners that call onBack,
 * toggleTorch and confirm. The plate number field gets no listener. unbind nulls the four target
 * fields, then removes the three listeners through the View references this object kept.
 */
package cn.com.gallelia.fs_app.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.fs_app.R;

/**
 * Binds the views and click handlers of ScannerPlatNoActivity. unbind may run only once.
 */
public class ScannerPlatNoActivity_ViewBinding implements Unbinder {
  private ScannerPlatNoActivity target;

  private View viewIvBack;

  private View viewIvSplash;

  private View viewTvConfirm;

  @UiThread
  public ScannerPlatNoActivity_ViewBinding(final ScannerPlatNoActivity target, View source) {
    // Stored so unbind can tell a first call from a repeated one.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // Here toggleTorch is reached through an ImageView, where the other scanner screen uses a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.iv_splash, "field 'ivSplash' and method 'toggleTorch'");
    target.ivSplash = Utils.castView(view, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
    viewIvSplash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleTorch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    // No listener is set, so no View reference is kept for this field.
    target.etPlatno = Utils.findRequiredViewAsType(source, R.id.et_platno, "field 'etPlatno'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannerPlatNoActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the null check above trips on any later call.
    this.target = null;

    target.ivBack = null;
    target.ivSplash = null;
    target.tvConfirm = null;
    target.etPlatno = null;

    // The views are reached through the saved references because the target fields are already
    // null by this point.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSplash.setOnClickListener(null);
    viewIvSplash = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
