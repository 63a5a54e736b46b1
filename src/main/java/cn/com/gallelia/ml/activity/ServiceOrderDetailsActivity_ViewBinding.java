/*
 * Finds each view of ServiceOrderDetailsActivity by id under the given source view and stores it
 * in the matching activity field. It also sends clicks on btn_status and iv_back to target.onClick
 * through debouncing listeners. unbind undoes all of this, and it may be called only once.
 */
package cn.com.gallelia.ml.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds ServiceOrderDetailsActivity's detail rows, status button and refresh layout. The back
 * button and the status button send their clicks to onClick.
 */
public class ServiceOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private ServiceOrderDetailsActivity target;

  /**
   * Kept only so that unbind can remove the listener from this view.
   */
  private View btnStatusView;

  /**
   * The back button has no field in the activity, so this reference is the only way to clear its
   * listener.
   */
  private View ivBackView;

  @UiThread
  public ServiceOrderDetailsActivity_ViewBinding(final ServiceOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_startParkNo = Utils.findRequiredViewAsType(source, R.id.tv_startParkNo, "field 'tv_startParkNo'", TextView.class);
    target.tv_startTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_orderAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderAmount, "field 'tv_orderAmount'", TextView.class);
    target.tv_serviceId = Utils.findRequiredViewAsType(source, R.id.tv_serviceId, "field 'tv_serviceId'", TextView.class);
    target.tv_orderStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus, "field 'tv_orderStatus'", TextView.class);
    target.tv_arriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arriveTime, "field 'tv_arriveTime'", TextView.class);
    target.tv_serviceFee = Utils.findRequiredViewAsType(source, R.id.tv_serviceFee, "field 'tv_serviceFee'", TextView.class);
    target.tv_payStatus = Utils.findRequiredViewAsType(source, R.id.tv_payStatus, "field 'tv_payStatus'", TextView.class);
    target.tv_defaultFee = Utils.findRequiredViewAsType(source, R.id.tv_defaultFee, "field 'tv_defaultFee'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_estimatedTime = Utils.findRequiredViewAsType(source, R.id.tv_estimatedTime, "field 'tv_estimatedTime'", TextView.class);
    target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
    // Found once as a plain View because it is needed both as a typed field and as the host of a
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_status, "field 'btn_status' and method 'onClick'");
    target.btn_status = Utils.castView(view, R.id.btn_status, "field 'btn_status'", Button.class);
    btnStatusView = view;
    // The debouncing listener filters rapid repeated taps before target.onClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound only for its click; onClick has to tell the two views apart by id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    ServiceOrderDetailsActivity target = this.target;
    // A second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_startParkNo = null;
    target.tv_startTime = null;
    target.tv_distance = null;
    target.tv_orderAmount = null;
    target.tv_serviceId = null;
    target.tv_orderStatus = null;
    target.tv_arriveTime = null;
    target.tv_serviceFee = null;
    target.tv_payStatus = null;
    target.tv_defaultFee = null;
    target.tv_pay_time = null;
    target.tv_estimatedTime = null;
    target.tv_endTime = null;
    target.btn_status = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to the activity along with the saved views.
    btnStatusView.setOnClickListener(null);
    btnStatusView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
