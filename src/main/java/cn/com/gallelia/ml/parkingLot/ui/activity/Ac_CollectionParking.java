/*
 * Shows a pull-to-refresh list of parking lots fetched ten rows at a time and starts the parking
 * order flow from it. loadParkingList reads the member number and the current location, then asks
 * the presenter for a page. showParkingList either replaces the rows or appends to them, depending
 * on the refreshing flag. The turnstiles action stores parkNo and shows an agreement dialog, and
 * accepting it calls createChargingOrder. showChargingOrder then either calls createParkingOrder
 * or shows a dialog. When showParkingOrder succeeds it opens the order details for result 10010,
 * which reloads page 1.
 */
package cn.com.gallelia.ml.parkingLot.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.ui.Ac_AddCars;
import cn.com.gallelia.ml.chargingStation.ui.Ac_BGAQRCode;
import cn.com.gallelia.ml.chargingStation.utils.MapNavigator;
import cn.com.gallelia.ml.chargingStation.view.ConfirmDialog;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.ChargingStationListModel;
import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkingListModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.DialogUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.ChargingParkingContract;
import cn.com.gallelia.ml.factory.presenter.ChargingStationPresenter;
import cn.com.gallelia.ml.parkingLot.callback.ParkingActionListener;
import cn.com.gallelia.ml.parkingLot.ui.adapter.ParkingListAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏场站
 */
public class Ac_CollectionParking extends PresenterActivity implements ChargingParkingContract.View2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rcy_order)
    RecyclerView rcy_parking;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    ParkingListAdapter adapter;
    List<ParkingListModel> parkingList = new ArrayList<>();
    /**
     * One Intent field is shared by every navigation path. Each path overwrites it before starting
     * an activity.
     */
    Intent intent;
    /**
     * Read from preferences on each list load, defaulting to an empty string. It is later reused
     * by createChargingOrder and createParkingOrder, so a list load must run before any order is
     * placed.
     */
    String memberNo;
    /**
     * Refreshed from the stored location on every list load (left as they were while there is no
     * fix) and used for the list request and as the Baidu navigation origin.
     */
    double latitude, longitude;
    /**
     * Row index of the last item action, written on every onAction call.
     */
    int position;
    /**
     * Set only by the turnstiles action. The later createParkingOrder calls in showChargingOrder
     * and showContinueParkingDialog read it from here.
     */
    String parkNo;
    /**
     * Holds the dialog shown most recently. Each listener dismisses it through this field, which
     * works because every show method reassigns it just before show().
     */
    ConfirmDialog dialog;
    /**
     * 1-based page number. Pull-to-refresh resets it to 1, load-more adds 1, and a later page with
     * an unhandled result code subtracts it back.
     */
    private int pageIndex = 1;

    /**
     * True when the next response should replace the list and false when it should be appended. It
     * starts as true so the first load from initData replaces the list.
     */
    boolean refreshing = true;

    @Override
    protected PresenterContract.Presenter createPresenter() {
        // Delegates to the protected buildParkingPresenter, so a subclass can supply another
        // ChargingParkingContract.Presenter. Every later presenter call casts to that type.
        return buildParkingPresenter();
    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @OnClick({R.id.ll_scanning})
    public void ll_scanning(View view) {

        startActivity(new Intent(this, Ac_BGAQRCode.class));

    }

    protected ChargingParkingContract.Presenter buildParkingPresenter() {

        return new ChargingStationPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_collection_terminal;
    }

    public void initRecyclerView() {
        // The adapter receives the list reference once. A refresh later points parkingList at a
        // new list, so showParkingList always hands the current list back through setItems. The
        // adapter must exist before the first showParkingList call.
        adapter = new ParkingListAdapter(this, parkingList, itemListener);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcy_parking.setLayoutManager(manager);
        rcy_parking.setAdapter(adapter);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // The title and the model label are fixed strings set here and are not taken from any
        // response.
        tvTitle.setText("收藏场站");

        tv_model.setText("示例泊车");


        initRecyclerView();
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshing = true;
                pageIndex = 1;

                // Ends in the same showParkingList path as load-more. Only the refreshing flag
                // decides between replacing and appending.
                loadParkingList();
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshing = false;
                // The page number is raised before the request. If that page fails with an
                // unhandled code, showParkingList lowers it again so the next load-more asks for
                // the same page.
                pageIndex++;

                loadParkingList();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();

        // First load. refreshing keeps its initial true and pageIndex keeps 1, so the result fills
        // the list from scratch.
        loadParkingList();

    }


    @Override
    public void showChargingStations(RspModel<List<ChargingStationListModel>> model) {

    }

    @Override
    public void showFavoriteChargingStations(RspModel<List<ChargingStationListModel>> model) {

    }

    @Override
    public void showParkingList(RspModel<List<ParkingListModel>> model) {

        // Loading ends and both refresh states finish before the null check, so a null response
        // still releases the spinner.
        LoadingTool.EndLoading();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (model == null) {
            return;
        }
        List<ParkingListModel> data = model.getData();

        if (refreshing) {
            switch (model.getCode()) {
                case 1:
                    // The list field now points at the response's own list, so later pages append
                    // into it.
                    parkingList = data;
                    // 10 matches the page size sent in loadParkingList. For example, 7 rows turn
                    // load-more off and 10 rows keep it on.
                    if (parkingList.size() < 10) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    adapter.setItems(parkingList);
                    rcy_parking.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    break;
                // Code 3 on the first page shows the empty view. Any other code on the first page
                // leaves the rows and views as they were, apart from the stopped spinners.
                case 3:
                    rcy_parking.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    break;
            }

        } else {
            switch (model.getCode()) {
                case 1:
                    // Appends without touching the load-more switch. For example, a later page of
                    // 10 rows keeps load-more on, and the next empty page turns it off only if it
                    // comes back with code 3.
                    parkingList.addAll(data);
                    break;
                // Code 3 on a later page only turns load-more off. Rows already shown stay.
                case 3:
                    refreshLayout.setEnableLoadMore(false);
                    break;
                default:
                    pageIndex--;
                    break;
            }
            // Runs for every code on a later page, including unsuccessful ones.
            adapter.setItems(parkingList);
        }

    }

    @Override
    public void showChargingOrder(RspModel<CreateOrderModel> model) {
        if (model == null) {
            LoadingTool.EndLoading();
            return;
        }
        // Code 1 leaves the loading spinner running and chains straight into createParkingOrder,
        // using the parkNo and memberNo stored earlier. showParkingOrder ends the spinner. Every
        // other code ends it here and then shows a dialog or a toast.
        switch (model.getCode()) {
            case 1:
                ((ChargingParkingContract.Presenter) presenter).createParkingOrder(memberNo, parkNo, "1");
                break;
            case 4:
            case 5:
                //有进行中的停车订单
                LoadingTool.EndLoading();
                // Codes 4 and 5 both pass the returned order to the dialog, which then chooses
                // between order details and the stop-car screen.
                showBookingOrderDialog(model.getData());
                break;
            case 8:
                //余额不足
                LoadingTool.EndLoading();
                showBalanceDialog(model.getMsg());
                break;
            case 9:
                LoadingTool.EndLoading();
                showContinueParkingDialog(model.getMsg());
                break;
            case 11:
                //车辆未添加
                LoadingTool.EndLoading();
                showAddCarDialog();
                break;
            default:
                LoadingTool.EndLoading();
                CommUtil.showToast(context, model.getMsg());
                break;
        }
    }

    @Override
    public void showParkingOrder(RspModel<CreateOrderModel> model) {

        // The spinner ends first, so both a null response and a failure code still release it.
        LoadingTool.EndLoading();
        if (model == null) {
            return;
        }
        switch (model.getCode()) {
            case 1:
                // Request code 10010 is the one onActivityResult checks, so coming back from these
                // details can trigger a page-1 reload.
                intent = new Intent(context, Ac_ParkingOrderDetails.class);
                intent.putExtra("orderNo", model.getData().getOrderNo());
                intent.putExtra("type", 1);
                startActivityForResult(intent, 10010);
                break;
            default:
                CommUtil.showToast(context, model.getMsg());
                break;
        }
    }

    /**
     * Receives row actions from the adapter as strings. An action with no matching case does
     * nothing except record the position.
     */
    ParkingActionListener itemListener = new ParkingActionListener() {
        @Override
        public void onAction(View view, String action, String parkNo, int position) {
            Ac_CollectionParking.this.position = position;
            switch (action) {
                case "details":
                    intent = new Intent(context, Ac_ParkingDetails.class);
                    intent.putExtra("parkingNo", parkNo);
                    // Details reads extra fields from the row at the given index in the current
                    // list, while the lot number comes straight from the callback argument.
                    intent.putExtra("parkingType", parkingList.get(position).getParkingType());
                    intent.putExtra("stopBrakeMachineAgreement", parkingList.get(position).getStopBrakeMachineAgreement());
                    startActivity(intent);
                    break;
                case "navigation":
                    DialogUtil.showNavigateDialog(context, new DialogUtil.OnNavigationListener() {
                        @Override
                        public void OnBaiDu() {
                            // The Baidu route starts from the activity's stored longitude and
                            // latitude. The AutoNavi (Amap) call below passes only the
                            // destination. Row coordinates are strings parsed with Double.valueOf,
                            // which throws NumberFormatException if a string is not numeric.
                            MapNavigator.openBaiduMap(context, longitude, latitude,
                                    Double.valueOf(parkingList.get(position).getLongitude()),
                                    Double.valueOf(parkingList.get(position).getLatitude()),
                                    parkingList.get(position).getParkingName());
                        }

                        @Override
                        public void OnGaoDe() {
                            MapNavigator.openAmap(context,
                                    Double.valueOf(parkingList.get(position).getLongitude()),
                                    Double.valueOf(parkingList.get(position).getLatitude()),
                                    parkingList.get(position).getParkingName());
                        }

                    });
                    break;
                case "turnstiles":
                    // Stored for the order chain. The agreement text shown comes from the same
                    // row.
                    Ac_CollectionParking.this.parkNo = parkNo;
                    showAgreementDialog(parkingList.get(position).getStopBrakeMachineAgreement());
                    break;
                case "parking":
                case "appointment":
                    //预约
                    intent = new Intent(context, Ac_LockBooking.class);
                    // Both actions open the booking screen with the row's own parking number, not
                    // the parkNo argument.
                    intent.putExtra("parkNo", parkingList.get(position).getParkingNo());
                    startActivity(intent);
                    break;
            }
        }
    };

    private void loadParkingList() {
        // The spinner started here is ended in showParkingList.
        LoadingTool.StartLoading(this, true);

        memberNo = SPUtil.getString("memberNo", "");
        // With no location fix, the previous coordinates are sent. Before any fix, those are the
        // default 0.0 values.
        if (Application.instance.location != null) {
            latitude = Application.instance.location.getLatitude();
            longitude = Application.instance.location.getLongitude();
        }
        ((ChargingParkingContract.Presenter) presenter).getParkingList("",
                String.valueOf(longitude),
                String.valueOf(latitude),
                String.valueOf(pageIndex), "10", "2", memberNo);
    }

    /**
     * Order details opened with 10010 always return RESULT_OK; the list then reloads page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10010) {
            refreshing = true;
            pageIndex = 1;
            loadParkingList();
        }
    }

    /**
     * 是否进入订单弹框
     */
    private void showBookingOrderDialog(CreateOrderModel model) {
        dialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, "您已有进行中的停车订单，是否进入订单详情？",
                "预约停车", "否", "是", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // Order details open unless the status is exactly "10" and a space number is
                    // present. For example, status "10" with space "A1" opens the stop-car screen,
                    // while status "10" with an empty space, or status "20", opens the details for
                    // result 10010.
                    if (!model.getOrderStatus().equals("10") || TextUtils.isEmpty(model.getSpaceNo())) {
                        intent = new Intent(context, Ac_ParkingOrderDetails.class);
                        intent.putExtra("orderNo", model.getOrderNo());
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, 10010);
                    } else {
                        intent = new Intent(context, Ac_BookingStopCar.class);
                        intent.putExtra("spaceNo", model.getSpaceNo());
                        intent.putExtra("parkNo", model.getParkingNo());
                        intent.putExtra("parkOrderNo", model.getOrderNo());
                        intent.putExtra("appointmentTime", model.getOrderTime());
                        startActivity(intent);
                    }
                }
                // Runs for both answers. It dismisses the dialog through the field, not the
                // parameter of the same name.
                Ac_CollectionParking.this.dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 添加车辆提示
     */
    private void showAddCarDialog() {
        dialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, "您还没有添加爱车，请您先去添加爱车信息！",
                "温馨提示", "放弃", "去添加", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                if (confirm) {
                    intent = new Intent(context, Ac_AddCars.class);
                    // The add-car screen is opened with index 2.
                    intent.putExtra("index", 2);
                    startActivity(intent);
                }
                Ac_CollectionParking.this.dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 余额不足提示
     */
    private void showBalanceDialog(String msg) {
        dialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, msg,
                "余额不足", "取消", "去充值", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                if (confirm) {
                    intent = new Intent(context, Ac_ParkingLotBalance.class);
                    startActivity(intent);
                }
                Ac_CollectionParking.this.dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 余额不足提示,是否继续停车
     */
    private void showContinueParkingDialog(String msg) {
        dialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, msg,
                "余额不足", "继续停车", "去充值", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                // Confirm dismisses the dialog and opens the balance screen. The other answer
                // dismisses it and places the parking order anyway with the stored memberNo and
                // parkNo, without starting a new spinner.
                if (confirm) {
                    Ac_CollectionParking.this.dialog.dismiss();
                    intent = new Intent(context, Ac_ParkingLotBalance.class);
                    startActivity(intent);
                } else {
                    Ac_CollectionParking.this.dialog.dismiss();
                    Log.e("闸机预约下单","111111");
                    ((ChargingParkingContract.Presenter) presenter).createParkingOrder(memberNo, parkNo, "1");
                }
                Log.e("闸机预约下单","22222");
            }
        });
        dialog.show();
    }


    /**
     * 预约协议弹框
     */
    private void showAgreementDialog(String msg) {
        dialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, msg,
                "预约协议", "关闭", "接受", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // The spinner is started before createChargingOrder, and showChargingOrder or
                    // showParkingOrder ends it. Closing the dialog places no order and starts no
                    // spinner.
                    LoadingTool.StartLoading(context, true);
                    ((ChargingParkingContract.Presenter) presenter).createChargingOrder(memberNo);
                }
                Ac_CollectionParking.this.dialog.dismiss();
            }
        });
        dialog.show();
    }
}
