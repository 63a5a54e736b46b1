/*
 * Connects Ac_ParkingMain's annotated fields to views in the given source and routes clicks on the
 * scan label to its onClick. The constructor looks each view up by id and type, and Utils throws
 * if one is absent or of the wrong class. unbind clears the fields and the click listener and may
 * run only once.
 */
package cn.com.gallelia.ml.parkingLot.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

public class Ac_ParkingMain_ViewBinding implements Unbinder {
  private Ac_ParkingMain target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View sourceView;

  @UiThread
  public Ac_ParkingMain_ViewBinding(final Ac_ParkingMain target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_scanning, "field 'll_scanning' and method 'onClick'");
    target.ll_scanning = Utils.castView(view, R.id.ll_scanning, "field 'll_scanning'", TextView.class);
    sourceView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not open the scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage_pile, "field 'viewPage'", ViewPager.class);
    target.menu_group = Utils.findRequiredViewAsType(source, R.id.menu_group, "field 'menu_group'", RadioGroup.class);
    target.radio_home = Utils.findRequiredViewAsType(source, R.id.radio_home, "field 'radio_home'", RadioButton.class);
    target.radio_mine = Utils.findRequiredViewAsType(source, R.id.radio_mine, "field 'radio_mine'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_ParkingMain target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_scanning = null;
    target.viewPage = null;
    target.menu_group = null;
    target.radio_home = null;
    target.radio_mine = null;

    // Removing the listener drops its reference to the activity held through the captured target.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
