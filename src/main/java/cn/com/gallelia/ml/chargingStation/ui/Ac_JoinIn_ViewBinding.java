/*
 * Binds Ac_JoinIn's four text views from the inflated layout and routes clicks on the back icon,
 * the type field and the join button to its single OnBackClick handler. Each click listener is a
 * DebouncingOnClickListener, which suppresses rapid repeat taps. unbind clears the fields and
 * listeners and may be called only once.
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

public class Ac_JoinIn_ViewBinding implements Unbinder {
  private Ac_JoinIn target;

  /**
   * Click-source views are kept here so unbind can detach their listeners; the back icon and join
   * button are not stored on the activity.
   */
  private View viewBack;

  private View viewJoinType;

  private View viewJoin;

  @UiThread
  public Ac_JoinIn_ViewBinding(final Ac_JoinIn target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    // tv_joinType is both a bound field and a click source, so the view is looked up once, cast
    // for the field, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_joinType, "field 'tv_joinType' and method 'OnBackClick'");
    target.tv_joinType = Utils.castView(view, R.id.tv_joinType, "field 'tv_joinType'", TextView.class);
    viewJoinType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnBackClick(clicked);
      }
    });
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnBackClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bth_join, "method 'OnBackClick'");
    viewJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnBackClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_JoinIn target = this.target;
    // target is set to null on the first call, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_model = null;
    target.tv_joinType = null;
    target.tv_remark = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // callbacks.
    viewJoinType.setOnClickListener(null);
    viewJoinType = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewJoin.setOnClickListener(null);
    viewJoin = null;
  }
}
