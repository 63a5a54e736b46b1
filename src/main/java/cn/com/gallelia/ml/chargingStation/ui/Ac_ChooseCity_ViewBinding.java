/*
 * Connects the city picker's title, current-city text and city list fields to its layout, and
 * routes the back button to onBack through a debouncing click listener. unbind clears them once
 * and throws if called again.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

public class Ac_ChooseCity_ViewBinding implements Unbinder {
  private Ac_ChooseCity target;

  private View viewIvBack;

  @UiThread
  public Ac_ChooseCity_ViewBinding(final Ac_ChooseCity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNowCity = Utils.findRequiredViewAsType(source, R.id.tv_now_city, "field 'tvNowCity'", TextView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", RecyclerView.class);
    // A layout without iv_back fails here with an IllegalStateException naming method 'onBack'.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_ChooseCity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNowCity = null;
    target.llCity = null;

    // Detaching the listener stops the back view from holding the activity after unbinding.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
