/*
 * Connects a ServiceCarOrderPay screen to its layout. The constructor looks up each needed view in
 * the source view, stores the typed ones in the target's fields, and routes clicks on eight views
 * to the target's single onClick(View). The private fields keep the clickable views so that unbind
 * can detach their listeners. unbind then nulls the target's view fields and these references, and
 * it can run only once per binding. The constructor must run on the UI thread, after a layout
 * holding all these ids is in place.
 */
package cn.com.gallelia.ml.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

public class ServiceCarOrderPay_ViewBinding implements Unbinder {
  /**
   * Holds the target until unbind; a null value marks the binding as already cleared.
   */
  private ServiceCarOrderPay target;

  private View ivBackView;

  private View cbxApliyView;

  private View cbxWeChatView;

  private View cbxBalanceView;

  private View rlBalanceView;

  private View rlWchatView;

  private View btnPayView;

  private View rlApliyView;

  @UiThread
  public ServiceCarOrderPay_ViewBinding(final ServiceCarOrderPay target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cbx_apliy, "field 'cbx_apliy' and method 'onClick'");
    target.cbx_apliy = Utils.castView(view, R.id.cbx_apliy, "field 'cbx_apliy'", CheckBox.class);
    cbxApliyView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops a click that arrives
    // before the previous one has been handled. The click then reaches onClick with the clicked
    // view, so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbx_weChat, "field 'cbx_weChat' and method 'onClick'");
    target.cbx_weChat = Utils.castView(view, R.id.cbx_weChat, "field 'cbx_weChat'", CheckBox.class);
    cbxWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbx_balance, "field 'cbx_balance' and method 'onClick'");
    target.cbx_balance = Utils.castView(view, R.id.cbx_balance, "field 'cbx_balance'", CheckBox.class);
    cbxBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_balance, "field 'rl_balance' and method 'onClick'");
    target.rl_balance = Utils.castView(view, R.id.rl_balance, "field 'rl_balance'", RelativeLayout.class);
    rlBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_back, rl_wchat, btn_pay and rl_apliy are only click targets. No field of the target
    // receives them, so unbind has only their listeners to clear.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wchat, "method 'onClick'");
    rlWchatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apliy, "method 'onClick'");
    rlApliyView = view;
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
    // Copying to a local and nulling this.target first makes a second call fail with
    // IllegalStateException instead of clearing twice.
    ServiceCarOrderPay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's view fields are null, so any later access to them from the target
    // fails with a NullPointerException.
    target.tvTitle = null;
    target.cbx_apliy = null;
    target.cbx_weChat = null;
    target.cbx_balance = null;
    target.tv_price = null;
    target.rl_balance = null;

    // Each listener is removed before its reference is dropped, so later clicks on these views no
    // longer call into the target.
    cbxApliyView.setOnClickListener(null);
    cbxApliyView = null;
    cbxWeChatView.setOnClickListener(null);
    cbxWeChatView = null;
    cbxBalanceView.setOnClickListener(null);
    cbxBalanceView = null;
    rlBalanceView.setOnClickListener(null);
    rlBalanceView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlWchatView.setOnClickListener(null);
    rlWchatView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    rlApliyView.setOnClickListener(null);
    rlApliyView = null;
  }
}
