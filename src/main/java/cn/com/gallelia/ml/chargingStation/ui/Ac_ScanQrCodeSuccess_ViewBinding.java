/*
 * Binds the back button of the scan-result screen. findRequiredView fails fast if iv_back is
 * missing, and clicks reach target.onClick through a debouncing listener. The view is kept so that
 * unbind can remove the listener, and a second unbind throws IllegalStateException.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

public class Ac_ScanQrCodeSuccess_ViewBinding implements Unbinder {
  private Ac_ScanQrCodeSuccess target;

  private View backView;

  @UiThread
  public Ac_ScanQrCodeSuccess_ViewBinding(final Ac_ScanQrCodeSuccess target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
