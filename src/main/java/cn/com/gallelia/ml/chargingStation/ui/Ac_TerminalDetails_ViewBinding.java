/*
 * Binds an Ac_TerminalDetails screen to its layout: the constructor looks up each required view
 * inside source, stores the widgets in the screen's fields and attaches click listeners that
 * forward to the screen's onClick or OnBackClick. The five clickable views are also kept here so
 * that unbind can detach their listeners later. The calls must run in order: construct once after
 * the layout exists, then call unbind at most once, because a second call throws.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

public class Ac_TerminalDetails_ViewBinding implements Unbinder {
  /**
   * The screen being bound; set to null by unbind, and a second unbind call uses that null to
   * fail.
   */
  private Ac_TerminalDetails target;

  /**
   * Each of these holds a view that has a click listener, kept only so unbind can remove the
   * listener and drop the reference.
   */
  private View imgDropLockView;

  private View llRoseLockView;

  private View imgCodeChargeView;

  private View imgChargeView;

  private View ivBackView;

  @UiThread
  public Ac_TerminalDetails_ViewBinding(final Ac_TerminalDetails target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout change fails here at bind time rather than later as a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_chargingGunName = Utils.findRequiredViewAsType(source, R.id.tv_chargingGunName, "field 'tv_chargingGunName'", TextView.class);
    target.tv_chargingGunNo = Utils.findRequiredViewAsType(source, R.id.tv_chargingGunNo, "field 'tv_chargingGunNo'", TextView.class);
    target.tv_kw = Utils.findRequiredViewAsType(source, R.id.tv_kw, "field 'tv_kw'", TextView.class);
    target.tv_unitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unitPrice, "field 'tv_unitPrice'", TextView.class);
    target.tv_iso = Utils.findRequiredViewAsType(source, R.id.tv_iso, "field 'tv_iso'", TextView.class);
    // img_drop_lock is both stored as a field and clickable, so it is found once as a plain View
    // and then cast, sharing one lookup for both uses.
    view = Utils.findRequiredView(source, R.id.img_drop_lock, "field 'img_drop_lock' and method 'onClick'");
    target.img_drop_lock = Utils.castView(view, R.id.img_drop_lock, "field 'img_drop_lock'", ImageView.class);
    imgDropLockView = view;
    // DebouncingOnClickListener is Butterknife's listener that ignores rapid repeat clicks; every
    // clickable view here routes to the same target.onClick, which must tell the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_charging_status = Utils.findRequiredViewAsType(source, R.id.img_charging_status, "field 'img_charging_status'", ImageView.class);
    // These clickable views are not stored on the screen, only in this binding, so the screen
    // reaches them just through the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.img_code_charge, "method 'onClick'");
    imgCodeChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rose_lock, "method 'onClick'");
    llRoseLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_charge, "method 'onClick'");
    imgChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button calls OnBackClick instead of onClick, so it is kept out of the shared id
    // switch.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBackClick'");
    ivBackView = view;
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
    Ac_TerminalDetails target = this.target;
    // Reading target into a local and clearing the field before the rest of the work makes any
    // later unbind call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_chargingGunName = null;
    target.tv_chargingGunNo = null;
    target.tv_kw = null;
    target.tv_unitPrice = null;
    target.tv_iso = null;
    target.img_drop_lock = null;
    target.img_charging_status = null;

    // Listeners are removed because the anonymous listeners capture target; leaving them set would
    // keep the screen reachable through its views.
    imgDropLockView.setOnClickListener(null);
    imgDropLockView = null;
    imgCodeChargeView.setOnClickListener(null);
    imgCodeChargeView = null;
    llRoseLockView.setOnClickListener(null);
    llRoseLockView = null;
    imgChargeView.setOnClickListener(null);
    imgChargeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
