/*
 * Connects Ac_Evaluation to its layout: the constructor looks up the title, rating text, rating
 * bar and banner views, all of which must exist, and stores them in the activity's fields. It also
 * routes clicks on the back icon and the submit button to OnBackClick. unbind reverses this once,
 * clearing the fields and both listeners.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

import com.zhouwei.mzbanner.MZBannerView;

public class Ac_Evaluation_ViewBinding implements Unbinder {
  private Ac_Evaluation target;

  /**
   * Kept so unbind can detach the listeners from the back and submit views.
   */
  private View backView;

  private View commitView;

  @UiThread
  public Ac_Evaluation_ViewBinding(final Ac_Evaluation target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBackClick'");
    backView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the current one has been
    // handled, so a fast double tap does not call OnBackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBackClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'OnBackClick'");
    commitView = view;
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
    Ac_Evaluation target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_rating = null;
    target.ratingBar = null;
    target.mMZBanner = null;

    // Once the listeners are removed, a later click on back or submit no longer reaches the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
