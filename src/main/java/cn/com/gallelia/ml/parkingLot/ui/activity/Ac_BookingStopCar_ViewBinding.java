/*
 * Connects Ac_BookingStopCar's annotated fields to the views in its layout. Clicks on the back
 * arrow, the drop-lock row and the cancel-reservation text all go to OnBackClick, which branches
 * on the view id. The constructor resolves each view from source, and unbind clears the fields and
 * all three click listeners once.
 */
package cn.com.gallelia.ml.parkingLot.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.widget.MarqueeTextView;

public class Ac_BookingStopCar_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields; it is set to null once unbinding has
   * happened.
   */
  private Ac_BookingStopCar target;

  private View backView;

  private View dropLockView;

  private View cancelView;

  @UiThread
  public Ac_BookingStopCar_ViewBinding(final Ac_BookingStopCar target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, so all six ids must exist
    // in the layout.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.edt_lockNo = Utils.findRequiredViewAsType(source, R.id.edt_lockNo, "field 'edt_lockNo'", EditText.class);
    target.tv_parkingName = Utils.findRequiredViewAsType(source, R.id.tv_parkingName, "field 'tv_parkingName'", TextView.class);
    target.tv_billingAgreement = Utils.findRequiredViewAsType(source, R.id.tv_billingAgreement, "field 'tv_billingAgreement'", TextView.class);
    target.tv_charging_rules = Utils.findRequiredViewAsType(source, R.id.tv_charging_rules, "field 'tv_charging_rules'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick(p0);
      }
    });
    // The drop-lock row and the cancel text share the back handler, and OnBackClick tells them
    // apart by getId.
    view = Utils.findRequiredView(source, R.id.ll_drop_lock, "method 'OnBackClick'");
    dropLockView = view;
    // Debouncing drops repeat clicks that arrive before the previous one is handled, so a double
    // tap does not show two drop-lock dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancelAppointment, "method 'OnBackClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_BookingStopCar target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_model = null;
    target.edt_lockNo = null;
    target.tv_parkingName = null;
    target.tv_billingAgreement = null;
    target.tv_charging_rules = null;

    // Each listener is removed and its view reference dropped, releasing the listeners' hold on
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    dropLockView.setOnClickListener(null);
    dropLockView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
