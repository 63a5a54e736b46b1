/*
 * Connects the car-row ViewHolder to its views. The constructor looks up each view by id in the
 * row and stores it in the holder's field, failing at once if a required view is missing or has
 * the wrong type. It also routes taps on the daily-rent button to the holder's dailyRent. unbind
 * reverses this by clearing the fields and the listener, and a second call throws.
 */
package cn.com.gallelia.dayrent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.dayrent.R;

public class EveryTypeCarListFragment$ViewHolder_ViewBinding implements Unbinder {
  private EveryTypeCarListFragment.ViewHolder target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View dailyRentView;

  @UiThread
  public EveryTypeCarListFragment$ViewHolder_ViewBinding(
      final EveryTypeCarListFragment.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivCaricon = Utils.findRequiredViewAsType(source, R.id.iv_caricon, "field 'ivCaricon'", ImageView.class);
    target.tvCarbrand = Utils.findRequiredViewAsType(source, R.id.tv_carbrand, "field 'tvCarbrand'", TextView.class);
    target.tvConfiguration = Utils.findRequiredViewAsType(source, R.id.tv_configuration, "field 'tvConfiguration'", TextView.class);
    target.tvAverage_daily = Utils.findRequiredViewAsType(source, R.id.tv_average_daily, "field 'tvAverage_daily'", TextView.class);
    target.tv_averageRental = Utils.findRequiredViewAsType(source, R.id.tv_averageRental, "field 'tv_averageRental'", TextView.class);
    // The button is fetched untyped first so the same view can be cast into the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.btn_dailyrent, "field 'btnDailyrent' and method 'dailyRent'");
    target.btnDailyrent = Utils.castView(view, R.id.btn_dailyrent, "field 'btnDailyrent'", TextView.class);
    dailyRentView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so one burst of
    // taps opens the price calendar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.dailyRent();
      }
    });
    target.ll_day = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'll_day'", LinearLayout.class);
    target.ll_monty = Utils.findRequiredViewAsType(source, R.id.ll_monty, "field 'll_monty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryTypeCarListFragment.ViewHolder target = this.target;
    // Clearing target first marks the binding as used, so a repeated unbind fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCaricon = null;
    target.tvCarbrand = null;
    target.tvConfiguration = null;
    target.tvAverage_daily = null;
    target.tv_averageRental = null;
    target.btnDailyrent = null;
    target.ll_day = null;
    target.ll_monty = null;

    // Removing the listener drops its reference to the holder along with the view.
    dailyRentView.setOnClickListener(null);
    dailyRentView = null;
  }
}
