/*
 * Binds the views of an Ac_AddCars instance. The constructor finds each required view in source by
 * id and stores it in the activity's matching field. For eight views it also attaches a
 * DebouncingOnClickListener that forwards taps to target.onClick. Each clickable view is also kept
 * in a field here so unbind can remove its listener. unbind clears the activity's view fields and
 * the listeners, and a second call throws IllegalStateException.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

import com.zhouwei.mzbanner.MZBannerView;

public class Ac_AddCars_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null then marks the bindings as cleared.
   */
  private Ac_AddCars target;

  /**
   * These references exist only so unbind can detach each listener.
   */
  private View view2131689640;

  private View view2131689639;

  private View view2131689641;

  private View view2131689642;

  private View view2131690004;

  private View view2131689645;

  private View view2131689636;

  private View view2131689637;

  @UiThread
  public Ac_AddCars_ViewBinding(final Ac_AddCars target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_seed, "field 'tv_seed' and method 'onClick'");
    target.tv_seed = Utils.castView(view, R.id.tv_seed, "field 'tv_seed'", TextView.class);
    view2131689640 = view;
    // The debouncing listener suppresses a rapid repeat click, so a double tap on any bound view
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_keyboard, "field 'rel_keyboard' and method 'onClick'");
    target.rel_keyboard = Utils.castView(view, R.id.rel_keyboard, "field 'rel_keyboard'", RelativeLayout.class);
    view2131689639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", TextView.class);
    view2131689641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The banner, title, model label and both edit fields get no click listener.
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    view = Utils.findRequiredView(source, R.id.img_drivingLicense, "field 'img_drivingLicense' and method 'onClick'");
    target.img_drivingLicense = Utils.castView(view, R.id.img_drivingLicense, "field 'img_drivingLicense'", ImageView.class);
    view2131689642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_drivingLicenseCopy, "field 'img_drivingLicenseCopy' and method 'onClick'");
    target.img_drivingLicenseCopy = Utils.castView(view, R.id.img_drivingLicenseCopy, "field 'img_drivingLicenseCopy'", ImageView.class);
    view2131690004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_vehicleModel = Utils.findRequiredViewAsType(source, R.id.edt_vehicleModel, "field 'edt_vehicleModel'", EditText.class);
    target.edt_vehicleBrand = Utils.findRequiredViewAsType(source, R.id.edt_vehicleBrand, "field 'edt_vehicleBrand'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cbx_charging, "field 'cbxCharging' and method 'onClick'");
    target.cbxCharging = Utils.castView(view, R.id.cbx_charging, "field 'cbxCharging'", CheckBox.class);
    view2131689645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbx_stop_car, "field 'cbxStopCar' and method 'onClick'");
    target.cbxStopCar = Utils.castView(view, R.id.cbx_stop_car, "field 'cbxStopCar'", CheckBox.class);
    view2131689636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131689637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_AddCars target = this.target;
    // Guards against a second unbind, which would otherwise dereference views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding views after unbinding.
    target.tv_title = null;
    target.tv_seed = null;
    target.rel_keyboard = null;
    target.tv_model = null;
    target.btn_commit = null;
    target.mMZBanner = null;
    target.img_drivingLicense = null;
    target.img_drivingLicenseCopy = null;
    target.edt_vehicleModel = null;
    target.edt_vehicleBrand = null;
    target.cbxCharging = null;
    target.cbxStopCar = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    view2131689640.setOnClickListener(null);
    view2131689640 = null;
    view2131689639.setOnClickListener(null);
    view2131689639 = null;
    view2131689641.setOnClickListener(null);
    view2131689641 = null;
    view2131689642.setOnClickListener(null);
    view2131689642 = null;
    view2131690004.setOnClickListener(null);
    view2131690004 = null;
    view2131689645.setOnClickListener(null);
    view2131689645 = null;
    view2131689636.setOnClickListener(null);
    view2131689636 = null;
    view2131689637.setOnClickListener(null);
    view2131689637 = null;
  }
}
