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

/**
 * 分时租车首页：地图、找网点、还车网点与扫码用车入口。
 * 有进行中的订单（orderNo）时显示订单栏，可开关车门、拍照还车；树中没有接口给出当前订单，
 * 因此 orderNo 为空时订单栏隐藏，订单操作提示“暂无进行中的订单”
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
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0 && mMapView != null) {
                refreshData();
            }
        }
    };

    private BaiduMap baiduMap;
    /** 进行中的订单号 */
    private String orderNo;
    /** 从网点列表选中的网点 */
    private ParkBean selectedPark;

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
        showOrderBar();
    }

    @Override
    protected void initData() {
        super.initData();
        refreshData();
    }

    /**
     * 地图回到当前位置；有订单时重新查询车辆状态
     */
    public void refreshData() {
        returnLocation();
        showOrderBar();
        if (!TextUtils.isEmpty(orderNo)) {
            ((CarOrderContract.CarOrderPresenter) presenter).loadCarStatus(orderNo);
        }
    }

    /** 订单栏与车门操作只在有订单时显示 */
    private void showOrderBar() {
        boolean hasOrder = !TextUtils.isEmpty(orderNo);
        mOrderCarBar.setVisibility(hasOrder ? View.VISIBLE : View.GONE);
        llDriving.setVisibility(hasOrder ? View.VISIBLE : View.GONE);
        mParkInfor.setVisibility(selectedPark != null ? View.VISIBLE : View.GONE);
        mUserCar_rl.setVisibility(hasOrder ? View.GONE : View.VISIBLE);
    }

    private boolean checkOrder() {
        if (TextUtils.isEmpty(orderNo)) {
            CommUtil.showToast(context, "暂无进行中的订单");
            return false;
        }
        return true;
    }

    private void moveMapTo(LatLng latLng) {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(16f).build()), 800);
    }

    private LatLng currentLatLng() {
        if (Application.instance.location == null) {
            return null;
        }
        return new LatLng(Application.instance.location.getLatitude(), Application.instance.location.getLongitude());
    }

    @OnClick({R.id.iv_position, R.id.iv_position2})
    void returnLocation() {
        LatLng latLng = currentLatLng();
        if (latLng != null) {
            moveMapTo(latLng);
        }
    }

    /** 找网点（含附近网点、搜索），选中结果在 onActivityResult */
    private void openParkList() {
        Intent intent = new Intent(context, ParkListActivity.class);
        LatLng latLng = currentLatLng();
        if (latLng != null) {
            intent.putExtra("latitude", latLng.latitude);
            intent.putExtra("longitude", latLng.longitude);
        }
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.rl_gouserCar)
    void findNearLimitOneParkOrCar() {
        openParkList();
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

    @OnClick({R.id.iv_navigate_driving, R.id.ll_navigation, R.id.rl_driving_navi})
    void navigation() {
        LatLng from = currentLatLng();
        if (selectedPark == null || from == null) {
            CommUtil.showToast(context, "请先选择网点");
            return;
        }
        MapNavigator.openBaiduMap(context, from.longitude, from.latitude,
                Double.parseDouble(selectedPark.getLongitude()), Double.parseDouble(selectedPark.getLatitude()), mParkName.getText().toString());
    }

    @OnClick(R.id.rl_sendCar)
    void sendCar() {
        startActivity(new Intent(context, SendCarServiceActivity.class));
    }

    @OnClick(R.id.service_return_car)
    void serviceReturnCar() {
        startActivity(new Intent(context, SendCarServiceActivity.class));
    }

    @OnClick(R.id.btn_goPay)
    void goPay() {
        checkOrder();
    }

    @OnClick(R.id.tv_canclecountdown)
    void cancleOrder() {
        checkOrder();
    }

    @OnClick(R.id.ll_feedetail)
    void orderRechargeDetail() {
        checkOrder();
    }

    @OnClick(R.id.tv_warn_recharge)
    void warnRecharge() {
        startActivity(new Intent(context, RechargeActivity.class));
    }

    @OnClick(R.id.ll_viewnetpoint)
    void goNetPoint() {
        Intent intent = new Intent(context, NetPointActivity.class);
        LatLng latLng = currentLatLng();
        if (latLng != null) {
            intent.putExtra("carLatitude", latLng.latitude);
            intent.putExtra("carLongitude", latLng.longitude);
        }
        startActivity(intent);
    }

    /** 还车：先拍还车照片，照片提交后（事件 20）再还车 */
    @OnClick(R.id.iv_returncar)
    void renturnCar() {
        if (checkOrder()) {
            Intent intent = new Intent(context, UploadCarPhotoActivity.class);
            intent.putExtra("upload_status", 2);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
        }
    }

    @OnClick(R.id.iv_opendoor)
    void openDoor() {
        if (checkOrder()) {
            ((CarOrderContract.CarOrderPresenter) presenter).submitReturnCheck(orderNo, SPUtil.getString("memberNo", ""));
        }
    }

    @OnClick(R.id.ll_opendoor)
    void firstOpenDoor() {
        openDoor();
    }

    @OnClick(R.id.iv_closedoor)
    void lockDoor() {
        if (checkOrder()) {
            ((CarOrderContract.CarOrderPresenter) presenter).submitPayment(orderNo, SPUtil.getString("memberNo", ""));
        }
    }

    @OnClick({R.id.iv_searchcar, R.id.ll_findcar})
    void findCar() {
        checkOrder();
    }

    /** 拨打客服电话（启动时从业务开关取得） */
    @OnClick(R.id.iv_customerserv)
    void customerservice() {
        String phone = SPUtil.getString("phone", "");
        if (TextUtils.isEmpty(phone)) {
            CommUtil.showToast(context, "暂无客服电话");
            return;
        }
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
            selectedPark = (ParkBean) data.getSerializableExtra("data");
            moveMapTo(new LatLng(Double.parseDouble(selectedPark.getLatitude()), Double.parseDouble(selectedPark.getLongitude())));
            showOrderBar();
        }
    }

    /** 20：还车照片已提交，发起还车 */
    @Override
    protected void onEvent(MessageEvent event) {
        super.onEvent(event);
        if (event.getType() == 20 && !TextUtils.isEmpty(orderNo)) {
            LatLng latLng = currentLatLng();
            ((CarOrderContract.CarOrderPresenter) presenter).returnCar(orderNo, latLng == null ? "" : latLng.longitude + "," + latLng.latitude);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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

    /** 失败时提示服务端消息；门控指令失败时 model 可能为 null */
    private void showResult(RspModel<?> model, String okText, String failText) {
        if (model != null && model.success()) {
            CommUtil.showToast(context, okText);
        } else {
            CommUtil.showToast(context, model == null || TextUtils.isEmpty(model.getMsg()) ? failText : model.getMsg());
        }
    }

    /** 还车、开关门请求未送达时为 0 */
    @Override
    public void onCarCommandSent(int timeSeconds) {
        if (timeSeconds == 0) {
            CommUtil.showToast(context, R.string.data_network_error);
        }
    }

    @Override
    public void showCarStatus(RspModel<CarStatusBean> carStatusBeanRspModel) {
        showOrderBar();
    }

    @Override
    public void showReturnCarResult(RspModel<ReturnCarBean> model) {
        showResult(model, "还车成功", "还车失败");
        if (model.success()) {
            orderNo = null;
            showOrderBar();
        }
    }

    @Override
    public void showSubmitSuccess(RspModel<Object> model) {
        showResult(model, "开门指令已发送", "开门失败");
    }

    @Override
    public void showSubmitFailure(RspModel<Object> model) {
        showResult(model, "开门指令已发送", "开门失败");
    }

    @Override
    public void showPaymentSuccess(RspModel<Object> model) {
        showResult(model, "锁门指令已发送", "锁门失败");
    }

    @Override
    public void showPaymentFailure(RspModel<Object> model) {
        showResult(model, "锁门指令已发送", "锁门失败");
    }

    @Override
    public void showCarStatusUpdate(RspModel<CarStatusBean> carStatusBeanRspModel) {
    }

    @Override
    public void showBluetoothReturnResult(RspModel<BlueToothReturnCarBean> bluetootBean) {
        showResult(bluetootBean, "还车成功", "还车失败");
    }

    @Override
    public void showServiceOrder(RspModel<ServiceOrderModel> bean) {
        showResult(bean, "已提交送车服务", "送车服务提交失败");
    }
}
