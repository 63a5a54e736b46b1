/*
 * Connects a DayRentCarFragment to the views of its inflated layout, and later disconnects it. The
 * constructor looks up each view by resource id in the source view and stores it in the fragment's
 * fields. It also attaches debounced click listeners that call six fragment methods, and keeps
 * those six views here. unbind reverses this: it nulls the fragment's view fields, removes the
 * listeners and drops its own references. It can only follow the constructor, and it can run only
 * once.
 */
package cn.com.gallelia.ml.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

import com.baidu.mapapi.map.MapView;
import com.kyleduo.switchbutton.SwitchButton;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Binds the day-rent screen's views and its six click handlers. unbind may run only once.
 */
public class DayRentCarFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private DayRentCarFragment target;

  /**
   * Each of these six fields holds a view that was given a click listener, so unbind can remove
   * that listener without looking the view up again.
   */
  private View viewIvLacation;

  private View viewLlTakecarTime;

  private View viewLlReturncarTime;

  private View viewRlSelectTcPoint;

  private View viewRlSelectRcPoint;

  private View viewBtnSelectcar;

  /**
   * Must run on the UI thread. Each required lookup throws if the id is absent from source or the
   * view has another type. The exception names the quoted field, so a layout missing any of these
   * ids stops binding partway through.
   */
  @UiThread
  public DayRentCarFragment_ViewBinding(final DayRentCarFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the fragment field, stored in
    // the matching field here and then given its listener.
    View view;
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.rcy_consulting = Utils.findRequiredViewAsType(source, R.id.rcy_consulting, "field 'rcy_consulting'", RecyclerView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.baidu_mapview, "field 'mMapView'", MapView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.ivMarker = Utils.findRequiredViewAsType(source, R.id.iv_marker, "field 'ivMarker'", ImageView.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", MZBannerView.class);
    target.llDaycontralbar = Utils.findRequiredViewAsType(source, R.id.ll_daycontralbar, "field 'llDaycontralbar'", LinearLayout.class);
    target.tv_city2 = Utils.findRequiredViewAsType(source, R.id.tv_city2, "field 'tv_city2'", TextView.class);
    target.tvTakecarMouth = Utils.findRequiredViewAsType(source, R.id.tv_takecar_mouth, "field 'tvTakecarMouth'", TextView.class);
    target.ivToright = Utils.findRequiredViewAsType(source, R.id.iv_toright, "field 'ivToright'", ImageView.class);
    target.tvTakecarWeek = Utils.findRequiredViewAsType(source, R.id.tv_takecar_week, "field 'tvTakecarWeek'", TextView.class);
    target.tvTakecarParkname = Utils.findRequiredViewAsType(source, R.id.tv_takecar_parkname, "field 'tvTakecarParkname'", TextView.class);
    // The description names both the field and the click method, so an error for a missing view
    // points at both.
    view = Utils.findRequiredView(source, R.id.ll_takecar_time, "field 'llTakecarTime' and method 'selectTakeCarTime'");
    target.llTakecarTime = Utils.castView(view, R.id.ll_takecar_time, "field 'llTakecarTime'", LinearLayout.class);
    viewLlTakecarTime = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap reaches selectTakeCarTime once. The other five listeners work the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTakeCarTime();
      }
    });
    target.tvUsecarTime = Utils.findRequiredViewAsType(source, R.id.tv_usecar_time, "field 'tvUsecarTime'", TextView.class);
    target.dayTakecarPoint = Utils.findRequiredViewAsType(source, R.id.day_takecar_point, "field 'dayTakecarPoint'", ImageView.class);
    target.dayReturncarPoint = Utils.findRequiredViewAsType(source, R.id.day_returncar_point, "field 'dayReturncarPoint'", ImageView.class);
    target.tvReturncarMonth = Utils.findRequiredViewAsType(source, R.id.tv_returncar_month, "field 'tvReturncarMonth'", TextView.class);
    target.ivToright2 = Utils.findRequiredViewAsType(source, R.id.iv_toright2, "field 'ivToright2'", ImageView.class);
    target.tvReturncarWeek = Utils.findRequiredViewAsType(source, R.id.tv_returncar_week, "field 'tvReturncarWeek'", TextView.class);
    target.tvReturncarParkname = Utils.findRequiredViewAsType(source, R.id.tv_returncar_parkname, "field 'tvReturncarParkname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_returncar_time, "field 'llReturncarTime' and method 'selectReturnCarTime'");
    target.llReturncarTime = Utils.castView(view, R.id.ll_returncar_time, "field 'llReturncarTime'", LinearLayout.class);
    viewLlReturncarTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectReturnCarTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_selectcar, "field 'btnSelectcar' and method 'goSelectCarActivity'");
    target.btnSelectcar = Utils.castView(view, R.id.btn_selectcar, "field 'btnSelectcar'", Button.class);
    viewBtnSelectcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSelectCarActivity();
      }
    });
    // The two switch buttons are bound without a click method.
    target.sb_take = Utils.findRequiredViewAsType(source, R.id.sb_take, "field 'sb_take'", SwitchButton.class);
    target.sb_return = Utils.findRequiredViewAsType(source, R.id.sb_return, "field 'sb_return'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.iv_lacation, "field 'ivLacation' and method 'returnLocation'");
    target.ivLacation = Utils.castView(view, R.id.iv_lacation, "field 'ivLacation'", ImageView.class);
    viewIvLacation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_tc_point, "field 'rlSelectTcPoint' and method 'goTakeCarPointListActivity'");
    target.rlSelectTcPoint = Utils.castView(view, R.id.rl_select_tc_point, "field 'rlSelectTcPoint'", RelativeLayout.class);
    viewRlSelectTcPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTakeCarPointListActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_rc_point, "field 'rlSelectRcPoint' and method 'goReturnCarPointListActivity'");
    target.rlSelectRcPoint = Utils.castView(view, R.id.rl_select_rc_point, "field 'rlSelectRcPoint'", RelativeLayout.class);
    viewRlSelectRcPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goReturnCarPointListActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy, so the fragment's fields can still be cleared after this.target has been
    // reset.
    DayRentCarFragment target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are cleared, so the binding counts as spent even if a later step
    // throws.
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be released while the
    // fragment object lives on. Fragment code that reads these fields after this point gets null.
    target.mMZBanner = null;
    target.rcy_consulting = null;
    target.mMapView = null;
    target.tv_city = null;
    target.ivMarker = null;
    target.banner2 = null;
    target.llDaycontralbar = null;
    target.tv_city2 = null;
    target.tvTakecarMouth = null;
    target.ivToright = null;
    target.tvTakecarWeek = null;
    target.tvTakecarParkname = null;
    target.llTakecarTime = null;
    target.tvUsecarTime = null;
    target.dayTakecarPoint = null;
    target.dayReturncarPoint = null;
    target.tvReturncarMonth = null;
    target.ivToright2 = null;
    target.tvReturncarWeek = null;
    target.tvReturncarParkname = null;
    target.llReturncarTime = null;
    target.btnSelectcar = null;
    target.sb_take = null;
    target.sb_return = null;
    target.ivLacation = null;
    target.rlSelectTcPoint = null;
    target.rlSelectRcPoint = null;

    // Each listener still refers to the fragment through target, so it is detached from its view
    // before the view reference here is dropped.
    viewIvLacation.setOnClickListener(null);
    viewIvLacation = null;
    viewLlTakecarTime.setOnClickListener(null);
    viewLlTakecarTime = null;
    viewLlReturncarTime.setOnClickListener(null);
    viewLlReturncarTime = null;
    viewRlSelectTcPoint.setOnClickListener(null);
    viewRlSelectTcPoint = null;
    viewRlSelectRcPoint.setOnClickListener(null);
    viewRlSelectRcPoint = null;
    viewBtnSelectcar.setOnClickListener(null);
    viewBtnSelectcar = null;
  }
}
