/*
 * Wires Ac_CollectionParking to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches debounced click listeners that call the
 * activity's OnClick and ll_scanning methods. unbind reverses this by clearing the activity's
 * fields, detaching both listeners and dropping its own references.
 */
package cn.com.gallelia.ml.parkingLot.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Ac_CollectionParking_ViewBinding implements Unbinder {
  private Ac_CollectionParking target;

  /**
   * Kept so unbind can detach the back listener.
   */
  private View backView;

  private View scanningView;

  @UiThread
  public Ac_CollectionParking_ViewBinding(final Ac_CollectionParking target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the error raised when a required view is missing or has
    // the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // The view with id rcy_order is stored in the field named rcy_parking.
    target.rcy_parking = Utils.findRequiredViewAsType(source, R.id.rcy_order, "field 'rcy_parking'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    backView = view;
    // The debouncing listener forwards the click to the activity, which finishes on the back
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scanning, "method 'll_scanning'");
    scanningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_scanning(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_CollectionParking target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_model = null;
    target.ll_empty = null;
    target.rcy_parking = null;
    target.refreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
    scanningView.setOnClickListener(null);
    scanningView = null;
  }
}
