/*
 * Attaches Ac_AboutUs to its layout. The constructor stores the title text view in the activity
 * and routes back-button clicks through a debouncing listener to OnBackClick. unbind clears both,
 * and a second call throws IllegalStateException.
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

public class Ac_AboutUs_ViewBinding implements Unbinder {
  private Ac_AboutUs target;

  /**
   * Kept only so unbind can remove the listener from the back button.
   */
  private View viewBack;

  @UiThread
  public Ac_AboutUs_ViewBinding(final Ac_AboutUs target, View source) {
    this.target = target;

    View view;
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBackClick'");
    viewBack = view;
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
    Ac_AboutUs target = this.target;
    // A null target means unbind already ran, because the next line clears it on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_model = null;

    // The anonymous listener captures the activity, so removing it drops that view's reference
    // back to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
