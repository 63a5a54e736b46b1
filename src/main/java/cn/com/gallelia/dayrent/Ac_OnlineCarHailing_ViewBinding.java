/*
 * Connects Ac_OnlineCarHailing's annotated fields to views found under the given root and routes
 * taps on the back and landline views to onClick and onCallClick. Both clickable views are kept in
 * fields so unbind can detach their listeners later. unbind nulls every bound field and may run
 * only once.
 */
package cn.com.gallelia.dayrent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhouwei.mzbanner.MZBannerView;

public class Ac_OnlineCarHailing_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are gone.
   */
  private Ac_OnlineCarHailing target;

  private View view2131689631;

  private View view2131689626;

  @UiThread
  public Ac_OnlineCarHailing_ViewBinding(final Ac_OnlineCarHailing target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change shows up at bind time rather than as a later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.img_car = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'img_car'", ImageView.class);
    target.tv_carModelName = Utils.findRequiredViewAsType(source, R.id.tv_carModelName, "field 'tv_carModelName'", TextView.class);
    target.tv_gearBox = Utils.findRequiredViewAsType(source, R.id.tv_gearBox, "field 'tv_gearBox'", TextView.class);
    target.tv_averageRental = Utils.findRequiredViewAsType(source, R.id.tv_averageRental, "field 'tv_averageRental'", TextView.class);
    target.tv_lease = Utils.findRequiredViewAsType(source, R.id.tv_lease, "field 'tv_lease'", TextView.class);
    target.tv_deposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tv_deposit'", TextView.class);
    target.tv_landline = Utils.findRequiredViewAsType(source, R.id.tv_landline, "field 'tv_landline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131689631 = view;
    // DebouncingOnClickListener drops taps that follow too quickly, so a double tap cannot finish
    // the screen or open the dialer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_land, "method 'onCallClick'");
    view2131689626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_OnlineCarHailing target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mMZBanner = null;
    target.img_car = null;
    target.tv_carModelName = null;
    target.tv_gearBox = null;
    target.tv_averageRental = null;
    target.tv_lease = null;
    target.tv_deposit = null;
    target.tv_landline = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view2131689631.setOnClickListener(null);
    view2131689631 = null;
    view2131689626.setOnClickListener(null);
    view2131689626 = null;
  }
}
