/*
 * Shows one parking lot's details and runs the flows for using one of its spaces. Starting
 * location makes the helper's callback load the details from the presenter with the current
 * coordinates. The details response fills the banner, the scrolling notice list, the favourite
 * toggle and the space list. A space action records spaceNo and operationType, then shows dialogs
 * whose answers call the presenter. Each presenter response (submit, create, pay) picks the next
 * dialog or screen from its code. The fields promptDialog, intent, spaceNo and operationType are
 * shared across these callbacks, and the loading overlay is started in one step and ended in a
 * later one.
 */
package cn.com.gallelia.ml.parkingLot.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.BannerViewHolder;
import cn.com.gallelia.dayrent.Ac_WebView;
import cn.com.gallelia.dayrent.Ac_WebViewText;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.adapter.AdvertAdapter;
import cn.com.gallelia.ml.chargingStation.ui.Ac_AddCars;
import cn.com.gallelia.ml.chargingStation.ui.Ac_BGAQRCode;
import cn.com.gallelia.ml.chargingStation.ui.Ac_MyWallet;
import cn.com.gallelia.ml.chargingStation.utils.MapNavigator;
import cn.com.gallelia.ml.chargingStation.utils.StringHolder;
import cn.com.gallelia.ml.chargingStation.view.ConfirmDialog;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.AdvertTextList;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkSpaceModel;
import cn.com.gallelia.ml.common.bean.ParkingLotDetailsModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.DialogUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.PermissionUtil;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.ParkingLotContract;
import cn.com.gallelia.ml.factory.presenter.ParkingLotPresenter;
import cn.com.gallelia.ml.parkingLot.callback.ParkingActionListener;
import cn.com.gallelia.ml.parkingLot.support.LocationHelper;
import cn.com.gallelia.ml.parkingLot.ui.adapter.ParkingDetailAdapter;

import com.baidu.location.BDLocation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 停车场界面
 */

public class Ac_ParkingDetails extends PresenterActivity implements ParkingLotContract.View2, LocationHelper.LocationCallback {
    @BindView(R.id.tv_model)
    TextView tv_model;                              // 首页选择的页面模式
    @BindView(R.id.tv_title)
    TextView tv_title;                              // 标题
    /**
     * Main-thread handler used only to drive scrollRunnable; onResume posts it and onPause removes
     * it.
     */
    private Handler handler = new Handler();
    @BindView(R.id.top_banner)
    MZBannerView mMZBanner;                        // 顶部广告
    @BindView(R.id.tv_parkingName)
    TextView tv_parkingName;                        // 停车名称
    @BindView(R.id.tv_station_phone)
    TextView tv_station_phone;                      // 停车场电话号码
    @BindView(R.id.tv_collection)
    TextView tv_collection;                        // 是否收藏
    @BindView(R.id.tv_star)
    TextView tv_star;                        // 评星
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;                            // 评星
    @BindView(R.id.rcy_parkSpaceList)
    RecyclerView rcy_parkSpaceList;                 // 停车位置列表
    @BindView(R.id.rcy_consulting)
    RecyclerView rcy_consulting;                    // 横向滚动的资讯列表
    AdvertAdapter consultingAdapter;                // 滚动资讯列表适配器
    ParkingDetailAdapter parkSpaceAdapter;
    /**
     * Reused for whichever favourite icon updateCollectionView last loaded.
     */
    Drawable collectionIcon;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;               // 刷新
    LocationHelper locationHelper;                  // 定位助手
    /**
     * Holds the launching intent only until initData has read its extras; after that each
     * navigation step overwrites it with an outgoing intent.
     */
    Intent intent;
    /**
     * Every dialog in this screen is stored here, and each listener dismisses through this field,
     * so the field must still point at the dialog being answered when its listener runs.
     */
    ConfirmDialog promptDialog;
    /**
     * Both coordinates stay 0.0 until the first location callback, so a load before any fix sends
     * "0.0" for each.
     */
    double latitude;                                 // 纬度
    double longitude;                                // 经度
    String parkingNo;                               // 停车场编码
    /**
     * spaceNo and operationType are set by the space action listener and read later by the
     * response handlers and dialogs, because submitParkingOrder is sent only memberNo.
     */
    String spaceNo;                                 // 停车场车位编码
    String operationType;                            // 操作类型
    String parkingType;                             // 停车场类型
    String memberNo;                                // 登入者用户编码
    String brakeAgreement;                           // 道闸协议
    /**
     * Set by bindDetails; showChargeDialog and setupParkSpaceList read it, so they need one
     * details response first.
     */
    ParkingLotDetailsModel parkingDetails;
    List<BannerModel> banners = new ArrayList<>();
    List<AdvertTextList> advertTexts = new ArrayList<>();
    List<ParkSpaceModel> parkSpaces = new ArrayList<>();
    /**
     * Reschedules itself every 10 ms, moving the notice list 2 px each time, a nominal 200 px per
     * second, until onPause removes it.
     */
    Runnable scrollRunnable = new Runnable() {
        public void run() {
            rcy_consulting.scrollBy(2, 0);
            handler.postDelayed(scrollRunnable, 10);
        }
    };

    /**
     * Given to the space adapter in setupParkSpaceList, so it can only fire after bindDetails has
     * stored parkingDetails and parkSpaces.
     */
    ParkingActionListener parkSpaceListener = new ParkingActionListener() {
        @Override
        public void onAction(View v, String action, String parkingSpace, final int index) {
            // Stored before the switch so that every branch, including later presenter responses,
            // sees the space and action that was tapped.
            spaceNo = parkingSpace;
            operationType = action;
            switch (action) {
                case "navigation":
                    // The index is the adapter position, used to read the space's lon/lat strings,
                    // which Double.valueOf must be able to parse.
                    DialogUtil.showNavigateDialog(context, new DialogUtil.OnNavigationListener() {
                        @Override
                        public void OnBaiDu() {
                            // Baidu is given the current position as the start as well as the
                            // entrance, while Amap below is given only the destination.
                            MapNavigator.openBaiduMap(context, longitude, latitude,
                                    Double.valueOf(parkSpaces.get(index).getLon()),
                                    Double.valueOf(parkSpaces.get(index).getLat()),
                                    parkSpaces.get(index).getEntranceName());
                        }

                        @Override
                        public void OnGaoDe() {
                            MapNavigator.openAmap(context,
                                    Double.valueOf(parkSpaces.get(index).getLon()),
                                    Double.valueOf(parkSpaces.get(index).getLat()),
                                    parkSpaces.get(index).getEntranceName());
                        }
                    });
                    break;
                case "parking":
                case "appointment":
                    // Parking and appointment both show the lot's agreement text as a charge
                    // notice; accepting it submits the order.
                    showChargeDialog(parkingDetails.getAgreement());
                    break;
                case "appointment_booking":
                    // Opens the lock booking screen keyed only by the lot number, with no
                    // presenter call.
                    intent = new Intent(context, Ac_LockBooking.class);
                    intent.putExtra("parkNo", parkingNo);
                    startActivity(intent);
                    break;
                case "turnstiles":       // 道闸
                    // Uses the agreement text passed in by the launching intent rather than one
                    // from the details response.
                    showAgreementDialog(brakeAgreement);
                    break;
            }
        }
    };

    @Override
    protected PresenterContract.BasePresenter createPresenter() {
        // Delegates to buildPresenter, whose narrower return type is what the later casts to
        // ParkingLotContract.Presenter rely on.
        return buildPresenter();
    }

    @OnClick({R.id.iv_back, R.id.ll_scanning, R.id.tv_collection, R.id.tv_station_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_scanning:
                startActivity(new Intent(this, Ac_BGAQRCode.class));
                break;
            case R.id.tv_collection:
                ((ParkingLotContract.Presenter) presenter).toggleCollection(parkingNo, memberNo, "2");
                break;
            case R.id.tv_station_phone:
                intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the trimmed number filled in, so no call
                // permission is needed.
                Uri data = Uri.parse("tel:" + tv_station_phone.getText().toString().trim());
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_parking_details;
    }

    @Override
    protected void initData() {
        super.initData();
        tv_model.setText("示例泊车");
        tv_title.setText("停车场详情");

        // Extras are read here before intent is reused for outgoing navigation.
        intent = getIntent();
        parkingNo = intent.getStringExtra("parkingNo");
        parkingType = intent.getStringExtra("parkingType");
        memberNo = SPUtil.getString("memberNo", "");
        brakeAgreement = intent.getStringExtra("stopBrakeMachineAgreement");

        // The helper is a singleton built on the application context, so the callback must be set
        // here and cleared by release in onDestroy.
        locationHelper = LocationHelper.getInstance(context.getApplicationContext());
        // Set before startLocation so that the first fix reaches onLocationReceived, which makes
        // the first details load.
        locationHelper.setCallback(this);
        locationHelper.startLocation();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initConsultingList();
        // This overlay is ended in showParkingLotDetails once the first load returns.
        LoadingTool.StartLoading(context, true);
        // A pull-to-refresh reloads with whatever coordinates are stored at that moment.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // 刷新
                ((ParkingLotContract.Presenter) presenter).loadParkingLotDetails(memberNo, parkingNo, String.valueOf(longitude), String.valueOf(latitude));
            }
        });
        // Only refresh is used, because the details arrive in one response.
        refreshLayout.setEnableLoadMore(false);
    }

    public void initConsultingList() {
        consultingAdapter = new AdvertAdapter(this, advertTexts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal layout lets scrollRunnable's scrollBy(2, 0) move the notices sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_consulting.setLayoutManager(layoutManager);
        rcy_consulting.setAdapter(consultingAdapter);
    }

    @Override
    public void showParkingLotDetails(RspModel<ParkingLotDetailsModel> rspModel) {
        // Called before the data check so that the refresh indicator stops even when the response
        // has no data.
        refreshLayout.finishRefresh();
        if (rspModel.getData() != null) {
            // The field is replaced rather than filled, and the click listener reads the field
            // when a page is tapped, so clicks always index the newest list.
            banners = rspModel.getData().getTopBanner();
            // Link type "0" opens the URL in Ac_WebView, "1" shows the text in Ac_WebViewText, and
            // any other type does nothing.
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {
                    switch (banners.get(i).getLinkType()) {
                        case "0": //跳转连接
                            Intent intent = new Intent(context, Ac_WebView.class);
                            intent.putExtra("url", banners.get(i).getLinkUrl());
                            startActivity(intent);
                            break;
                        case "1": //跳转文本
                            Intent inttext = new Intent(context, Ac_WebViewText.class);
                            // The text goes through a static field and must be assigned before
                            // startActivity so that the new screen can read it.
                            Ac_WebViewText.text = banners.get(i).getText();
                            startActivity(inttext);
                            break;
                    }
                }
            });

            // Each page is drawn by BannerViewHolder, built anew by the creator.
            mMZBanner.setPages(banners, new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });

            //开始自动翻页
            mMZBanner.start();
            // Switches on the value, so getCollection() must not be null.
            updateCollectionView(rspModel.getData().getCollection());

            // The notice adapter is handed the new list, since replacing the field alone does not
            // reach the adapter.
            advertTexts = rspModel.getData().getSysParamList();
            consultingAdapter.setAdverts(advertTexts);

            // Must be assigned before bindDetails, because setupParkSpaceList passes this field to
            // the adapter.
            parkSpaces = rspModel.getData().getParkSpaceList();
            bindDetails(rspModel.getData());
        }

        // Runs whether or not data was present, closing the overlay started in initWidget or by a
        // refresh.
        LoadingTool.EndLoading();
    }

    @Override
    public void showParkingOrder(RspModel<CreateOrderModel> rspModel) {
        LoadingTool.EndLoading();
        // Answers createParkingOrder from the appointment branch of showContinueDialog, after that
        // branch restarted the overlay.
        if (rspModel != null) {
            switch (rspModel.getCode()) {
                // Code 1 reloads the details so the booked space shows its new state, then opens
                // the booking screen with the order number and time.
                case 1:
                    CommUtil.showToast(this, rspModel.getMsg());
                    ((ParkingLotContract.Presenter) presenter).loadParkingLotDetails(memberNo, parkingNo, String.valueOf(longitude), String.valueOf(latitude));
                    intent = new Intent(context, Ac_BookingStopCar.class);
                    intent.putExtra("spaceNo", spaceNo);
                    intent.putExtra("parkNo", parkingNo);
                    intent.putExtra("parkOrderNo", rspModel.getData().getOrderNo());
                    intent.putExtra("appointmentTime", rspModel.getData().getOrderTime());
                    startActivity(intent);
                    break;
                // Codes 4 and 5 toast the message and open the advance order screen without
                // passing any extras.
                case 4:
                case 5:
                    CommUtil.showToast(this, rspModel.getMsg());
                    intent = new Intent(context, Ac_AdvanceOrder.class);
                    startActivity(intent);
                    break;
                case 9:
                    // Recharging here goes to the wallet screen, while the dialogs for submit
                    // codes 8 and 9 go to the parking balance screen.
                    promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, "您的余额不足，请先充值！", "温馨提示", "取消", "去充值", new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onResult(Dialog dialog, boolean success) {
                            if (success) {
                                intent = new Intent(context, Ac_MyWallet.class);
                                startActivity(intent);
                            }
                        }
                    });
                    promptDialog.show();
                    break;
                default:
                    CommUtil.showToast(this, rspModel.getMsg());
                    break;
            }
        }
    }

    @Override
    public void showSubmittedParkingOrder(RspModel<CreateOrderModel> rspModel) {
        // Answers submitParkingOrder from the charge or agreement dialog, which had started the
        // overlay.
        if (rspModel != null) {
            switch (rspModel.getCode()) {
                case 1:
                    // For turnstiles the overlay is left running through payParkingOrder, and
                    // showPayResult then ends it.
                    if (operationType.equals("turnstiles")) {
                        ((ParkingLotContract.Presenter) presenter).payParkingOrder(memberNo, parkingNo, "1");
                    } else {
                        LoadingTool.EndLoading();
                        showContinueDialog("当前车位号：" + spaceNo + "，是否继续？");
                    }
                    break;
                // Any existing order is handed to showBookingDialog, which decides where to send
                // the user.
                case 4:
                case 5:
                    LoadingTool.EndLoading();
                    showBookingDialog(rspModel.getData());
                    break;
                // Codes 8 and 9 do not end the overlay here; their dialogs end it once the user
                // answers.
                case 8:
                    showBalanceDialog(rspModel.getMsg());
                    break;
                case 9:
                    showBalanceContinueDialog(rspModel.getMsg());
                    break;
                // Code 11 asks the user to add a car, and declining during "parking" still lets
                // them continue.
                case 11:
                    LoadingTool.EndLoading();
                    showAddCarDialog();
                    break;
                default:
                    LoadingTool.EndLoading();
                    CommUtil.showToast(context, rspModel.getMsg());
                    break;
            }
        }
    }

    @Override
    public void showPayResult(RspModel<CreateOrderModel> rspModel) {
        // The pay call is made from the turnstiles path, either straight from
        // showSubmittedParkingOrder or from the continue dialog.
        LoadingTool.EndLoading();
        if (rspModel != null) {
            switch (rspModel.getCode()) {
                // On success the order details screen opens with the order number from the
                // response.
                case 1:
                    intent = new Intent(context, Ac_ParkingOrderDetails.class);
                    intent.putExtra("orderNo", rspModel.getData().getOrderNo());
                    startActivity(intent);
                    break;
                default:
                    CommUtil.showToast(context, rspModel.getMsg());
                    break;
            }
        }
    }

    @Override
    public void showCollectionResult(RspModel<Object> rspModel) {
        if (rspModel != null) {
            // The data must be a String "0" or "1"; any other value shows no toast and leaves the
            // toggle unchanged in updateCollectionView.
            String collection = (String) rspModel.getData();
            switch (collection) {
                case "0":
                    CommUtil.showToast(this, "您已经取消了收藏！");
                    break;
                case "1":
                    CommUtil.showToast(this, "收藏成功！");
                    break;
            }
            updateCollectionView(collection);
        }
    }

    public void bindDetails(ParkingLotDetailsModel parkingLotDetails) {
        // Stored first because setupParkSpaceList reads the charger counts from this field.
        parkingDetails = parkingLotDetails;
        tv_parkingName.setText(parkingLotDetails.getParkingName());
        tv_station_phone.setText(parkingLotDetails.getPhone());
        // getStar() must hold a number; for example "4.5" gives a 4.5 rating and the label "4.5
        // 分".
        ratingBar.setRating(Float.parseFloat(parkingLotDetails.getStar()));
        tv_star.setText(parkingLotDetails.getStar() + " 分");
        setupParkSpaceList();
    }

    public void setupParkSpaceList() {
        if (parkSpaceAdapter == null) {
            // Created once with the first response's parkingType and charger label; for example
            // quickCharge "3" and slowFilling "5" give "充电桩 （快充3慢充5）".
            parkSpaceAdapter = new ParkingDetailAdapter(this, parkSpaces, parkSpaceListener, parkingType, "充电桩 （快充" + parkingDetails.getQuickCharge() + "慢充" + parkingDetails.getSlowFilling() + "）");
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rcy_parkSpaceList.setLayoutManager(layoutManager);
            rcy_parkSpaceList.setAdapter(parkSpaceAdapter);
        } else {
            // Later responses only swap the items, so the parkingType and charger label from the
            // first response stay in place.
            parkSpaceAdapter.setItems(parkSpaces);
        }
    }

    /**
     * When delivered on the main thread, only the "cancelAppointmentSuccess" message reloads the
     * details; any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderSuccess(StringHolder msg) {
        switch (msg.getValue()) {
            case "cancelAppointmentSuccess":
                ((ParkingLotContract.Presenter) presenter).loadParkingLotDetails(memberNo, parkingNo, String.valueOf(longitude), String.valueOf(latitude));
                break;
        }
    }

    /**
     * Only "0" and "1" change the view, and switching on a null string throws
     * NullPointerException.
     */
    public void updateCollectionView(String collection) {
        switch (collection) {
            case "0":
                tv_collection.setText("未收藏");
                collectionIcon = ContextCompat.getDrawable(context, R.mipmap.icon_collection_un);
                // setCompoundDrawables draws using the drawable's own bounds, so without this
                // bounds call the icon would have no size; the icon sits above the text.
                collectionIcon.setBounds(0, 0, collectionIcon.getMinimumWidth(), collectionIcon.getMinimumHeight());
                tv_collection.setCompoundDrawables(null, collectionIcon, null, null);
                tv_collection.setTextColor(ContextCompat.getColor(context, R.color.text_3c));
                break;
            case "1":
                tv_collection.setText("已收藏");
                collectionIcon = ContextCompat.getDrawable(context, R.mipmap.icon_collection);
                collectionIcon.setBounds(0, 0, collectionIcon.getMinimumWidth(), collectionIcon.getMinimumHeight());
                tv_collection.setCompoundDrawables(null, collectionIcon, null, null);
                tv_collection.setTextColor(ContextCompat.getColor(context, R.color.color_menu));
                break;
        }
    }

    @Override
    public void onPause() {
        //暂停轮播
        super.onPause();
        // Stops both auto-scrollers while the screen is hidden, so the self-posting runnable stops
        // running.
        mMZBanner.pause();
        handler.removeCallbacks(scrollRunnable);

    }

    @Override
    public void onResume() {
        //开始轮播
        super.onResume();
        mMZBanner.start();
        // Restarts the notice scroll; it is paired with the removal in onPause so that only one
        // chain of the runnable runs.
        handler.postDelayed(scrollRunnable, 10);
    }

    @Override
    protected void onDestroy() {
        // Released before super so the singleton helper drops this activity as its callback.
        locationHelper.release(this);
        super.onDestroy();
        // Closes any overlay still showing when the screen is destroyed during a request.
        LoadingTool.EndLoading();
    }

    /**
     * Protected factory whose result becomes the presenter field through createPresenter.
     */
    protected ParkingLotContract.Presenter buildPresenter() {
        return new ParkingLotPresenter(this);
    }

    /***************************地图定位Start***************************/
    @Override
    public void onLocationReceived(BDLocation location) {
        // A network exception shows a toast and then falls through into default, so its
        // coordinates are still stored and the details still loaded.
        switch (location.getLocType()) {
            case BDLocation.TypeNetWorkException:
                CommUtil.showToast(context, getResources().getString(R.string.toast_net_exception));
            default:
                // A normal fix updates the stored coordinates that the refresh, reload and
                // navigation paths use.
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                ((ParkingLotContract.Presenter) presenter).loadParkingLotDetails(memberNo, parkingNo, String.valueOf(longitude), String.valueOf(latitude));
                break;
            // Java matches case labels regardless of position, so this branch still handles
            // TypeServerError even though it follows default. The details are then loaded with the
            // coordinates held so far.
            case BDLocation.TypeServerError:        //定位失败
                // With GPS off, the branch offers the location settings instead of checking
                // permissions.
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                // 判断GPS模块是否开启，如果没有则开启
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // Result 0 shows a toast, 1 does nothing, and 2 clears the app-wide permission
                    // flag and asks again.
                    int permission = PermissionUtil.checkPermission(context);
                    switch (permission) {
                        case 0:
                            CommUtil.showToast(context, getResources().getString(R.string.dialog_noopen_locationpermission));
                            break;
                        case 1:
                            break;
                        case 2:
                            Application.instance.locationPermissionGranted = false;
                            // Request code 101 is the one onRequestPermissionsResult handles.
                            PermissionUtil.requestPermissions(context, 101);
                            break;
                    }
                } else {
                    String msg = getResources().getString(R.string.dialog_noopen_locationservice);//没有打开定位服务
                    // Confirming opens the system location settings with request code 102.
                    DialogUtil.showHintDialog2(context, msg, new DialogUtil.OnDialogClickListener() {
                        @Override
                        public void onConfirm(View view) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 102);  // 设置完成后返回到原来的界面
                        }
                    });
                }
                ((ParkingLotContract.Presenter) presenter).loadParkingLotDetails(memberNo, parkingNo, String.valueOf(longitude), String.valueOf(latitude));
                break;

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 101 is handled; whenever the grant fails, a hint dialog whose confirm asks
        // again is shown, so the user can retry repeatedly.
        if (requestCode == 101) {
            if (!PermissionUtil.verifyPermissions(grantResults)) {
                String msg = getResources().getString(R.string.dialog_nopermission);
                DialogUtil.showHintDialog2(context, msg, new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        PermissionUtil.requestPermissions(context, 101);
                    }
                });
            }
        }
    }


    /***************************地图定位End****************************/
    private void showContinueDialog(String msg) {
        // The negative answer only closes the dialog; the overlay is ended before the branch so
        // that the "appointment" case can start a new one.
        promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, msg, "温馨提示", "否", "是", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean success) {
                LoadingTool.EndLoading();
                if (success) {
                    // "appointment" creates an order, whose answer arrives in showParkingOrder;
                    // "parking" opens the immediate parking screen; "turnstiles" pays; any other
                    // type does nothing.
                    switch (operationType) {
                        case "appointment":
                            // Restarted because the createParkingOrder answer in showParkingOrder
                            // is what ends it.
                            LoadingTool.StartLoading(context, true);
                            ((ParkingLotContract.Presenter) presenter).createParkingOrder(memberNo, parkingNo, spaceNo, "1");
                            break;
                        case "parking":
                            intent = new Intent(context, Ac_ImmediatelyStop.class);
                            intent.putExtra("spaceNo", spaceNo);
                            intent.putExtra("parkNo", parkingNo);
                            startActivity(intent);
                            break;
                        case "turnstiles":
                            ((ParkingLotContract.Presenter) presenter).payParkingOrder(memberNo, parkingNo, "1");
                            break;
                    }

                }
                // Dismissed through the field, which still holds this dialog because the branches
                // above open screens, not other dialogs.
                promptDialog.dismiss();
            }
        });
        promptDialog.show();
    }

    private void showBookingDialog(final CreateOrderModel orderMode) {
        promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, "您已有进行中的订单，是否进入订单详情？", "预约停车", "否", "是", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean success) {
                if (success) {
                    // Only status "10" with a space number opens the booking screen; any other
                    // order goes to the order details screen.
                    if (orderMode.getOrderStatus().equals("10") && !TextUtils.isEmpty(orderMode.getSpaceNo())) {
                        intent = new Intent(context, Ac_BookingStopCar.class);
                        intent.putExtra("spaceNo", orderMode.getSpaceNo());
                        intent.putExtra("parkNo", orderMode.getParkingNo());
                        intent.putExtra("parkOrderNo", orderMode.getOrderNo());
                        intent.putExtra("appointmentTime", orderMode.getOrderTime());
                        startActivity(intent);
                    } else {
                        intent = new Intent(context, Ac_ParkingOrderDetails.class);
                        intent.putExtra("orderNo", orderMode.getOrderNo());
                        startActivity(intent);
                    }
                }
                promptDialog.dismiss();
                LoadingTool.EndLoading();
            }
        });
        promptDialog.show();
    }

    private void showAddCarDialog() {
        promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, "您还没有添加爱车，请您先去添加爱车信息！", "温馨提示", "放弃", "去添加",
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean success) {
                        if (success) {
                            // Opens the add-car screen with index 2.
                            intent = new Intent(context, Ac_AddCars.class);
                            intent.putExtra("index", 2);
                            startActivity(intent);
                        } else {
                            // Declining during "parking" reopens the continue prompt for the same
                            // space, while other types just close.
                            switch (operationType) {
                                case "parking":
                                    promptDialog.dismiss();
                                    String msg = "当前车位号：" + spaceNo + "，是否继续？";
                                    showContinueDialog(msg);
                                    break;
                                default:
                                    promptDialog.dismiss();
                                    break;
                            }
                        }
                        LoadingTool.EndLoading();
                    }
                });
        promptDialog.show();
    }

    private void showChargeDialog(String msg) {
        promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, msg, "收费", "关闭", "接受", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean success) {
                if (success) {
                    // The overlay stays until showSubmittedParkingOrder or one of its dialogs ends
                    // it.
                    LoadingTool.StartLoading(context, true);
                    ((ParkingLotContract.Presenter) presenter).submitParkingOrder(memberNo);
                }
                promptDialog.dismiss();
            }
        });
        promptDialog.show();
    }

    /**
     * Sends the user to the parking balance screen to top up; either answer ends the overlay.
     */
    private void showBalanceDialog(String msg) {
        promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, msg, "余额不足", "取消", "去充值", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean success) {
                if (success) {
                    intent = new Intent(context, Ac_ParkingLotBalance.class);
                    startActivity(intent);
                }

                promptDialog.dismiss();
                LoadingTool.EndLoading();
            }
        });
        promptDialog.show();
    }

    private void showBalanceContinueDialog(String msg) {
        // The negative button here means carry on parking, so it reopens the continue prompt for
        // the same space.
        promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, msg, "余额不足", "继续停车", "去充值", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean success) {
                if (success) {
                    promptDialog.dismiss();
                    intent = new Intent(context, Ac_ParkingLotBalance.class);
                    startActivity(intent);
                } else {
                    promptDialog.dismiss();
                    String msg = "当前车位号：" + spaceNo + "，是否继续？";
                    showContinueDialog(msg);
                }

                // Runs after either branch, ending the overlay left running since the order was
                // submitted.
                LoadingTool.EndLoading();
            }
        });
        promptDialog.show();
    }

    private void showAgreementDialog(String msg) {
        // Accepting the barrier agreement submits exactly as the charge dialog does; operationType
        // "turnstiles" is what later routes the success to payParkingOrder.
        promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, msg, "预约协议", "关闭", "接受", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean success) {
                if (success) {
                    // Kept running across submit and, for turnstiles, payment until showPayResult
                    // or a dialog ends it.
                    LoadingTool.StartLoading(context, true);
                    ((ParkingLotContract.Presenter) presenter).submitParkingOrder(memberNo);
                }
                promptDialog.dismiss();
            }
        });
        promptDialog.show();
    }
}
