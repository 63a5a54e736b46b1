/*
 * Connects the time-share car fragment's layout views to the fragment's fields and click handlers,
 * in the ButterKnife view-binding form. The constructor looks up each view by resource id in the
 * given source view and assigns it, cast to its expected type, straight into the fragment's
 * fields. It also attaches a debouncing click listener that forwards to one of the fragment's
 * methods. Each clickable view is also kept in a private field of this class, so that unbind can
 * later null the fragment's fields, detach those listeners and drop the references, in that order.
 */
package cn.com.gallelia.ml.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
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
import cn.com.gallelia.ml.widget.FloatingMenu;

import com.baidu.mapapi.map.TextureMapView;
import com.jude.rollviewpager.RollPagerView;

/**
 * One instance serves one bind of one fragment; after unbind it holds no fragment and cannot be
 * unbound again.
 */
public class TimeShareCarFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value is how unbind detects
   * that the bindings were already cleared.
   */
  private TimeShareCarFragment target;

  /**
   * Each view-prefixed field below holds a view that got a click listener, so unbind can detach
   * it; views bound only to a fragment field are not kept here.
   */
  private View viewIvPosition;

  private View viewIvPosition2;

  private View viewRlGouserCar;

  private View viewTvCensorstate;

  private View viewIvNavigateDriving;

  private View viewRlSendCar;

  private View viewTvDetail;

  private View viewIvSearch;

  private View viewBtnGoPay;

  private View viewTvCanclecountdown;

  private View viewLlViewnetpoint;

  private View viewIvReturncar;

  private View viewIvOpendoor;

  private View viewIvClosedoor;

  private View viewIvSearchcar;

  private View viewIvCustomerserv;

  private View viewIvScanner;

  private View viewLlFeedetail;

  private View viewTvWarnRecharge;

  private View viewServiceReturnCar;

  private View viewLlNavigation;

  private View viewRlDrivingNavi;

  private View viewLlOpendoor;

  private View viewLlFindcar;

  /**
   * Must run on the UI thread with a source view that already contains every id below; a missing
   * id or a view of the wrong class makes the ButterKnife Utils helpers throw, so construction
   * fails instead of leaving a half-bound fragment.
   */
  @UiThread
  public TimeShareCarFragment_ViewBinding(final TimeShareCarFragment target, View source) {
    this.target = target;

    View view;
    // Looks up the id and casts the result to TextureMapView in one call; the quoted description
    // is only used to name the field in the exception message when the lookup or cast fails.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.baidu_mapview, "field 'mMapView'", TextureMapView.class);
    // For views that are both a field and a click target, the plain lookup comes first so the same
    // View object can be cast for the field and also stored for its listener.
    view = Utils.findRequiredView(source, R.id.iv_position, "field 'mIv_position' and method 'returnLocation'");
    // castView checks the type against ImageView and throws, naming the field and id, if the
    // layout holds some other class.
    target.mIv_position = Utils.castView(view, R.id.iv_position, "field 'mIv_position'", ImageView.class);
    // Keeping the untyped view lets unbind remove its listener even after the fragment's typed
    // field has been nulled.
    viewIvPosition = view;
    // The listener captures the constructor's final target parameter rather than this.target, so
    // it keeps a reference to the fragment until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.returnLocation();
      }
    });
    // A second position view is wired to the same returnLocation method, so a click on either view
    // behaves the same.
    view = Utils.findRequiredView(source, R.id.iv_position2, "field 'mIv_position2' and method 'returnLocation'");
    target.mIv_position2 = Utils.castView(view, R.id.iv_position2, "field 'mIv_position2'", ImageView.class);
    viewIvPosition2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.returnLocation();
      }
    });
    target.tv_searchempty = Utils.findRequiredViewAsType(source, R.id.tv_searchempty, "field 'tv_searchempty'", TextView.class);
    // The field name and the layout id differ here; the string passed in only affects the error
    // message, not which view is found.
    view = Utils.findRequiredView(source, R.id.rl_gouserCar, "field 'mUserCar_rl' and method 'findNearLimitOneParkOrCar'");
    target.mUserCar_rl = Utils.castView(view, R.id.rl_gouserCar, "field 'mUserCar_rl'", RelativeLayout.class);
    viewRlGouserCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.findNearLimitOneParkOrCar();
      }
    });
    target.mLL_needPay = Utils.findRequiredViewAsType(source, R.id.ll_needPay, "field 'mLL_needPay'", LinearLayout.class);
    // A TextView used as a button: clicks on it call goCerfiticate.
    view = Utils.findRequiredView(source, R.id.tv_censorstate, "field 'tv_censorstate' and method 'goCerfiticate'");
    target.tv_censorstate = Utils.castView(view, R.id.tv_censorstate, "field 'tv_censorstate'", TextView.class);
    viewTvCensorstate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goCerfiticate();
      }
    });
    target.tv_driving_parkname = Utils.findRequiredViewAsType(source, R.id.tv_driving_parkname, "field 'tv_driving_parkname'", TextView.class);
    target.tv_driving_distance = Utils.findRequiredViewAsType(source, R.id.tv_driving_distance, "field 'tv_driving_distance'", TextView.class);
    target.tv_driving_address = Utils.findRequiredViewAsType(source, R.id.tv_driving_address, "field 'tv_driving_address'", TextView.class);
    // One of three views wired to navigation; ll_navigation and rl_driving_navi further down call
    // the same method.
    view = Utils.findRequiredView(source, R.id.iv_navigate_driving, "field 'iv_navigate_driving' and method 'navigation'");
    target.iv_navigate_driving = Utils.castView(view, R.id.iv_navigate_driving, "field 'iv_navigate_driving'", ImageView.class);
    viewIvNavigateDriving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.navigation();
      }
    });
    target.ll_parkinfo_driving = Utils.findRequiredViewAsType(source, R.id.ll_parkinfo_driving, "field 'll_parkinfo_driving'", LinearLayout.class);
    target.mPoint = Utils.findRequiredViewAsType(source, R.id.iv_marker, "field 'mPoint'", ImageView.class);
    target.mParkInfor = Utils.findRequiredViewAsType(source, R.id.ll_parkinfo, "field 'mParkInfor'", LinearLayout.class);
    target.mOrderCarBar = Utils.findRequiredViewAsType(source, R.id.ll_ordercarbar, "field 'mOrderCarBar'", LinearLayout.class);
    // The relative layout is stored both as a fragment field and, through viewRlSendCar, as a
    // click target for sendCar.
    view = Utils.findRequiredView(source, R.id.rl_sendCar, "field 'rl_sendCar' and method 'sendCar'");
    target.rl_sendCar = Utils.castView(view, R.id.rl_sendCar, "field 'rl_sendCar'", RelativeLayout.class);
    viewRlSendCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendCar();
      }
    });
    // Two different pager types are bound: a RollPagerView for viewpager and a plain support
    // ViewPager for viewpager_simple.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", RollPagerView.class);
    target.mViewPager_simple = Utils.findRequiredViewAsType(source, R.id.viewpager_simple, "field 'mViewPager_simple'", ViewPager.class);
    target.llWarn = Utils.findRequiredViewAsType(source, R.id.ll_warn, "field 'llWarn'", LinearLayout.class);
    target.llDriving = Utils.findRequiredViewAsType(source, R.id.ll_driving, "field 'llDriving'", LinearLayout.class);
    // Bound as a CardView, so the layout element with this id must be a CardView or one of its
    // subclasses.
    target.warn2 = Utils.findRequiredViewAsType(source, R.id.cv_warn2, "field 'warn2'", CardView.class);
    target.tvWarnFee = Utils.findRequiredViewAsType(source, R.id.tv_warn_fee, "field 'tvWarnFee'", TextView.class);
    target.tvWarnDuration = Utils.findRequiredViewAsType(source, R.id.tv_warn_duration, "field 'tvWarnDuration'", TextView.class);
    target.mAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_addressDetail, "field 'mAddressDetail'", TextView.class);
    target.tv_detail2 = Utils.findRequiredViewAsType(source, R.id.tv_detail2, "field 'tv_detail2'", TextView.class);
    // tv_detail2 above is only a field, while tv_detail is both a field and the click target for
    // parkDetail.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'parkDetail'");
    target.tv_detail = Utils.castView(view, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    viewTvDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.parkDetail();
      }
    });
    target.mParkName = Utils.findRequiredViewAsType(source, R.id.tv_parkName, "field 'mParkName'", TextView.class);
    // Despite the prefix, this view is cast to TextView, so the layout must declare a TextView (or
    // subclass) for iv_search.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'search'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", TextView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.search();
      }
    });
    target.mCarPlateNo_tv = Utils.findRequiredViewAsType(source, R.id.tv_carPlateNo, "field 'mCarPlateNo_tv'", TextView.class);
    target.mCarModle = Utils.findRequiredViewAsType(source, R.id.tv_carmodle, "field 'mCarModle'", TextView.class);
    target.mRagMileage = Utils.findRequiredViewAsType(source, R.id.tv_ragmileage, "field 'mRagMileage'", TextView.class);
    target.mCountDown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'mCountDown'", TextView.class);
    // The only view cast to Button; clicks call goPay.
    view = Utils.findRequiredView(source, R.id.btn_goPay, "field 'btn_goPay' and method 'goPay'");
    target.btn_goPay = Utils.castView(view, R.id.btn_goPay, "field 'btn_goPay'", Button.class);
    viewBtnGoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goPay();
      }
    });
    // Cast to ImageView even though its id starts with tv_; clicks call cancleOrder.
    view = Utils.findRequiredView(source, R.id.tv_canclecountdown, "field 'mCancleCountDown' and method 'cancleOrder'");
    target.mCancleCountDown = Utils.castView(view, R.id.tv_canclecountdown, "field 'mCancleCountDown'", ImageView.class);
    viewTvCanclecountdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancleOrder();
      }
    });
    target.tv_useagemile = Utils.findRequiredViewAsType(source, R.id.tv_useagemile, "field 'tv_useagemile'", TextView.class);
    // A whole LinearLayout acts as the click target here, so a tap anywhere inside it calls
    // goNetPoint.
    view = Utils.findRequiredView(source, R.id.ll_viewnetpoint, "field 'llViewnetpoint' and method 'goNetPoint'");
    target.llViewnetpoint = Utils.castView(view, R.id.ll_viewnetpoint, "field 'llViewnetpoint'", LinearLayout.class);
    viewLlViewnetpoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goNetPoint();
      }
    });
    target.tvCarDetail = Utils.findRequiredViewAsType(source, R.id.tv_car_detail, "field 'tvCarDetail'", TextView.class);
    target.tvDriveprice = Utils.findRequiredViewAsType(source, R.id.tv_driveprice, "field 'tvDriveprice'", TextView.class);
    target.tv_driving_duration = Utils.findRequiredViewAsType(source, R.id.tv_driving_duration, "field 'tv_driving_duration'", TextView.class);
    // Clicks call renturnCar; a separate service_return_car view further down calls
    // serviceReturnCar.
    view = Utils.findRequiredView(source, R.id.iv_returncar, "field 'ivReturncar' and method 'renturnCar'");
    target.ivReturncar = Utils.castView(view, R.id.iv_returncar, "field 'ivReturncar'", ImageView.class);
    viewIvReturncar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.renturnCar();
      }
    });
    // Calls openDoor; the ll_opendoor layout further down calls a different method, firstOpenDoor.
    view = Utils.findRequiredView(source, R.id.iv_opendoor, "field 'ivOpendoor' and method 'openDoor'");
    target.ivOpendoor = Utils.castView(view, R.id.iv_opendoor, "field 'ivOpendoor'", ImageView.class);
    viewIvOpendoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openDoor();
      }
    });
    // The close-door view calls lockDoor.
    view = Utils.findRequiredView(source, R.id.iv_closedoor, "field 'ivClosedoor' and method 'lockDoor'");
    target.ivClosedoor = Utils.castView(view, R.id.iv_closedoor, "field 'ivClosedoor'", ImageView.class);
    viewIvClosedoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.lockDoor();
      }
    });
    // findCar is also wired to ll_findcar further down, so both views trigger the same lookup.
    view = Utils.findRequiredView(source, R.id.iv_searchcar, "field 'ivSearchcar' and method 'findCar'");
    target.ivSearchcar = Utils.castView(view, R.id.iv_searchcar, "field 'ivSearchcar'", ImageView.class);
    viewIvSearchcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.findCar();
      }
    });
    // Clicks call customerservice.
    view = Utils.findRequiredView(source, R.id.iv_customerserv, "field 'iv_customerserv' and method 'customerservice'");
    target.iv_customerserv = Utils.castView(view, R.id.iv_customerserv, "field 'iv_customerserv'", ImageView.class);
    viewIvCustomerserv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.customerservice();
      }
    });
    // Clicks call goScanner.
    view = Utils.findRequiredView(source, R.id.iv_scanner, "field 'ivScanner' and method 'goScanner'");
    target.ivScanner = Utils.castView(view, R.id.iv_scanner, "field 'ivScanner'", ImageView.class);
    viewIvScanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goScanner();
      }
    });
    // A LinearLayout used as a click target; clicks call orderRechargeDetail.
    view = Utils.findRequiredView(source, R.id.ll_feedetail, "field 'llFeedetail' and method 'orderRechargeDetail'");
    target.llFeedetail = Utils.castView(view, R.id.ll_feedetail, "field 'llFeedetail'", LinearLayout.class);
    viewLlFeedetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.orderRechargeDetail();
      }
    });
    // Clicks call warnRecharge; the other warning views above are only fields.
    view = Utils.findRequiredView(source, R.id.tv_warn_recharge, "field 'tvWarnRecharge' and method 'warnRecharge'");
    target.tvWarnRecharge = Utils.castView(view, R.id.tv_warn_recharge, "field 'tvWarnRecharge'", TextView.class);
    viewTvWarnRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.warnRecharge();
      }
    });
    // Typed with the app's own FloatingMenu widget rather than a framework class.
    target.fmShowseats = Utils.findRequiredViewAsType(source, R.id.fm_showseats, "field 'fmShowseats'", FloatingMenu.class);
    target.imgIshongbao = Utils.findRequiredViewAsType(source, R.id.iv_ishongbao, "field 'imgIshongbao'", ImageView.class);
    target.imgIshongbaowait = Utils.findRequiredViewAsType(source, R.id.iv_ishongbao_wait, "field 'imgIshongbaowait'", ImageView.class);
    target.tvChargestate = Utils.findRequiredViewAsType(source, R.id.tv_chargestate, "field 'tvChargestate'", TextView.class);
    // From here on the views are bound only to methods: the fragment gets no field for them, so
    // the only reference to each is the view field kept here for unbind.
    view = Utils.findRequiredView(source, R.id.service_return_car, "method 'serviceReturnCar'");
    viewServiceReturnCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.serviceReturnCar();
      }
    });
    // Second of three bindings to navigation.
    view = Utils.findRequiredView(source, R.id.ll_navigation, "method 'navigation'");
    viewLlNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.navigation();
      }
    });
    // Third binding to navigation; any of the three views starts it.
    view = Utils.findRequiredView(source, R.id.rl_driving_navi, "method 'navigation'");
    viewRlDrivingNavi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.navigation();
      }
    });
    // firstOpenDoor is a separate handler from the openDoor bound to iv_opendoor.
    view = Utils.findRequiredView(source, R.id.ll_opendoor, "method 'firstOpenDoor'");
    viewLlOpendoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.firstOpenDoor();
      }
    });
    // Last binding; its view field is the last one unbind clears.
    view = Utils.findRequiredView(source, R.id.ll_findcar, "method 'findCar'");
    viewLlFindcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.findCar();
      }
    });
  }

  /**
   * Marked CallSuper so any subclass that overrides unbind must still call this one, or the
   * fragment keeps its views and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy is used because the field is cleared before the fragment's fields are nulled
    // below.
    TimeShareCarFragment target = this.target;
    // A second call finds target already null and throws, so unbind must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first lets the double-unbind check above catch any later call.
    this.target = null;

    // Nulling every view field on the fragment stops it holding views after its view hierarchy is
    // gone; code in the fragment that reads these fields after unbind gets null.
    target.mMapView = null;
    target.mIv_position = null;
    target.mIv_position2 = null;
    target.tv_searchempty = null;
    target.mUserCar_rl = null;
    target.mLL_needPay = null;
    target.tv_censorstate = null;
    target.tv_driving_parkname = null;
    target.tv_driving_distance = null;
    target.tv_driving_address = null;
    target.iv_navigate_driving = null;
    target.ll_parkinfo_driving = null;
    target.mPoint = null;
    target.mParkInfor = null;
    target.mOrderCarBar = null;
    target.rl_sendCar = null;
    target.mViewPager = null;
    target.mViewPager_simple = null;
    target.llWarn = null;
    target.llDriving = null;
    target.warn2 = null;
    target.tvWarnFee = null;
    target.tvWarnDuration = null;
    target.mAddressDetail = null;
    target.tv_detail2 = null;
    target.tv_detail = null;
    target.mParkName = null;
    target.iv_search = null;
    target.mCarPlateNo_tv = null;
    target.mCarModle = null;
    target.mRagMileage = null;
    target.mCountDown = null;
    target.btn_goPay = null;
    target.mCancleCountDown = null;
    target.tv_useagemile = null;
    target.llViewnetpoint = null;
    target.tvCarDetail = null;
    target.tvDriveprice = null;
    target.tv_driving_duration = null;
    target.ivReturncar = null;
    target.ivOpendoor = null;
    target.ivClosedoor = null;
    target.ivSearchcar = null;
    target.iv_customerserv = null;
    target.ivScanner = null;
    target.llFeedetail = null;
    target.tvWarnRecharge = null;
    target.fmShowseats = null;
    target.imgIshongbao = null;
    target.imgIshongbaowait = null;
    target.tvChargestate = null;

    // Listeners are removed because each one still holds the fragment through the captured
    // constructor parameter; each view field is non-null here because the constructor set them all
    // or threw.
    viewIvPosition.setOnClickListener(null);
    viewIvPosition = null;
    viewIvPosition2.setOnClickListener(null);
    viewIvPosition2 = null;
    viewRlGouserCar.setOnClickListener(null);
    viewRlGouserCar = null;
    viewTvCensorstate.setOnClickListener(null);
    viewTvCensorstate = null;
    viewIvNavigateDriving.setOnClickListener(null);
    viewIvNavigateDriving = null;
    viewRlSendCar.setOnClickListener(null);
    viewRlSendCar = null;
    viewTvDetail.setOnClickListener(null);
    viewTvDetail = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewBtnGoPay.setOnClickListener(null);
    viewBtnGoPay = null;
    viewTvCanclecountdown.setOnClickListener(null);
    viewTvCanclecountdown = null;
    viewLlViewnetpoint.setOnClickListener(null);
    viewLlViewnetpoint = null;
    viewIvReturncar.setOnClickListener(null);
    viewIvReturncar = null;
    viewIvOpendoor.setOnClickListener(null);
    viewIvOpendoor = null;
    viewIvClosedoor.setOnClickListener(null);
    viewIvClosedoor = null;
    viewIvSearchcar.setOnClickListener(null);
    viewIvSearchcar = null;
    viewIvCustomerserv.setOnClickListener(null);
    viewIvCustomerserv = null;
    viewIvScanner.setOnClickListener(null);
    viewIvScanner = null;
    viewLlFeedetail.setOnClickListener(null);
    viewLlFeedetail = null;
    viewTvWarnRecharge.setOnClickListener(null);
    viewTvWarnRecharge = null;
    viewServiceReturnCar.setOnClickListener(null);
    viewServiceReturnCar = null;
    viewLlNavigation.setOnClickListener(null);
    viewLlNavigation = null;
    viewRlDrivingNavi.setOnClickListener(null);
    viewRlDrivingNavi = null;
    viewLlOpendoor.setOnClickListener(null);
    viewLlOpendoor = null;
    viewLlFindcar.setOnClickListener(null);
    viewLlFindcar = null;
  }
}
