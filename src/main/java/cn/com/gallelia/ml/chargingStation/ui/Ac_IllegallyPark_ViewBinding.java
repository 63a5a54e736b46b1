/*
 * Connects Ac_IllegallyPark to its layout: the constructor looks up the title, sample label, photo
 * grid, send text and remark views, all of which must exist, and stores them in the activity's
 * fields. It also routes clicks on the send text and the back icon to OnBackClick. unbind reverses
 * this once, clearing the fields and both listeners.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

public class Ac_IllegallyPark_ViewBinding implements Unbinder {
  private Ac_IllegallyPark target;

  private View backView;

  private View seedView;

  @UiThread
  public Ac_IllegallyPark_ViewBinding(final Ac_IllegallyPark target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    // The send view is both a bound field and a click source, so it is found once, cast to
    // TextView for the field and kept in seedView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_seed, "field 'tv_seed' and method 'OnBackClick'");
    target.tv_seed = Utils.castView(view, R.id.tv_seed, "field 'tv_seed'", TextView.class);
    seedView = view;
    // Debouncing drops repeated clicks that arrive before the current one is handled, so one quick
    // double tap does not start two upload batches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBackClick(v);
      }
    });
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBackClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_IllegallyPark target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_model = null;
    target.gridView = null;
    target.tv_seed = null;
    target.tv_remark = null;

    // Once the listeners are cleared, a later click on send or back no longer reaches the
    // activity.
    seedView.setOnClickListener(null);
    seedView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
