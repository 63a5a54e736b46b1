/*
 * Shows the time-share car home screen: a map of nearby cars and parks, an info bar for the picked
 * car or park, and an order bar for the member's current order. refreshData drives most updates:
 * it centres the map, then requests nearby cars and parks, certification status and the current
 * order. Each reply goes through callback, which drops it once the fragment is detached, and ends
 * in showAround, the certification badge or showOrder. The fields order, orderNo and selectedPark
 * are shared by the click handlers, and showOrderBar must run after each change to choose which
 * bars show. Door, lock and return commands go through the presenter, and the photo steps resume
 * through events 19 and 20.
 */
package cn.com.gallelia.ml.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.fs_app.activities.NetPointActivity;
import cn.com.gallelia.fs_app.activities.ParkListActivity;
import cn.com.gallelia.fs_app.activities.ScannerActivity;
import cn.com.gallelia.fs_app.activities.UploadCarPhotoActivity;
import cn.com.gallelia.fs_factory.rental.CarOrderContract;
import cn.com.gallelia.fs_factory.rental.CarOrderPresenterImpl;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.activity.IdCertificateActivity;
import cn.com.gallelia.ml.activity.RechargeActivity;
import cn.com.gallelia.ml.activity.SendCarServiceActivity;
import cn.com.gallelia.ml.chargingStation.utils.MapNavigator;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.BaseFragment;
import cn.com.gallelia.ml.common.bean.BlueToothReturnCarBean;
import cn.com.gallelia.ml.common.bean.CarStatusBean;
import cn.com.gallelia.ml.common.bean.ParkBean;
import cn.com.gallelia.ml.common.bean.ReturnCarBean;
import cn.com.gallelia.ml.common.bean.ServiceOrderModel;
import cn.com.gallelia.ml.common.event.MessageEvent;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.widget.FloatingMenu;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.jude.rollviewpager.RollPagerView;
import org.greenrobot.eventbus.EventBus;
import cn.com.gallelia.fs_factory.remote.CarParkRequests;
import cn.com.gallelia.fs_factory.remote.CarRequests;
import cn.com.gallelia.ml.activity.TripOrderActivity;
import cn.com.gallelia.ml.common.bean.AroundParkBean;
import cn.com.gallelia.ml.common.bean.CarVoBean;
import cn.com.gallelia.ml.common.map.DistanceUtil;
import cn.com.gallelia.ml.common.bean.GetCarAndParkBean;
import cn.com.gallelia.ml.common.bean.GetNearLimitOneBean;
import cn.com.gallelia.ml.common.bean.GetNowadayOrderBean;
import cn.com.gallelia.ml.common.bean.MemberStatus;
import cn.com.gallelia.ml.common.bean.ServiceReturnCarModel;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.factory.api.OrderRequests;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import java.util.ArrayList;
import java.util.List;

/**
 * 分时租车首页：地图上的车辆与网点、找网点、还车网点与扫码用车入口。
 * 进行中的订单（order/getNowadayOrder.do）显示在订单栏：开关车门、寻车、费用明细、取消、拍照还车、支付
 */
public class TimeShareCarFragment extends BaseFragment implements CarOrderContract.CarOrderView {

    @BindView(R.id.baidu_mapview)
    TextureMapView mMapView;
    @BindView(R.id.iv_position)
    ImageView mIv_position;
    @BindView(R.id.iv_position2)
    ImageView mIv_position2;
    @BindView(R.id.tv_searchempty)
    TextView tv_searchempty;
    @BindView(R.id.rl_gouserCar)
    RelativeLayout mUserCar_rl;
    @BindView(R.id.ll_needPay)
    LinearLayout mLL_needPay;
    @BindView(R.id.tv_censorstate)
    TextView tv_censorstate;
    @BindView(R.id.tv_driving_parkname)
    TextView tv_driving_parkname;
    @BindView(R.id.tv_driving_distance)
    TextView tv_driving_distance;
    @BindView(R.id.tv_driving_address)
    TextView tv_driving_address;
    @BindView(R.id.iv_navigate_driving)
    ImageView iv_navigate_driving;
    @BindView(R.id.ll_parkinfo_driving)
    LinearLayout ll_parkinfo_driving;
    @BindView(R.id.iv_marker)
    ImageView mPoint;
    @BindView(R.id.ll_parkinfo)
    LinearLayout mParkInfor;
    @BindView(R.id.ll_ordercarbar)
    LinearLayout mOrderCarBar;
    @BindView(R.id.rl_sendCar)
    RelativeLayout rl_sendCar;
    @BindView(R.id.viewpager)
    RollPagerView mViewPager;
    @BindView(R.id.viewpager_simple)
    ViewPager mViewPager_simple;
    @BindView(R.id.ll_warn)
    LinearLayout llWarn;
    @BindView(R.id.ll_driving)
    LinearLayout llDriving;
    @BindView(R.id.cv_warn2)
    CardView warn2;
    @BindView(R.id.tv_warn_fee)
    TextView tvWarnFee;
    @BindView(R.id.tv_warn_duration)
    TextView tvWarnDuration;
    @BindView(R.id.tv_addressDetail)
    TextView mAddressDetail;
    @BindView(R.id.tv_detail2)
    TextView tv_detail2;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_parkName)
    TextView mParkName;
    @BindView(R.id.iv_search)
    TextView iv_search;
    @BindView(R.id.tv_carPlateNo)
    TextView mCarPlateNo_tv;
    @BindView(R.id.tv_carmodle)
    TextView mCarModle;
    @BindView(R.id.tv_ragmileage)
    TextView mRagMileage;
    @BindView(R.id.tv_countdown)
    TextView mCountDown;
    @BindView(R.id.btn_goPay)
    Button btn_goPay;
    @BindView(R.id.tv_canclecountdown)
    ImageView mCancleCountDown;
    @BindView(R.id.tv_useagemile)
    TextView tv_useagemile;
    @BindView(R.id.ll_viewnetpoint)
    LinearLayout llViewnetpoint;
    @BindView(R.id.tv_car_detail)
    TextView tvCarDetail;
    @BindView(R.id.tv_driveprice)
    TextView tvDriveprice;
    @BindView(R.id.tv_driving_duration)
    TextView tv_driving_duration;
    @BindView(R.id.iv_returncar)
    ImageView ivReturncar;
    @BindView(R.id.iv_opendoor)
    ImageView ivOpendoor;
    @BindView(R.id.iv_closedoor)
    ImageView ivClosedoor;
    @BindView(R.id.iv_searchcar)
    ImageView ivSearchcar;
    @BindView(R.id.iv_customerserv)
    ImageView iv_customerserv;
    @BindView(R.id.iv_scanner)
    ImageView ivScanner;
    @BindView(R.id.ll_feedetail)
    LinearLayout llFeedetail;
    @BindView(R.id.tv_warn_recharge)
    TextView tvWarnRecharge;
    @BindView(R.id.fm_showseats)
    FloatingMenu fmShowseats;
    @BindView(R.id.iv_ishongbao)
    ImageView imgIshongbao;
    @BindView(R.id.iv_ishongbao_wait)
    ImageView imgIshongbaowait;
    @BindView(R.id.tv_chargestate)
    TextView tvChargestate;

    /**
     * MainActivity 版本检查结束后发 what 0：刷新地图与订单
     */
    public Handler handler = new Handler() {
        // Runs on the thread whose looper created the handler.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message that arrives before the views are bound finds mMapView null and is
            // ignored.
            if (msg.what == 0 && mMapView != null) {
                refreshData();
            }
        }
    };

    /**
     * Controller of mMapView, set in initWidget. Every marker and camera move goes through it, so
     * it must be set before showAround or moveMapTo runs.
     */
    private BaiduMap baiduMap;
    /** 进行中的订单（预订、用车中或待支付），没有时为 null */
    private GetNowadayOrderBean order;
    /** 进行中的订单号 */
    private String orderNo;
    /** 从网点列表、地图或最近网点选中的网点 */
    private ParkBean selectedPark;
    /**
     * Markers added by addMarker. showAround removes them all before adding a new set, so repeated
     * refreshes do not pile markers up.
     */
    private final List<Overlay> markers = new ArrayList<>();
    /** 地图上的网点 */
    private List<AroundParkBean> parksAround = new ArrayList<>();

    /**
     * The door, lock and return handlers below reach this presenter through the inherited
     * presenter field, cast to CarOrderPresenter.
     */
    @Override
    protected CarOrderContract.CarOrderPresenter createPresenter() {
        return new CarOrderPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_time_share_car;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        baiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        // Each marker carries its bean under the "item" key (see addMarker). A car opens the car
        // info, and any other item is treated as a park. Returning true marks the click as
        // handled.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Object item = marker.getExtraInfo().getSerializable("item");
                if (item instanceof CarVoBean) {
                    showCar((CarVoBean) item);
                } else {
                    showPark((AroundParkBean) item);
                }
                return true;
            }
        });
        // Before any order has loaded, orderNo is null, so this first call shows the find-car
        // entry and hides the order bar.
        showOrderBar();
    }

    /** 定位已就绪时告诉 MainActivity（事件 0：首次使用的引导；之后的事件 0 刷新本页） */
    @Override
    protected void initData() {
        super.initData();
        refreshData();
        // Without a location fix, no event is posted.
        if (currentLatLng() != null) {
            EventBus.getDefault().post(new MessageEvent(0, true));
        }
    }

    /**
     * Hook for a parsed reply, whether it succeeded or not. Lambdas and method references such as
     * showAround supply it.
     */
    private interface Reply<T> {
        void show(RspModel<T> model);
    }

    /** 回复只在页面还在时交给 reply；网络错误与登录失效交给基类 */
    private <T> DataSource.Callback<RspModel<T>> callback(final Reply<T> reply) {
        // A fresh callback is made per request. Both successful and failed replies go to reply,
        // which checks model.success() itself.
        return new DataSource.Callback<RspModel<T>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<T> model) {
                if (isAdded()) {
                    reply.show(model);
                }
            }

            @Override
            public void onDataNetError(int stringRes) {
                if (isAdded()) {
                    showNetError(stringRes);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (isAdded()) {
                    onTokenExpired(msg);
                }
            }
        };
    }

    private String memberNo() {
        // Read on every call, so each request uses the member number stored at that moment. An
        // empty string is sent when none is stored.
        return SPUtil.getString("memberNo", "");
    }

    /**
     * 地图回到当前位置并加载周围的车辆与网点、认证状态和进行中的订单
     */
    public void refreshData() {
        // Moves the camera first, and only when a location fix exists.
        returnLocation();
        LatLng here = currentLatLng();
        if (here != null) {
            // City and province are copied from the location once, the first time cityName is
            // still null.
            if (Application.instance.cityName == null) {
                Application.instance.cityName = Application.instance.location.getCity();
                Application.instance.province = Application.instance.location.getProvince();
            }
            // Coordinates are sent as strings, longitude first. The reply goes to showAround.
            CarParkRequests.getCarsAndParksAround(NetRequestParam.of(new String[]{"longitude", "latitude"}, String.valueOf(here.longitude), String.valueOf(here.latitude)),
                    this.<GetCarAndParkBean>callback(this::showAround));
        }
        CarRequests.getMemberStatus(NetRequestParam.of(new String[]{"memberNo"}, memberNo()), this.<MemberStatus>callback(model -> {
            // The badge that links to certification shows on a successful reply whose censorStatus
            // is anything but 1. A failed reply hides it.
            tv_censorstate.setVisibility(model.success() && model.getData().getCensorStatus() != 1 ? View.VISIBLE : View.GONE);
        }));
        OrderRequests.getNowadayOrder(NetRequestParam.of(new String[]{"memberNo"}, memberNo()), this.<GetNowadayOrderBean>callback(this::showOrder));
    }

    /** 车辆与网点标注；附近都没有时提示 */
    private void showAround(RspModel<GetCarAndParkBean> model) {
        // Old markers leave the map before the reply is checked, so a failed reply leaves the map
        // without markers.
        for (Overlay marker : markers) {
            marker.remove();
        }
        markers.clear();
        // On failure the empty-result text shows, and parksAround keeps its previous list.
        tv_searchempty.setVisibility(model.success() ? View.GONE : View.VISIBLE);
        if (!model.success()) {
            return;
        }
        // Cars are added first, then parks. The bean passed in becomes the marker's extra, so the
        // click listener knows which info to show.
        for (CarVoBean car : model.getData().getCarList()) {
            addMarker(car.getLatitude(), car.getLongitude(), R.drawable.icon_cardefault, car);
        }
        // Replaced only on success. onActivityResult searches this list by parkNo.
        parksAround = model.getData().getParkList();
        for (AroundParkBean park : parksAround) {
            addMarker(park.getLatitude(), park.getLongitude(), R.drawable.day_marker_normal, park);
        }
    }

    private void addMarker(double latitude, double longitude, int icon, java.io.Serializable item) {
        // The bean goes into the Bundle under "item", which is why items must be Serializable.
        Bundle extra = new Bundle();
        extra.putSerializable("item", item);
        markers.add(baiduMap.addOverlay(new MarkerOptions().position(new LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory.fromResource(icon)).extraInfo(extra)));
    }

    private String distanceText(double latitude, double longitude) {
        LatLng here = currentLatLng();
        // Empty when there is no fix. Otherwise it is "距您" followed by the formatted distance
        // between the point and the user.
        return here == null ? "" : "距您" + DistanceUtil.formatDistance(new LatLng(latitude, longitude), here);
    }

    /** 网点信息栏显示一辆车 */
    private void showCar(CarVoBean car) {
        // The car info reuses the park bar's views. The name line shows plate, brand and model,
        // and the address line shows range; for example, a range of 120 gives "续航120km".
        mParkName.setText(car.getCarPlateNo() + "  " + car.getCarBrandName() + car.getCarModelName());
        mAddressDetail.setText("续航" + car.getRangeMileage() + "km");
        tv_detail2.setText(distanceText(car.getLatitude(), car.getLongitude()));
        // The park detail link is hidden for a car.
        tv_detail.setVisibility(View.GONE);
        // A new ParkBean holding only the car's coordinates, as strings. navigation and
        // findNearLimitOneParkOrCar read them back.
        selectedPark = new ParkBean();
        selectedPark.setLatitude(String.valueOf(car.getLatitude()));
        selectedPark.setLongitude(String.valueOf(car.getLongitude()));
        mParkInfor.setVisibility(View.VISIBLE);
        // While an order is active, showOrderBar hides the info bar that was just made visible.
        showOrderBar();
    }

    /** 网点信息栏（用车中为导航到还车网点栏）显示一个网点 */
    private void showPark(AroundParkBean park) {
        mParkName.setText(park.getParkName());
        mAddressDetail.setText(park.getAddressDetail());
        // For example, carNum 3 gives "3辆车可用  " followed by the distance text.
        tv_detail2.setText(park.getCarNum() + "辆车可用  " + distanceText(park.getLatitude(), park.getLongitude()));
        // The same park is written into the driving bar, which showOrderBar shows only while the
        // order status is 1.
        tv_driving_parkname.setText(park.getParkName());
        tv_driving_address.setText(park.getAddressDetail());
        tv_driving_distance.setText(distanceText(park.getLatitude(), park.getLongitude()));
        tv_detail.setVisibility(View.VISIBLE);
        selectedPark = new ParkBean();
        selectedPark.setLatitude(String.valueOf(park.getLatitude()));
        selectedPark.setLongitude(String.valueOf(park.getLongitude()));
        // Only a park selection carries a park number; showCar leaves it unset.
        selectedPark.setParkNo(park.getParkNo());
        mParkInfor.setVisibility(View.VISIBLE);
        showOrderBar();
    }

    /** 订单栏：车辆、计时与费用、提醒；code 3 表示没有进行中的订单 */
    private void showOrder(RspModel<GetNowadayOrderBean> model) {
        // Any other failure shows a toast and leaves the previous order state unchanged. Code 3
        // falls through and clears it.
        if (!model.success() && model.getCode() != 3) {
            CommUtil.showToast(context, model.getMsg());
            return;
        }
        order = model.success() ? model.getData() : null;
        // orderNo is non-null only when order is, so code that has checked orderNo can read order.
        orderNo = order == null ? null : order.getOrderNo();
        if (order != null) {
            mCarPlateNo_tv.setText(order.getCarPlateNo());
            mCarModle.setText(order.getCarModelName());
            // Vehicle type 2 shows fuel as a percentage, for example power 60 gives "油量60%". Other
            // types show range in km.
            mRagMileage.setText(order.getVehicleType() == 2 ? "油量" + order.getPower() + "%" : "续航" + order.getRangeMileage() + "km");
            tvDriveprice.setText(order.getDrivePrice());
            imgIshongbao.setVisibility("1".equals(order.getIsCarRedPakcet()) ? View.VISIBLE : View.GONE);
            // The cancel icon appears only for order status 0.
            mCancleCountDown.setVisibility(order.getOrderStatus() == 0 ? View.VISIBLE : View.GONE);
            showTrip(order);
            llWarn.setVisibility(order.getIsWarn() == 1 ? View.VISIBLE : View.GONE);
            tvWarnFee.setText("当前费用" + order.getOrderAmount() + "元，账户余额不足");
            tvWarnDuration.setText("已用车" + order.getDuration() + "分钟");
            // Status 2 shows the pay strip, and the button shows the amount, for example 35.5
            // gives "去支付 35.5元".
            mLL_needPay.setVisibility(order.getOrderStatus() == 2 ? View.VISIBLE : View.GONE);
            btn_goPay.setText("去支付 " + order.getOrderAmount() + "元");
        }
        // Also runs when no order remains, so the bars switch back after an order ends or is
        // cancelled.
        showOrderBar();
    }

    /** 用时、里程、费用（预订中显示免费保留的剩余分钟）与充电状态 */
    private void showTrip(CarStatusBean status) {
        // For example, duration 25 and mileage 8 give "已用25分钟  8km".
        tv_useagemile.setText("已用" + status.getDuration() + "分钟  " + status.getMileage() + "km");
        // Reads orderStatus and countdown from order, not from status, so order must be non-null.
        // Both callers ensure this.
        mCountDown.setText(order.getOrderStatus() == 0 ? "免费保留" + order.getCountdown() + "分钟" : "费用" + status.getOrderAmount() + "元");
        // A chargeState of 1 shows the charging warning card.
        warn2.setVisibility(status.getChargeState() == 1 ? View.VISIBLE : View.GONE);
        tvChargestate.setText("车辆充电中，请先拔枪再用车");
    }

    /** 订单栏与车门操作只在有订单时显示 */
    private void showOrderBar() {
        // Either the order bar or the find-car entry is visible, never both.
        boolean hasOrder = !TextUtils.isEmpty(orderNo);
        mOrderCarBar.setVisibility(hasOrder ? View.VISIBLE : View.GONE);
        // The driving bar needs an order in status 1 and a selected car or park. Reading order is
        // safe here because hasOrder implies order is non-null.
        llDriving.setVisibility(hasOrder && order.getOrderStatus() == 1 && selectedPark != null ? View.VISIBLE : View.GONE);
        if (hasOrder) {
            // The info bar is only forced hidden here. It becomes visible again only through
            // showCar or showPark.
            mParkInfor.setVisibility(View.GONE);
        }
        mUserCar_rl.setVisibility(hasOrder ? View.GONE : View.VISIBLE);
    }

    /**
     * Guard used by the order actions: it shows a toast and returns false when there is no order
     * number.
     */
    private boolean checkOrder() {
        if (TextUtils.isEmpty(orderNo)) {
            CommUtil.showToast(context, "暂无进行中的订单");
            return false;
        }
        return true;
    }

    private void moveMapTo(LatLng latLng) {
        // Animates to zoom level 16 over 800 ms.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(16f).build()), 800);
    }

    private LatLng currentLatLng() {
        // The application's location is null until the first fix. Every location-dependent step in
        // this class checks it through this method.
        if (Application.instance.location == null) {
            return null;
        }
        return new LatLng(Application.instance.location.getLatitude(), Application.instance.location.getLongitude());
    }

    @OnClick({R.id.iv_position, R.id.iv_position2})
    void returnLocation() {
        // Does nothing without a fix.
        LatLng latLng = currentLatLng();
        if (latLng != null) {
            moveMapTo(latLng);
        }
    }

    /** 找网点（含附近网点、搜索），选中结果在 onActivityResult */
    private void openParkList() {
        // Coordinates are passed only when known. The result comes back to onActivityResult with
        // request code 1.
        Intent intent = new Intent(context, ParkListActivity.class);
        LatLng latLng = currentLatLng();
        if (latLng != null) {
            intent.putExtra("latitude", latLng.latitude);
            intent.putExtra("longitude", latLng.longitude);
        }
        startActivityForResult(intent, 1);
    }

    /** 离用户最近的可用车辆（没有时为最近的网点） */
    @OnClick(R.id.rl_gouserCar)
    void findNearLimitOneParkOrCar() {
        // Without a fix, it shows a toast and sends no request.
        LatLng here = currentLatLng();
        if (here == null) {
            CommUtil.showToast(context, "定位失败，请检查定位权限");
            return;
        }
        // A successful reply shows the nearest car if present, otherwise the nearest park, then
        // centres the map on it.
        CarParkRequests.getNearLimitOne(NetRequestParam.of(new String[]{"longitude", "latitude"}, String.valueOf(here.longitude), String.valueOf(here.latitude)),
                this.<GetNearLimitOneBean>callback(model -> {
                    if (!model.success()) {
                        CommUtil.showToast(context, model.getMsg());
                        return;
                    }
                    if (model.getData().getCarVoAround() != null) {
                        showCar(model.getData().getCarVoAround());
                    } else {
                        showPark(model.getData().getParkVoAround());
                    }
                    // This works because showCar or showPark has just replaced selectedPark. The
                    // coordinates are stored as strings and parsed back here.
                    moveMapTo(new LatLng(Double.parseDouble(selectedPark.getLatitude()), Double.parseDouble(selectedPark.getLongitude())));
                }));
    }
    @OnClick(R.id.iv_search)
    void search() {
        openParkList();
    }

    @OnClick(R.id.tv_detail)
    void parkDetail() {
        openParkList();
    }

    @OnClick(R.id.tv_censorstate)
    void goCerfiticate() {
        startActivity(new Intent(context, IdCertificateActivity.class));
    }

    /**
     * Three views share this handler.
     */
    @OnClick({R.id.iv_navigate_driving, R.id.ll_navigation, R.id.rl_driving_navi})
    void navigation() {
        LatLng from = currentLatLng();
        // Needs both a fix and a selection made by a marker click, the nearest search or a list
        // result.
        if (selectedPark == null || from == null) {
            CommUtil.showToast(context, "请先选择网点");
            return;
        }
        // Longitude comes before latitude for both points. The label is the current mParkName
        // text, which for a car is its plate and model.
        MapNavigator.openBaiduMap(context, from.longitude, from.latitude,
                Double.parseDouble(selectedPark.getLongitude()), Double.parseDouble(selectedPark.getLatitude()), mParkName.getText().toString());
    }

    @OnClick(R.id.rl_sendCar)
    void sendCar() {
        startActivity(new Intent(context, SendCarServiceActivity.class));
    }

    /**
     * Opens the same screen as sendCar.
     */
    @OnClick(R.id.service_return_car)
    void serviceReturnCar() {
        startActivity(new Intent(context, SendCarServiceActivity.class));
    }

    /** 待支付订单：费用明细页支付 */
    @OnClick(R.id.btn_goPay)
    void goPay() {
        orderRechargeDetail();
    }

    /** 取消预订（首次开门前） */
    @OnClick(R.id.tv_canclecountdown)
    void cancleOrder() {
        if (checkOrder()) {
            // The server message is shown either way. Success reloads the map and the order
            // through refreshData.
            OrderRequests.cancelOrder(NetRequestParam.of(new String[]{"orderNo"}, orderNo), this.<Object>callback(model -> {
                CommUtil.showToast(context, model.getMsg());
                if (model.success()) {
                    refreshData();
                }
            }));
        }
    }

    /** 费用明细与支付（TripOrderActivity） */
    @OnClick(R.id.ll_feedetail)
    void orderRechargeDetail() {
        // Passes the order number to the fee and payment page.
        if (checkOrder()) {
            startActivity(new Intent(context, TripOrderActivity.class).putExtra("orderNo", orderNo));
        }
    }

    @OnClick(R.id.tv_warn_recharge)
    void warnRecharge() {
        startActivity(new Intent(context, RechargeActivity.class));
    }

    /** 车辆附近的还车网点 */
    @OnClick(R.id.ll_viewnetpoint)
    void goNetPoint() {
        if (checkOrder()) {
            Intent intent = new Intent(context, NetPointActivity.class);
            // Sends the car's coordinates from the order, not the user's position.
            intent.putExtra("carLatitude", order.getLatitude());
            intent.putExtra("carLongitude", order.getLongitude());
            startActivity(intent);
        }
    }

    /** 车辆的位置（用户在车旁）："经度,纬度" */
    private String carPosition() {
        LatLng latLng = currentLatLng();
        // The phone's position as "longitude,latitude", for example 116.4 and 39.9 give
        // "116.4,39.9". It is empty without a fix.
        return latLng == null ? "" : latLng.longitude + "," + latLng.latitude;
    }

    private boolean needCarPhoto() {
        // Photos are required only when the stored flag equals "1".
        return "1".equals(SPUtil.getString("isneedcarphoto", ""));
    }

    /**
     * upload_status is 1 for pickup photos (firstOpenDoor) and 2 for return photos (renturnCar).
     */
    private void takeCarPhotos(int uploadStatus) {
        Intent intent = new Intent(context, UploadCarPhotoActivity.class);
        intent.putExtra("upload_status", uploadStatus);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
    }

    /** 还车：先检查能否在当前位置还车，再拍还车照片（设置要求时），照片提交后（事件 20）还车 */
    @OnClick(R.id.iv_returncar)
    void renturnCar() {
        if (checkOrder()) {
            // Server pre-check for the return. A failure shows a toast and stops; a success either
            // starts the photo step or returns the car at once.
            CarRequests.checkBeforeReturnCar(NetRequestParam.of(new String[]{"orderNo", "carPosition"}, orderNo, carPosition()),
                    this.<ServiceReturnCarModel>callback(model -> {
                        if (!model.success()) {
                            CommUtil.showToast(context, model.getMsg());
                        } else if (needCarPhoto()) {
                            takeCarPhotos(2);
                        } else {
                            returnCarNow();
                        }
                    }));
        }
    }

    /**
     * Sends the return with a freshly read position string.
     */
    private void returnCarNow() {
        ((CarOrderContract.CarOrderPresenter) presenter).returnCar(orderNo, carPosition());
    }

    @OnClick(R.id.iv_opendoor)
    void openDoor() {
        // Sends the order and member numbers through the presenter's submitReturnCheck.
        if (checkOrder()) {
            ((CarOrderContract.CarOrderPresenter) presenter).submitReturnCheck(orderNo, memberNo());
        }
    }

    /** 开门用车：预订中且设置要求时先拍取车照片，照片提交后（事件 19）开门 */
    @OnClick(R.id.ll_opendoor)
    void firstOpenDoor() {
        // Photos are taken only before the first opening (status 0) and when the flag is set.
        // Otherwise it goes straight to openDoor, whose own check shows a toast if there is no
        // order.
        if (checkOrder() && order.getOrderStatus() == 0 && needCarPhoto()) {
            takeCarPhotos(1);
        } else {
            openDoor();
        }
    }

    @OnClick(R.id.iv_closedoor)
    void lockDoor() {
        // Sends the lock request through the presenter's submitPayment.
        if (checkOrder()) {
            ((CarOrderContract.CarOrderPresenter) presenter).submitPayment(orderNo, memberNo());
        }
    }

    @OnClick({R.id.iv_searchcar, R.id.ll_findcar})
    void findCar() {
        if (checkOrder()) {
            // The parameters "on" and "mn" carry orderNo and memberNo. The server message is shown
            // whatever the outcome.
            CarRequests.findCar(NetRequestParam.of(new String[]{"on", "mn"}, orderNo, memberNo()), this.<Object>callback(model -> CommUtil.showToast(context, model.getMsg())));
        }
    }

    /** 拨打客服电话（启动时从业务开关取得） */
    @OnClick(R.id.iv_customerserv)
    void customerservice() {
        // If no number is stored, it shows a toast.
        String phone = SPUtil.getString("phone", "");
        if (TextUtils.isEmpty(phone)) {
            CommUtil.showToast(context, "暂无客服电话");
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in, leaving the call to the user.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    @OnClick(R.id.iv_scanner)
    void goScanner() {
        startActivity(new Intent(context, ScannerActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 网点列表以结果码 1 返回网点，搜索页以 2 返回
        if (requestCode == 1 && (resultCode == 1 || resultCode == 2) && data != null) {
            // The cast relies on the result's "data" extra being a ParkBean.
            ParkBean chosen = (ParkBean) data.getSerializableExtra("data");
            moveMapTo(new LatLng(Double.parseDouble(chosen.getLatitude()), Double.parseDouble(chosen.getLongitude())));
            // The park's info is shown only if it is among the parks from the last showAround.
            // Otherwise only the map moves.
            for (AroundParkBean park : parksAround) {
                if (park.getParkNo().equals(chosen.getParkNo())) {
                    showPark(park);
                }
            }
        }
    }

    /** 19：取车照片已提交，开门；20：还车照片已提交，还车；23：送车服务的车已租下，刷新订单 */
    @Override
    protected void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Event 19 goes to openDoor, which checks the order itself. Event 20 needs orderNo because
        // returnCarNow sends it.
        if (event.getType() == 19) {
            openDoor();
        } else if (event.getType() == 20 && !TextUtils.isEmpty(orderNo)) {
            returnCarNow();
        } else if (event.getType() == 23) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view follows the fragment's resume, pause and destroy steps.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /** 提示服务端消息；门控指令失败时 model 可能为 null */
    private void showResult(RspModel<?> model, String fallbackText) {
        // A null model or an empty server message falls back to the local text.
        CommUtil.showToast(context, model == null || TextUtils.isEmpty(model.getMsg()) ? fallbackText : model.getMsg());
    }

    /** 还车、开关门请求未送达时为 0 */
    @Override
    public void onCarCommandSent(int timeSeconds) {
        // Zero means the command was not delivered. Other values are not acted on here.
        if (timeSeconds == 0) {
            CommUtil.showToast(context, R.string.data_network_error);
        }
    }

    @Override
    public void showCarStatus(RspModel<CarStatusBean> model) {
        // Ignored without a current order, because showTrip reads order.
        if (model.success() && order != null) {
            // Only range-based vehicles update here. Type 2 keeps the fuel text set by showOrder.
            if (order.getVehicleType() != 2) {
                mRagMileage.setText("续航" + model.getData().getRangeMileage() + "km");
            }
            showTrip(model.getData());
        }
    }

    /** 还车成功：显示费用；余额不足时订单转为待支付 */
    @Override
    public void showReturnCarResult(RspModel<ReturnCarBean> model) {
        if (model.success()) {
            // For example, an amount of 42 gives "还车成功，本次费用42元". The refresh then reloads the
            // order state.
            CommUtil.showToast(context, "还车成功，本次费用" + model.getData().getOrderAmount() + "元");
            refreshData();
        } else {
            showResult(model, "还车失败");
        }
    }

    /** 开门成功（首次开门即开始计费）后重新加载订单 */
    @Override
    public void showSubmitSuccess(RspModel<Object> model) {
        // The server message takes priority over the fallback text. The refresh picks up the
        // changed order status.
        showResult(model, "开门成功");
        refreshData();
    }

    @Override
    public void showSubmitFailure(RspModel<Object> model) {
        showResult(model, "开门失败");
    }

    /**
     * After the message, it asks the presenter to load the car status for the current order.
     */
    @Override
    public void showPaymentSuccess(RspModel<Object> model) {
        showResult(model, "锁门成功");
        ((CarOrderContract.CarOrderPresenter) presenter).loadCarStatus(orderNo);
    }

    @Override
    public void showPaymentFailure(RspModel<Object> model) {
        showResult(model, "锁门失败");
    }

    @Override
    public void showCarStatusUpdate(RspModel<CarStatusBean> carStatusBeanRspModel) {
    }

    /**
     * Only a message is shown here, and "还车失败" is the fallback when the server sends none.
     */
    @Override
    public void showBluetoothReturnResult(RspModel<BlueToothReturnCarBean> bluetootBean) {
        showResult(bluetootBean, "还车失败");
    }

    @Override
    public void showServiceOrder(RspModel<ServiceOrderModel> bean) {
        showResult(bean, "送车服务提交失败");
    }
}
