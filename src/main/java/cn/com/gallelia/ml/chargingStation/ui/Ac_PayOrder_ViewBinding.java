/*
 * Connects Ac_PayOrder's four view fields and six click targets to the inflated layout, and undoes
 * this in unbind. Each required lookup fails at once if its id is missing from source. Every click
 * target gets a debouncing listener that forwards to the single onClick method, which tells them
 * apart by view id. Each clickable view is also kept in a private field so unbind can remove its
 * listener.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

public class Ac_PayOrder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already cleared.
   */
  private Ac_PayOrder target;

  /**
   * These six fields exist only so unbind can detach the listeners; the activity itself has no
   * fields for the rows, the back button or the pay button.
   */
  private View viewRlApliy;

  private View viewCbxApliy;

  private View viewIvBack;

  private View viewCbxWeChat;

  private View viewRlWchat;

  private View viewBtnPay;

  @UiThread
  public Ac_PayOrder_ViewBinding(final Ac_PayOrder target, View source) {
    this.target = target;

    View view;
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    // cbx_apliy is both a field and a click target, so one lookup serves both, and castView checks
    // its type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.cbx_apliy, "field 'cbx_apliy' and method 'onClick'");
    target.cbx_apliy = Utils.castView(view, R.id.cbx_apliy, "field 'cbx_apliy'", CheckBox.class);
    viewCbxApliy = view;
    // The debouncing listener filters out rapid repeat taps, which matters most for btn_pay, where
    // each tap starts a payment request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // cbx_weChat uses the same single lookup for its field and its click binding.
    view = Utils.findRequiredView(source, R.id.cbx_weChat, "field 'cbx_weChat' and method 'onClick'");
    target.cbx_weChat = Utils.castView(view, R.id.cbx_weChat, "field 'cbx_weChat'", CheckBox.class);
    viewCbxWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wchat, "method 'onClick'");
    viewRlWchat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pay button has a click binding only; it is remembered in viewBtnPay so its listener can
    // be removed later.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apliy, "method 'onClick'");
    viewRlApliy = view;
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
    Ac_PayOrder target = this.target;
    // A second unbind throws instead of acting on a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled first, then each of the six listeners is detached and its view
    // reference dropped.
    target.tv_model = null;
    target.cbx_apliy = null;
    target.cbx_weChat = null;
    target.tv_price = null;

    viewCbxApliy.setOnClickListener(null);
    viewCbxApliy = null;
    viewCbxWeChat.setOnClickListener(null);
    viewCbxWeChat = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlWchat.setOnClickListener(null);
    viewRlWchat = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewRlApliy.setOnClickListener(null);
    viewRlApliy = null;
  }
}
