/*
 * Looks up the title text view of an Ac_OrderPaySuccess screen and sends clicks on its back and
 * confirm views to the screen's onClick through debouncing listeners. unbind later clears the
 * field and removes both listeners, and it can run only once.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

public class Ac_OrderPaySuccess_ViewBinding implements Unbinder {
  private Ac_OrderPaySuccess target;

  /**
   * Click sources kept only so unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewBtnConfirm;

  @UiThread
  public Ac_OrderPaySuccess_ViewBinding(final Ac_OrderPaySuccess target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found in source or the view is not a
    // TextView, and names the field in its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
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
    Ac_OrderPaySuccess target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws, so the bindings
    // are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
