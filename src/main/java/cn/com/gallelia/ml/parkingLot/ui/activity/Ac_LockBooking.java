/*
 * Shows one parking lot's shared lock spaces as a paged list, with a banner carousel, a
 * sideways-scrolling ad ticker, and navigation to the lot. Setup reads memberNo from SPUtil and
 * parkNo from the launching intent, builds the list adapter, and asks the presenter for banners
 * and the first page; replies come back through showBanners and showLockBooking. Tapping a space
 * action stores spaceNo, lockAction and selectedPosition, then queries the member's order state.
 * showQueryOrder starts a chain of confirm dialogs that reads those fields and ends in immediate
 * parking, a booking via createOrder, recharge, or adding a car. pageIndex and isRefresh are
 * shared between the request and the reply, and decide whether the reply replaces the list or is
 * appended to it.
 */
package cn.com.gallelia.ml.parkingLot.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.BannerViewHolder;
import cn.com.gallelia.dayrent.Ac_WebView;
import cn.com.gallelia.dayrent.Ac_WebViewText;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.adapter.AdvertAdapter;
import cn.com.gallelia.ml.chargingStation.ui.Ac_AddCars;
import cn.com.gallelia.ml.chargingStation.utils.MapNavigator;
import cn.com.gallelia.ml.chargingStation.utils.StringHolder;
import cn.com.gallelia.ml.chargingStation.view.ConfirmDialog;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.AdvertTextList;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.LockBookingModel;
import cn.com.gallelia.ml.common.bean.LockInfoModel;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.DialogUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.BookingContract;
import cn.com.gallelia.ml.factory.presenter.BookingPresenter;
import cn.com.gallelia.ml.parkingLot.callback.ParkingActionListener;
import cn.com.gallelia.ml.parkingLot.ui.adapter.LockBookingAdapter;
import cn.com.gallelia.ml.widget.MarqueeTextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter results arrive through the show* callbacks of BookingContract.View2. The single dialog
 * field is reused by every confirm dialog this class opens.
 */
public class Ac_LockBooking extends PresenterActivity implements BookingContract.View2 {

    //广告数据
    List<AdvertTextList> advertList = new ArrayList<>();
    //停车点数据
    List<LockInfoModel> lockInfoList = new ArrayList<>();

    /**
     * Replaced by each showBanners reply; the banner click listener reads it by index at click
     * time.
     */
    List<BannerModel> bannerList = new ArrayList<>();

    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    //广告适配器
    AdvertAdapter advertAdapter;
    //停车点数据适配器
    LockBookingAdapter lockInfoAdapter;
    //页码
    private int pageIndex = 1;

    //地锁预约返回数据
    LockBookingModel lockBookingModel;
    @BindView(R.id.rcy_consulting)    //广告列表
            RecyclerView rcy_consulting;
    @BindView(R.id.rcy_order)    //地锁列表
            RecyclerView rcy_lock_booking;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;   //刷新控件

    /**
     * From the "parkNo" intent extra; sent with every list request and with createOrder.
     */
    String parkNo;
    Intent intent;
    /**
     * Holds the dialog that was opened last. Listeners dismiss it through
     * Ac_LockBooking.this.dialog, not through their callback argument, so they act on whatever
     * this field holds at that moment.
     */
    ConfirmDialog dialog;

    String memberNo;//用户编号
    /**
     * spaceNo and lockAction are set only by itemClickListener and read later by the dialog chain;
     * lockAction is matched against "parking" and "appointment".
     */
    String spaceNo;
    String lockAction;
    @BindView(R.id.tv_charging_rules)
    MarqueeTextView tv_charging_rules;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_parkingName)
    TextView tv_parkingName;
    @BindView(R.id.tv_remainingSpace)
    TextView tv_remainingSpace;
    @BindView(R.id.tv_totalParkingSpaces)
    TextView tv_totalParkingSpaces;
    @BindView(R.id.tv_title)
    TextView tv_title;
    //当前定位的经纬度
    double longitude;
    /**
     * Both stay 0.0 when Application.instance.location is null at setup time; they are used only
     * as the Baidu route's start point.
     */
    double latitude;

    /**
     * Adapter position of the last tapped row; showQueryOrder lets the flow continue only when it
     * is 0.
     */
    int selectedPosition;
    /**
     * true makes the next list reply replace the rows; false appends it as a further page.
     */
    boolean isRefresh = true; //判断刷新
    /**
     * Int extra "damenglong" (default 0), passed unchanged to LockBookingAdapter.
     */
    int intentExtraValue;

    @Override
    protected PresenterContract.BasePresenter createPresenter() {
        // Delegates to buildPresenter, so the presenter type is decided in one overridable place.
        return buildPresenter();
    }

    @OnClick({R.id.tv_charging_rules, R.id.iv_back, R.id.tv_look_park, R.id.tv_navigation})
    public void OnBackClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_look_park:
                intent = new Intent(context, Ac_ParkingDetails.class);
                intent.putExtra("parkingNo", parkNo);
                // Lock booking only serves lock parking lots, type "1".
                intent.putExtra("parkingType", "1");
                // Before any reply has arrived, the agreement extra is sent as null.
                intent.putExtra("stopBrakeMachineAgreement", lockBookingModel != null ? lockBookingModel.getAgreement() : null);
                startActivity(intent);
                break;
            case R.id.tv_navigation:
                // Navigation does nothing until lot data has loaded, because the destination
                // coordinates and name come from lockBookingModel.
                if (lockBookingModel != null) {
                    DialogUtil.showNavigateDialog(context, new DialogUtil.OnNavigationListener() {
                        @Override
                        public void OnBaiDu() {
                            // Baidu is given the stored current position as the origin; the Amap
                            // call below passes only the destination.
                            MapNavigator.openBaiduMap(
                                    context,
                                    longitude,//当前经度
                                    latitude,//当前纬度
                                    Double.valueOf(lockBookingModel.getLon()),//目的地经度
                                    Double.valueOf(lockBookingModel.getLat()),//目的地纬度
                                    lockBookingModel.getParkingName());//目的地
                        }

                        @Override
                        public void OnGaoDe() {
                            MapNavigator.openAmap(context,
                                    Double.valueOf(lockBookingModel.getLon()),
                                    Double.valueOf(lockBookingModel.getLat()),
                                    lockBookingModel.getParkingName());
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_lcok_booking;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Fixed labels; showLockBooking later fills the lot-specific text views.
        tv_model.setText("示例共享地锁");
        tv_title.setText("地锁预约");

        //滚动网络文字效果
        setupConsultingList();
    }

    //滚动文字适配器
    public void setupConsultingList() {
        // The adapter starts empty over advertList; showLockBooking fills it through setAdverts,
        // so it must exist before the first list reply.
        advertAdapter = new AdvertAdapter(context, advertList);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Horizontal layout, so scrollRunnable's scrollBy(2, 0) moves the ad items sideways as a
        // ticker.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_consulting.setLayoutManager(manager);
        rcy_consulting.setAdapter(advertAdapter);
    }

    @Override
    protected void initData() {
        super.initData();

        // memberNo is "" when nothing is stored; it is sent as is with every list and order
        // request.
        memberNo = SPUtil.getString("memberNo", "");
        parkNo = getIntent().getStringExtra("parkNo");

        intentExtraValue = getIntent().getIntExtra("damenglong", 0);
        Log.e("dashili==", intentExtraValue + "");
        //地锁信息
        lockInfoAdapter = new LockBookingAdapter(this, lockInfoList, itemClickListener, intentExtraValue);
        rcy_lock_booking.setLayoutManager(new LinearLayoutManager(this));
        rcy_lock_booking.setAdapter(lockInfoAdapter);


        //加载页面banner数据
        ((BookingContract.Presenter) presenter).loadBanners("18");
        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 下拉刷新时从第一页加载
                isRefresh = true;
                pageIndex = 1;
                // Pull-to-refresh restarts at page 1 in replace mode.
                loadLockData();
            }
        });
        // 加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // Advance the page and mark the reply for appending; pageIndex steps back if the
                // request returns nothing.
                pageIndex += 1;
                loadLockData();
            }
        });

        //已经设置的经纬度
        if (Application.instance.location != null) {
            longitude = Application.instance.location.getLongitude();
            latitude = Application.instance.location.getLatitude();
        }

        // The first page is requested once parkNo, memberNo and the adapter are set.
        loadLockData();
    }


    /**
     * Shows the loading overlay and requests page pageIndex. The caller must set isRefresh and
     * pageIndex first, because showLockBooking reads them to decide between replacing and
     * appending; showLockBooking also ends the loading.
     */
    private void loadLockData() {
        //加载页面数据
        LoadingTool.StartLoading(this, true);
        ((BookingContract.Presenter) presenter).lockBooking(parkNo, memberNo, String.valueOf(pageIndex), "10");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderSuccess(StringHolder status) {
        switch (status.getValue()) {
            // Both events reload page 1 in refresh mode, so the reply replaces the list.
            case "dropLockSuccess":
                isRefresh = true;
                pageIndex = 1;
                ((BookingContract.Presenter) presenter).lockBooking(parkNo, memberNo, String.valueOf(pageIndex), "10");
                break;
            case "cancelAppointmentSuccess":
                isRefresh = true;
                pageIndex = 1;
                ((BookingContract.Presenter) presenter).lockBooking(parkNo, memberNo, String.valueOf(pageIndex), "10");
                break;
        }
    }

    /**
     * Saves the row's position, space number and action for the dialogs that follow, then shows
     * loading and asks the presenter for the member's current order state; the reply goes to
     * showQueryOrder.
     */
    ParkingActionListener itemClickListener = new ParkingActionListener() {
        @Override
        public void onAction(View view, String action, String spaceNo, int position) {
            selectedPosition = position;
            Ac_LockBooking.this.spaceNo = spaceNo;
            lockAction = action;
            LoadingTool.StartLoading(context,true);
            ((BookingContract.Presenter) presenter).queryOrder(memberNo);
        }
    };

    /**
     * 展示banner
     */
    @Override
    public void showBanners(RspModel<List<BannerModel>> result) {
        if (result != null) {
            // The list is kept in the field so the click listener below uses the latest banners.
            bannerList = result.getData();

            // Each click looks up bannerList.get(i). Link type "0" opens the banner's URL in a web
            // view; "1" passes the banner text through Ac_WebViewText's static field; any other
            // type does nothing.
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {
                    //0H5
                    //1文本
                    switch (bannerList.get(i).getLinkType()) {
                        case "0": {
                            Intent intent = new Intent(context, Ac_WebView.class);
                            intent.putExtra("url", bannerList.get(i).getLinkUrl());
                            startActivity(intent);
                            break;
                        }
                        case "1": {
                            Intent intent = new Intent(context, Ac_WebViewText.class);
                            // The text is set on the static field before the activity starts,
                            // because it is not sent as an intent extra.
                            Ac_WebViewText.text = bannerList.get(i).getText();
                            startActivity(intent);
                            break;
                        }
                    }

                }
            });
            mMZBanner.setPages(bannerList, () -> new BannerViewHolder());
            mMZBanner.start();
        }
    }

    /**
     * 展示地锁
     */
    @Override
    public void showLockBooking(RspModel<LockBookingModel> model) {
        // Loading and both refresh states are ended first, whatever the result, since this reply
        // may answer the initial load, a pull-to-refresh, a load-more or an event reload.
        LoadingTool.EndLoading();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        // model itself is dereferenced without a check; only its data is tested for null.
        lockBookingModel = model.getData();
        if (lockBookingModel != null) {

            tv_charging_rules.setText(lockBookingModel.getBillingAgreement());

            //广告滚动字幕
            advertAdapter.setAdverts(lockBookingModel.getAdList());

            tv_parkingName.setText(lockBookingModel.getParkingName());
            tv_totalParkingSpaces.setText("示例共享地锁总车位：" + lockBookingModel.getTotalParkingSpaces());
            tv_remainingSpace.setText("可用：" + lockBookingModel.getRemainingSpace());

            List<LockInfoModel> lockInfo = lockBookingModel.getLockInfoList();

            // Paging rule: a page shorter than 10 turns load-more off. Example: a refresh returns
            // 10 rows, so load-more stays on; page 2 returns 4 rows, which are appended to give 14
            // rows, and load-more turns off. A refresh returning 7 rows turns it off at once.
            if (isRefresh) {
                //地锁信息
                if (lockInfo != null) {
                    // The field now points at the reply's own list, so later appends go into that
                    // list object.
                    lockInfoList = lockInfo;
                    lockInfoAdapter.setItems(lockInfoList);
                    if (lockInfo.size() < 10) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                }
            } else {
                if (lockInfo != null) {
                    lockInfoList.addAll(lockInfo);
                    lockInfoAdapter.setItems(lockInfoList);
                    if (lockInfo.size() < 10) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                } else {
                    // A load-more reply with no list turns paging off but keeps the advanced
                    // pageIndex.
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        } else if (!isRefresh) {
            // Without data, a load-more rolls back its page step so the next attempt asks for the
            // same page again. Example: page 3 fails, pageIndex returns to 2, and the next
            // load-more asks for 3 again. In refresh mode nothing changes.
            pageIndex--;
        }
    }

    /**
     * 在页面失去焦点的时候停止翻页
     */
    @Override
    public void onPause() {
        // Pauses the banner and removes every pending scrollRunnable post. Together with the
        // single post in onResume, this keeps at most one ticker loop running; without the
        // removal, each resume would add another loop and the ticker would speed up.
        super.onPause();
        // 停止翻页
        mMZBanner.pause();

        handler.removeCallbacks(scrollRunnable);
    }

    /**
     * 在页面获得焦点的时候开始翻页
     */
    @Override
    public void onResume() {
        super.onResume();
        // 开始翻页
        mMZBanner.start();

        // Restarts the ticker 10 ms after the screen resumes.
        handler.postDelayed(scrollRunnable, 10);
    }

    /**
     * 展示创建订单
     */
    @Override
    public void showCreateOrder(RspModel<CreateOrderModel> result) {
        // Answers createOrder from the continue dialog's "appointment" branch, and ends the
        // loading that branch started.
        LoadingTool.EndLoading();
        if (result != null) {
            // Code 1 opens the booked-space screen with the order number and time from the reply
            // data. Code 9 offers a recharge prompt. Any other code shows the server message.
            switch (result.getCode()) {
                //1成功
                case 1:
                    CommUtil.showToast(this, result.getMsg());

                    //通知地锁列表刷新
                    EventBus.getDefault().post(new StringHolder("dropLockSuccess"));

                    intent = new Intent(context, Ac_BookingStopCar.class);
                    intent.putExtra("spaceNo", spaceNo);
                    intent.putExtra("parkNo", parkNo);
                    intent.putExtra("parkOrderNo", result.getData().getOrderNo());
                    intent.putExtra("appointmentTime", result.getData().getOrderTime());
                    startActivity(intent);
                    break;
                case 9:
                    dialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, "您的余额不足，请先充值！", "温馨提示", "取消", "去充值", new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onResult(Dialog dialog, boolean confirmed) {
                            if (confirmed) {
                                intent = new Intent(context, Ac_ParkingLotBalance.class);
                                startActivity(intent);
                            }
                        }
                    });
                    dialog.show();
                    break;
                default:
                    CommUtil.showToast(this, result.getMsg());
                    break;

            }
        }

    }

    /**
     * 展示查询订单
     */
    @Override
    public void showQueryOrder(RspModel<CreateOrderModel> result) {
        // Answers the order query made by itemClickListener; each code picks the next dialog in
        // the chain.
        LoadingTool.EndLoading();
        if (result != null) {
            switch (result.getCode()) {
                case 1:
                    // Example: a tap on row 0 with code 1 opens the charging agreement, while a
                    // tap on row 2 only shows the occupied-or-maintenance toast.
                    if (selectedPosition == 0) {
                        //弹出协议
                        if (lockBookingModel != null) {
                            showAgreementDialog(lockBookingModel.getAgreement());
                        }
                    } else {
                        CommUtil.showToast(context, "该地锁被占用或维护中！");
                    }
                    break;
                // Codes 4 and 5 share one path, which offers to open the member's existing order.
                case 4:
                case 5:
                    CreateOrderModel orderModel = result.getData();
                    showUnfinishedOrderDialog(orderModel);
                    break;
                case 8:
                    showInsufficientBalanceDialog(result.getMsg());
                    break;
                case 9:
                    showInsufficientBalanceStopDialog(result.getMsg());
                    break;
                // Code 11: the cancel label is "跳过" for a parking action, and only that path goes
                // on to the continue dialog from showAddCarDialog.
                case 11:
                    //未绑定车辆
                    if (lockAction.equals("parking")) {
                        showAddCarDialog("跳过");
                    } else {
                        showAddCarDialog("放弃");
                    }
                    break;
                default:
                    CommUtil.showToast(context, result.getMsg());
                    break;
            }
        }
    }

    /**
     * Every presenter call in this class casts presenter to BookingContract.Presenter, so this
     * must return one.
     */
    protected BookingContract.Presenter buildPresenter() {
        // Override point for the presenter. Its view is this activity, so the presenter's results
        // come back to the show* methods.
        return new BookingPresenter(this);
    }

    //如果继续进入预约页面
    private void showContinueDialog(String msg) {
        // The last step of every dialog chain. "是" acts on lockAction: "parking" opens
        // Ac_ImmediatelyStop for spaceNo, and "appointment" calls createOrder, whose result goes
        // to showCreateOrder. Any other action, or "否", only closes the dialog.
        dialog = new ConfirmDialog(
                context,
                R.style.custom_prompt_dialog,
                msg,
                "温馨提示",
                "否",
                "是",
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirmed) {
                        LoadingTool.EndLoading();
                        if (confirmed) {
                            switch (lockAction) {
                                case "parking":
                                    //立即停车
                                    intent = new Intent(context, Ac_ImmediatelyStop.class);
                                    intent.putExtra("spaceNo", spaceNo);
                                    intent.putExtra("parkNo", parkNo);
                                    startActivity(intent);
                                    break;
                                case "appointment":
                                    //进入地锁预约
                                    LoadingTool.StartLoading(context,true);
                                    ((BookingContract.Presenter) presenter).createOrder(memberNo, parkNo, spaceNo, "1");
                                    break;
                            }
                        }

                        Ac_LockBooking.this.dialog.dismiss();
                    }
                });

        dialog.show();
    }

    //如果用户已有未完成预约订单
    private void showUnfinishedOrderDialog(CreateOrderModel orderModel) {
        // An order with status "10" and a space number opens the booked-space screen for that
        // order; every other order opens the order details. Both paths read the order passed in,
        // not the tapped row.
        dialog = new ConfirmDialog(
                context,
                R.style.custom_prompt_dialog,
                "您已有进行中的停车订单，是否进入订单详情？",
                "预约停车",
                "否",
                "是",
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirmed) {
                        if (confirmed) {
                            if (orderModel.getOrderStatus().equals("10") && !TextUtils.isEmpty(orderModel.getSpaceNo())) {
                                intent = new Intent(context, Ac_BookingStopCar.class);
                                intent.putExtra("spaceNo", orderModel.getSpaceNo());
                                intent.putExtra("parkNo", orderModel.getParkingNo());
                                intent.putExtra("parkOrderNo", orderModel.getOrderNo());
                                intent.putExtra("appointmentTime", orderModel.getOrderTime());
                                startActivity(intent);
                            } else {
                                //进入订单详情
                                intent = new Intent(context, Ac_ParkingOrderDetails.class);
                                intent.putExtra("orderNo", orderModel.getOrderNo());
                                startActivity(intent);
                            }
                        }
                        Ac_LockBooking.this.dialog.dismiss();
                        LoadingTool.EndLoading();
                    }
                });
        dialog.show();
    }

    //未绑定车辆
    private void showAddCarDialog(String msg) {
        // msg labels the cancel button. Confirming opens Ac_AddCars with index 2. Cancelling under
        // "parking" continues to the continue dialog without a car; under "appointment" it just
        // closes.
        dialog = new ConfirmDialog(
                context,
                R.style.custom_prompt_dialog,
                "您还没有添加爱车，请您先去添加爱车信息！",
                "温馨提示",
                msg,
                "去添加",
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirmed) {
                        if (confirmed) {
                            Ac_LockBooking.this.dialog.dismiss();
                            //跳转到添加爱车页面
                            intent = new Intent(context, Ac_AddCars.class);
                            intent.putExtra("index", 2);
                            startActivity(intent);
                        } else {
                            switch (lockAction) {
                                case "parking":
                                    Ac_LockBooking.this.dialog.dismiss();
                                    String content = "当前车位号：" + spaceNo + "，是否继续？";
                                    showContinueDialog(content);
                                    break;
                                case "appointment":
                                    Ac_LockBooking.this.dialog.dismiss();
                                    break;
                            }
                        }
                        LoadingTool.EndLoading();
                    }
                });
        dialog.show();
    }

    //收费协议
    private void showAgreementDialog(String agreement) {
        // Accepting the agreement leads to the continue dialog for the stored spaceNo; closing
        // ends the flow.
        dialog = new ConfirmDialog(
                context,
                R.style.custom_prompt_dialog,
                agreement,
                "收费协议",
                "关闭",
                "接受",
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirmed) {
                        Ac_LockBooking.this.dialog.dismiss();
                        if (confirmed) {
                            String content = "当前车位号：" + spaceNo + "，是否继续？";
                            showContinueDialog(content);
                        }
                    }
                });
        dialog.show();
    }

    //余额不足对话框
    private void showInsufficientBalanceDialog(String balance) {
        // This dialog offers only recharge or cancel; there is no path to continue parking from
        // it.
        dialog = new ConfirmDialog(
                context,
                R.style.custom_prompt_dialog,
                balance,
                "余额不足",
                "取消",
                "去充值",
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirmed) {
                        if (confirmed) {
                            intent = new Intent(context, Ac_ParkingLotBalance.class);
                            startActivity(intent);
                        }
                        Ac_LockBooking.this.dialog.dismiss();
                        LoadingTool.EndLoading();
                    }
                });

        dialog.show();
    }

    //余额不足，可继续停车
    private void showInsufficientBalanceStopDialog(String msg) {
        // Here the cancel button is labelled continue parking, and it leads to the continue dialog
        // for the same spaceNo, while confirming opens the recharge screen.
        dialog = new ConfirmDialog(
                context,
                R.style.custom_prompt_dialog,
                msg,
                "余额不足",
                "继续停车",
                "去充值",
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirmed) {
                        if (confirmed) {
                            Ac_LockBooking.this.dialog.dismiss();
                            //跳转到充值页面
                            intent = new Intent(context, Ac_ParkingLotBalance.class);
                            startActivity(intent);
                        } else {
                            Ac_LockBooking.this.dialog.dismiss();
                            String content = "当前车位号：" + spaceNo + "，是否继续？";
                            showContinueDialog(content);
                        }
                        LoadingTool.EndLoading();
                    }
                });

        dialog.show();
    }

    //循环滚动
    private Handler handler = new Handler();

    //循环滚动
    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            //第一个参数 x ,1正向移动，-1 负向移动
            //第二个参数 y
            rcy_consulting.scrollBy(2, 0);
            handler.postDelayed(this, 10);
        }
    };



}
