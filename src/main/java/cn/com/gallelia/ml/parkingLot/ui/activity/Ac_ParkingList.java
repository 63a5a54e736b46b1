/*
 * Shows the parking lots of an operating city as a paged list that can be filtered by label,
 * together with a banner, scrolling promotion texts and the labels, all loaded by one resource
 * request. The city comes from the launch intent or from the city chooser. The coordinates come
 * from the location callback, or from the city's center when no fix exists. Each list request
 * sends the coordinates, the city number, the chosen label ids, pageNo and a page size of 10. The
 * presenter answers through the show methods: showParkingList either replaces the list or appends
 * to it, depending on isFirstPage. A turnstile action runs a chain: accepting the agreement
 * creates an order, then a reservation for selectedParkingNo, then opens that order's details.
 */
package cn.com.gallelia.ml.parkingLot.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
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

import cn.com.gallelia.BannerViewHolder;
import cn.com.gallelia.account.LoginActivity;
import cn.com.gallelia.dayrent.Ac_WebView;
import cn.com.gallelia.dayrent.Ac_WebViewText;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.adapter.AdvertAdapter;
import cn.com.gallelia.ml.chargingStation.adapter.LabelAdapter;
import cn.com.gallelia.ml.chargingStation.listener.ItemClickListener;
import cn.com.gallelia.ml.chargingStation.ui.Ac_AddCars;
import cn.com.gallelia.ml.chargingStation.ui.Ac_BGAQRCode;
import cn.com.gallelia.ml.chargingStation.ui.Ac_ChooseCity;
import cn.com.gallelia.ml.chargingStation.ui.Ac_Search;
import cn.com.gallelia.ml.chargingStation.utils.MapNavigator;
import cn.com.gallelia.ml.chargingStation.utils.StringHolder;
import cn.com.gallelia.ml.chargingStation.view.ConfirmDialog;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.AdvertTextList;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.LabelListModel;
import cn.com.gallelia.ml.common.bean.OperatingCityModel;
import cn.com.gallelia.ml.common.bean.ParkingListModel;
import cn.com.gallelia.ml.common.bean.ResourceModel;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.DialogUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.PermissionUtil;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.ParkingListPresenter;
import cn.com.gallelia.ml.factory.presenter.ParkingSearchContract;
import cn.com.gallelia.ml.parkingLot.callback.ParkingActionListener;
import cn.com.gallelia.ml.parkingLot.support.LocationHelper;
import cn.com.gallelia.ml.parkingLot.ui.adapter.ParkingListAdapter;

import com.baidu.location.BDLocation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 停车场列表
 */
public class Ac_ParkingList extends PresenterActivity implements ParkingSearchContract.View2,
        LocationHelper.LocationCallback {
    AdvertAdapter advertAdapter;//营销文字列表适配器
    LabelAdapter labelAdapter;
    ParkingListAdapter parkingAdapter;
    @BindView(R.id.tv_city)
    TextView tv_city;//显示城市
    @BindView(R.id.rcy_consulting)
    RecyclerView rcy_consulting;//营销文字列表
    @BindView(R.id.banner)
    MZBannerView mMZBanner;//运营城市的广告列表
    @BindView(R.id.rcy_label)
    RecyclerView rcy_label;
    @BindView(R.id.rcy_parking)
    RecyclerView rcy_parking;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * showResource replaces each of these three lists, and the adapters get the new list through
     * their setters. labelList is also the list that joinLabelIds and labelClickListener read.
     */
    List<BannerModel> bannerList = new ArrayList<>();
    List<LabelListModel> labelList = new ArrayList<>();
    List<AdvertTextList> advertTextList = new ArrayList<>();
    ConfirmDialog dialog;
    /**
     * Request code for the city chooser, which onActivityResult matches as the literal 101. The
     * permission request in onLocationReceived also uses 101, but it is answered through a
     * separate callback.
     */
    private static int cityRequestCode = 101;
    private List<OperatingCityModel> cityList = new ArrayList<>();
    Intent intent;
    /**
     * An empty value means no member is logged in. It is read from SPUtil in initWidget, on search
     * clicks and after login returns OK, and the details and order actions depend on it.
     */
    String memberNo;
    /**
     * Page sent by the next list load. Refresh, label taps, a city change and returning from order
     * details reset it to 1. Load-more raises it before the request.
     */
    private int pageNo = 1;//加载列表页码
    /**
     * Tells showParkingList how to treat the reply: true replaces the whole list and decides
     * whether load-more stays enabled, while false appends.
     */
    boolean isFirstPage = true;//判断是首次加载还是加载更多更新
    /**
     * Must be non-null after initWidget, because every list request reads its city number and the
     * location callback falls back to its coordinate strings.
     */
    OperatingCityModel operatingCity;//当前选中城市
    LocationHelper locationHelper;//定位成功后返回Bdlocation
    /**
     * Both stay 0.0, the double default, until onLocationReceived sets them. They are sent as
     * strings with each list request, and Baidu navigation uses them as the start point.
     */
    double latitude;//纬度
    double longitude;//经度
    /**
     * Items the adapter shows. On a first page this field is replaced by the response list itself,
     * and later pages are appended into that same list. Item actions index it by adapter position.
     */
    List<ParkingListModel> parkingList = new ArrayList<>();
    /**
     * Set by the turnstile action and read when a reservation is created, either after the order
     * request or from the balance dialog.
     */
    String selectedParkingNo;//选中停车场的编号
    int selectedPosition;//点击的停车场位置

    @OnClick({R.id.iv_back, R.id.ll_choose_city, R.id.ll_scanning,
            R.id.rel_customer_service, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_choose_city:
                // This flag is cleared in onLocationReceived when a permission request is issued,
                // which blocks the city chooser until the next location fix sets it again.
                if (Application.instance.locationPermissionGranted) {
                    intent = new Intent(this, Ac_ChooseCity.class);
                    // The city list received at launch is passed on whole, cast to Serializable as
                    // putExtra requires.
                    intent.putExtra("cityList", (Serializable) cityList);
                    startActivityForResult(intent, cityRequestCode);
                } else {
                    CommUtil.showToast(this, R.string.dialog_noopen_locationpermission);
                }
                break;
            case R.id.ll_search:
                // Search rereads the stored member number on every click, so the check uses the
                // value current at click time.
                memberNo = SPUtil.getString("memberNo", "");
                if (TextUtils.isEmpty(memberNo)) {
                    CommUtil.showToast(context, "请登录后在操作！");
                    return;
                } else {
                    intent = new Intent(this, Ac_Search.class);
                    intent.putExtra("type", "parking");
                    startActivity(intent);
                }
                break;
            case R.id.rel_customer_service:
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "4000000000");
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.ll_scanning:
                startActivity(new Intent(this, Ac_BGAQRCode.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_parking_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        memberNo = SPUtil.getString("memberNo", "");
        // Both extras come from the launching intent. cityInfo must be present, because its name
        // is shown at once and its number is used by every list load.
        operatingCity = (OperatingCityModel) getIntent().getSerializableExtra("cityInfo");
        cityList = (List<OperatingCityModel>) getIntent().getSerializableExtra("cityList");
        tv_city.setText(operatingCity.getOperaingCityName());
        // The helper is obtained with the application context and this activity is registered as
        // its callback, so results arrive in onLocationReceived. onDestroy releases it with this
        // activity.
        locationHelper = LocationHelper.getInstance(context.getApplicationContext());
        locationHelper.setCallback(this);
        // Starting location here leads to the first list load, because the callback stores
        // coordinates and then calls loadParkingList.
        locationHelper.startLocation();
        // The adapters are wired to the still-empty lists that showResource and showParkingList
        // fill later.
        initAdvertList();//初始化营销文字列表
        initLabelList();//初始化功能标签列表
        initParkingList();
    }

    @Override
    protected void initData() {
        // After the base setup, one resource request with an empty argument array fetches the
        // banners, labels and promotion texts, and showResource receives the answer.
        super.initData();
        ((ParkingSearchContract.Presenter) presenter).loadResource(new String[0]);//加载营销文字和广告
        // Pull-down refresh switches to replace mode and page 1, so the reply rebuilds the list
        // and decides again whether load-more is enabled.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isFirstPage = true;
                pageNo = 1;
                loadParkingList();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageNo is raised before the request is sent, so the request carries the new page
                // number.
                isFirstPage = false;
                pageNo++;
                loadParkingList();
            }
        });
    }

    /**
     * Reloads page 1 with the current label filter and shows no loading indicator. The reply
     * replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderSuccess(StringHolder stringHolder) {
        // Only the value dropLockSuccess triggers a reload; any other event string is ignored.
        switch (stringHolder.getValue()) {
            case "dropLockSuccess":
                isFirstPage = true;
                pageNo = 1;
                ((ParkingSearchContract.Presenter) presenter).loadParkingList(String.valueOf(longitude),
                        String.valueOf(latitude), operatingCity.getOperatingCityNo(), joinLabelIds(labelList),
                        String.valueOf(pageNo), "10");
                break;
            default:
                break;

        }
    }

    /**
     * 加载停车场列表
     */
    public void loadParkingList() {
        // Shows the loading indicator, which showParkingList ends on every reply. Longitude is
        // sent before latitude, then the city number, the label ids, the page and a page size of
        // 10, which matches the threshold in showParkingList.
        LoadingTool.StartLoading(this, true);
        ((ParkingSearchContract.Presenter) presenter).loadParkingList(String.valueOf(longitude), String.valueOf(latitude),
                operatingCity.getOperatingCityNo(), joinLabelIds(labelList), String.valueOf(pageNo), "10");

    }

    /**
     * 获取所筛选标签的id字符串
     */
    public String joinLabelIds(List<LabelListModel> typeList) {
        // Each chosen label's id is appended with a trailing comma. With chosen ids 2 and 5 the
        // buffer reads "2,5,", and the last character is then cut to give "2,5".
        StringBuffer str = new StringBuffer();
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).isChoose()) {
                str.append(typeList.get(i).getLabelId()).append(",");
            }
        }
        String idString = str.toString().trim();
        // With no label chosen the buffer is empty and the result stays empty. A single chosen id
        // 7 gives "7,", which has length 2 and is cut to "7".
        if (idString.length() > 1) {
            idString = idString.substring(0, idString.length() - 1);
        } else {
            idString = "";
        }
        return idString;
    }

    /**
     * 初始化营销文字列表
     */
    public void initAdvertList() {
        // Horizontal list of promotion texts. It starts on the empty advertTextList, gets the real
        // list in showResource, and scrollRunnable keeps it moving.
        advertAdapter = new AdvertAdapter(this, advertTextList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_consulting.setLayoutManager(layoutManager);
        rcy_consulting.setAdapter(advertAdapter);
    }

    /**
     * 初始化标签列表
     */
    public void initLabelList() {
        // The label strip shares labelList with labelClickListener, which toggles the tapped entry
        // and reloads the parking list.
        labelAdapter = new LabelAdapter(this, labelList, labelClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_label.setLayoutManager(layoutManager);
        rcy_label.setAdapter(labelAdapter);
    }

    /**
     * 初始化停车场列表
     */
    public void initParkingList() {
        // parkingItemListener receives every button action of a parking row, with its action type,
        // parking number and adapter position.
        parkingAdapter = new ParkingListAdapter(this, parkingList, parkingItemListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcy_parking.setLayoutManager(layoutManager);
        rcy_parking.setAdapter(parkingAdapter);
    }

    /**
     * The Handler binds to the looper of the thread that creates the activity, so the scroll steps
     * run on the main thread.
     */
    private Handler handler = new Handler();
    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Scrolls the promotion texts 2 pixels horizontally and posts itself again 10 ms
            // later. It keeps looping until onPause removes it, and onResume posts it again.
            rcy_consulting.scrollBy(2, 0);
            handler.postDelayed(scrollRunnable, 10);
        }
    };
    ParkingActionListener parkingItemListener = new ParkingActionListener() {
        @Override
        public void onAction(View v, String actionType, String parkingNo, int position) {
            // The item's data is read from parkingList at this position when the action or a later
            // dialog choice runs, so the list must still match the rows shown.
            selectedPosition = position;
            switch (actionType) {
                case "navigation":
                    DialogUtil.showNavigateDialog(context, new DialogUtil.OnNavigationListener() {
                        @Override
                        public void OnBaiDu() {
                            // Baidu gets the current coordinates as the start and the lot's
                            // coordinates as the destination. The lot's coordinate strings are
                            // parsed with Double.valueOf at the moment of the tap.
                            MapNavigator.openBaiduMap(context, longitude, latitude,
                                    Double.valueOf(parkingList.get(position).getLongitude()).doubleValue(),
                                    Double.valueOf(parkingList.get(position).getLatitude()).doubleValue(),
                                    parkingList.get(position).getParkingName());
                        }

                        @Override
                        public void OnGaoDe() {
                            // Amap receives only the destination coordinates and the lot name,
                            // with no start point.
                            MapNavigator.openAmap(
                                    context,
                                    Double.valueOf(parkingList.get(position).getLongitude()).doubleValue(),
                                    Double.valueOf(parkingList.get(position).getLatitude()).doubleValue(),
                                    parkingList.get(position).getParkingName());
                        }
                    });
                    break;
                case "details":
                    // Details need a login. Without a member number the login screen opens with
                    // request code 1001, and its OK result rereads the member number; the user
                    // then taps again to open details.
                    if (TextUtils.isEmpty(memberNo)) {
                        intent = new Intent(context, LoginActivity.class);
                        startActivityForResult(intent, 1001);
                    } else {
                        // Besides the lot number, the details screen gets the lot's parking type
                        // and its gate agreement text.
                        intent = new Intent(context, Ac_ParkingDetails.class);
                        intent.putExtra("parkingNo", parkingNo);
                        intent.putExtra("parkingType", parkingList.get(position).getParkingType());
                        intent.putExtra("stopBrakeMachineAgreement", parkingList.get(position).getStopBrakeMachineAgreement());
                        startActivity(intent);
                    }
                    break;
                case "parking":
                    //立即停车
                    intent = new Intent(context, Ac_LockBooking.class);
                    // The parking and appointment actions open the same booking screen with the
                    // lot number; only this action adds the damenglong extra with value 1000.
                    intent.putExtra("damenglong", 1000);
                    intent.putExtra("parkNo", parkingList.get(position).getParkingNo());
                    startActivity(intent);
                    break;
                case "turnstiles":
                    //开闸
                    selectedParkingNo = parkingNo;
                    // The agreement dialog shows this lot's gate agreement text, and accepting it
                    // starts the order request.
                    showAppointmentAgreementDialog(parkingList.get(position).getStopBrakeMachineAgreement());
                    break;
                case "appointment":
                    //预约
                    intent = new Intent(context, Ac_LockBooking.class);
                    intent.putExtra("parkNo", parkingList.get(position).getParkingNo());
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    public void showParkingList(RspModel<List<ParkingListModel>> model) {//实现返回停车场列表接口回调
        // The loading indicator and both refresh animations end on every reply, including a null
        // one, so none of them stays on after this point.
        LoadingTool.EndLoading();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (model != null) {
            List<ParkingListModel> data = model.getData();
            if (isFirstPage) {
                switch (model.getCode()) {
                    case 1:
                        // The response list becomes the field itself. Fewer than 10 items marks
                        // the last page, so load-more is turned off: with 7 items it is off, and
                        // with exactly 10 it stays on and the next pull asks for page 2.
                        parkingList = data;
                        if (parkingList.size() < 10) {
                            refreshLayout.setEnableLoadMore(false);//设置不开启上拉加载更多
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        //更新列表信息
                        parkingAdapter.setItems(parkingList);
                        rcy_parking.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                        break;
                    // Code 3 on a first page shows the empty view; the old items stay in the
                    // adapter but are hidden. Any other code on a first page changes nothing.
                    case 3:
                        rcy_parking.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                // Code 1 appends the next page and code 3 leaves the items as they are. Any other
                // code, or a null model, changes no data and steps pageNo back, so the next
                // load-more asks for the same page.
                switch (model.getCode()) {//数据不足时不开启加载更多
                    case 1:
                        parkingList.addAll(data);
                        break;
                    case 3:
                        // Code 3 while appending turns load-more off and keeps the raised pageNo.
                        refreshLayout.setEnableLoadMore(false);
                        break;
                    default:
                        pageNo--;
                        break;
                }
                //更新列表信息
                parkingAdapter.setItems(parkingList);
            }
        } else if (!isFirstPage) {
            pageNo--;
        }
    }

    @Override
    public void showResource(RspModel<ResourceModel> model) {
        // A reply with data replaces the three lists and restarts the banner. With null data
        // nothing changes and the widgets keep their current lists.
        if (model.getData() != null) {
            bannerList = model.getData().getAdvertList();
            //广告点击跳转
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {
                    switch (bannerList.get(i).getLinkType()) {
                        case "0":
                            Intent intent = new Intent(Ac_ParkingList.this, Ac_WebView.class);
                            intent.putExtra("url", bannerList.get(i).getLinkUrl());
                            startActivity(intent);
                            break;
                        case "1":
                            Intent intent1 = new Intent(Ac_ParkingList.this, Ac_WebViewText.class);
                            Ac_WebViewText.text = bannerList.get(i).getText();
                            startActivity(intent1);
                            break;
                        default:
                            break;
                    }
                }
            });
            // Every page gets a new BannerViewHolder. start begins auto-paging, which onPause
            // pauses and onResume restarts.
            mMZBanner.setPages(bannerList, new MZHolderCreator() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            mMZBanner.start();
            // The server's label list replaces the local one, so the choose flags it carries are
            // what the next joinLabelIds sees.
            labelList = model.getData().getLabelList();
            labelAdapter.setLabels(labelList);//加载标签
            advertTextList = model.getData().getAdvertTextVoList();
            advertAdapter.setAdverts(advertTextList);//设置营销文字列表
        }
    }

    @Override
    public void showOrderCreated(RspModel<CreateOrderModel> orderModelRspModel) {
        if (orderModelRspModel != null) {
            switch (orderModelRspModel.getCode()) {
                // Code 1 leaves the loading indicator on, because the reservation request follows
                // and showReservationCreated ends it. Every other code ends it here. The reservation
                // uses selectedParkingNo, stored when the turnstile action was clicked.
                case 1:
                    ((ParkingSearchContract.Presenter) presenter).createReservation(memberNo, selectedParkingNo, "1");
                    break;
                // Code 8 offers only a recharge. Code 9 also lets the user continue, which creates
                // the reservation without payment.
                case 8:
                    LoadingTool.EndLoading();
                    showInsufficientBalanceDialog(orderModelRspModel.getMsg());
                    break;
                case 9:
                    LoadingTool.EndLoading();
                    showBalanceContinueDialog(orderModelRspModel.getMsg());
                    break;
                // Code 11 shows the prompt that leads to the add-car screen.
                case 11:
                    LoadingTool.EndLoading();
                    showNoCarDialog();
                    break;
                // Codes 4 and 5 both pass the existing order from data to the unfinished-order
                // dialog.
                case 4:
                case 5:
                    LoadingTool.EndLoading();
                    showUnfinishedOrderDialog(orderModelRspModel.getData());
                    break;
                default:
                    LoadingTool.EndLoading();
                    CommUtil.showToast(context, orderModelRspModel.getMsg());
                    break;
            }
        }
    }

    @Override
    public void showReservationCreated(RspModel<CreateOrderModel> orderModelRspModel) {
        // The indicator ends here whatever the code. Code 1 opens the new order's details with
        // request code 10010, whose OK result reloads page 1; other codes show the server message.
        LoadingTool.EndLoading();
        if (orderModelRspModel != null) {
            switch (orderModelRspModel.getCode()) {
                case 1:
                    intent = new Intent(context, Ac_ParkingOrderDetails.class);
                    intent.putExtra("orderNo", orderModelRspModel.getData().getOrderNo());
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 10010);
                    break;
                default:
                    CommUtil.showToast(context, orderModelRspModel.getMsg());
                    break;
            }
        }
    }

    /**
     * The presenter gets this activity as its view. Every call site casts the presenter field to
     * the contract type.
     */
    protected ParkingSearchContract.Presenter createPresenter() {
        return new ParkingListPresenter(this);
    }


    //实现banner的回收及开启
    @Override
    public void onPause() {
        super.onPause();
        // Pausing the banner and removing the scroll step stops both animations while the activity
        // is paused. removeCallbacks drops every pending post of the runnable.
        mMZBanner.pause();
        //营销消息停止滚动
        handler.removeCallbacks(scrollRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The scroll step is posted again, so the loop restarts each time the activity resumes.
        mMZBanner.start();
        //营销消息重新开启滚动
        handler.postDelayed(scrollRunnable, 10);
    }

    @Override
    protected void onDestroy() {
        // The location helper is released with this activity before the base teardown, and the
        // loading indicator is closed last in case a request is still pending.
        locationHelper.release(this);
        super.onDestroy();
        LoadingTool.EndLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A cancelled city choice, login or order detail page
        // leaves the state as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    //选择运营城市
                    operatingCity = (OperatingCityModel) data.getSerializableExtra("cityInfo");
                    tv_city.setText(operatingCity.getOperaingCityName());
                    isFirstPage = true;
                    pageNo = 1;
                    loadParkingList();
                    break;
                case 1001:
                    // After a successful login the member number is read again, so the details and
                    // order actions see it.
                    memberNo = SPUtil.getString("memberNo", "");
                    break;
                case 10010:
                    // Returning from order details with OK reloads page 1, so the list shows the
                    // lots' current state.
                    isFirstPage = true;
                    pageNo = 1;
                    loadParkingList();
                    break;
            }
        }
    }

    /**
     * 定位结果回调
     */
    @Override
    public void onLocationReceived(BDLocation result) {
        // A network exception shows a toast and then, because it has no break, falls through into
        // default and is handled like a normal result.
        switch (result.getLocType()) {
            case BDLocation.TypeNetWorkException:
                //网络异常通知
                CommUtil.showToast(context, getResources().getString(R.string.toast_net_exception));
            default:
                // A fix stored in Application takes priority. Without one, the city's center is
                // used, parsed from its latitude and longitude strings.
                if (Application.instance.location != null) {
                    latitude = Application.instance.location.getLatitude();
                    longitude = Application.instance.location.getLongitude();
                } else {
                    latitude = Double.parseDouble(operatingCity.getLantitude());
                    longitude = Double.parseDouble(operatingCity.getLongitude());
                }
                loadParkingList();
                break;
            // 167 sits after default, but a switch still matches it by value, so a result of type
            // 167 takes this branch and not the default one. With no fix, the list is loaded from
            // the operating city's center.
            case BDLocation.TypeServerError:
                //定位失败
                LocationManager locationManager
                        = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                //判断GPS是否正常开启
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // GPS is off: a dialog offers to open the system location settings screen.
                    String msg_gps = getResources().getString(R.string.dialog_noopen_locationservice);
                    DialogUtil.showHintDialog2(context, msg_gps, new DialogUtil.OnDialogClickListener() {
                        @Override
                        public void onConfirm(View v) {
                            //跳转到开启GPS设置
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 102);
                        }
                    });
                } else {//gps服务正常
                    // GPS is on: a check result of 0 shows a toast, and 2 clears the permission
                    // flag and asks for permission with code 101. Any other result does nothing
                    // here.
                    int check_new_code = PermissionUtil.checkPermission(context);
                    switch (check_new_code) {
                        case 0:
                            CommUtil.showToast(context, getResources().getString(R.string.dialog_noopen_locationpermission));
                            break;
                        case 2:
                            Application.instance.locationPermissionGranted = false;
                            PermissionUtil.requestPermissions(context, 101);
                            break;
                    }
                }
                // Whichever case applied, the list is loaded from the city's center.
                latitude = Double.parseDouble(operatingCity.getLantitude());
                longitude = Double.parseDouble(operatingCity.getLongitude());
                loadParkingList();
                break;
        }
    }


    /**
     * 重写权限返回
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 101 is handled. A denial shows a dialog whose confirm asks again, so each
        // denial repeats the prompt; a grant needs no action here.
        if (requestCode == 101) {
            if (!PermissionUtil.verifyPermissions(grantResults)) {
                DialogUtil.showHintDialog2(context, getResources().getString(R.string.dialog_nopermission), new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onConfirm(View v) {
                        PermissionUtil.requestPermissions(context, 101);
                    }
                });
            }
        }
    }

    /**
     * 提示用户存在未结算的订单
     */
    private void showUnfinishedOrderDialog(final CreateOrderModel data) {
        // The dialog is kept in the field. The listener dismisses it through
        // Ac_ParkingList.this.dialog because its own parameter of the same name shadows the field.
        dialog = new ConfirmDialog(context, R.style.custom_prompt_dialog,
                "您已有进行中的停车订单，是否进入订单详情？", "预约停车", "否",
                "是", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirmed) {
                if (confirmed) {
                    // Status "10" with a space number opens the stop-car screen with the space,
                    // lot, order number and order time. Any other case opens the order details
                    // with request code 10010. getOrderStatus must not return null here.
                    if (data.getOrderStatus().equals("10") &&
                            !TextUtils.isEmpty(data.getSpaceNo())){//已分配闲置车位时
                        intent = new Intent(context, Ac_BookingStopCar.class);
                        intent.putExtra("spaceNo", data.getSpaceNo());
                        intent.putExtra("parkNo", data.getParkingNo());
                        intent.putExtra("parkOrderNo", data.getOrderNo());
                        intent.putExtra("appointmentTime", data.getOrderTime());
                        startActivity(intent);
                    } else {//无闲置车位匹配时走正常流程
                        intent = new Intent(context, Ac_ParkingOrderDetails.class);
                        intent.putExtra("orderNo", data.getOrderNo());
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, 10010);
                    }
                }
                Ac_ParkingList.this.dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * 提示用户去添加车辆
     */
    private void showNoCarDialog() {
        // Confirming opens the add-car screen with index 2. Either choice closes the dialog, and
        // the order flow does not resume by itself.
        dialog = new ConfirmDialog(context, R.style.custom_prompt_dialog,
                "您还没有添加爱车，请您先去添加爱车信息！", "温馨提示", "放弃",
                "去添加", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirmed) {
                if (confirmed) {
                    intent = new Intent(context, Ac_AddCars.class);
                    intent.putExtra("index", 2);
                    startActivity(intent);
                }
                Ac_ParkingList.this.dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 显示用户余额不足的弹框
     */
    private void showInsufficientBalanceDialog(String msg) {
        // Confirming only opens the balance screen. Cancelling ends the flow and creates no
        // reservation.
        dialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, msg,
                "余额不足", "取消", "去充值", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirmed) {
                if (confirmed) {
                    intent = new Intent(context, Ac_ParkingLotBalance.class);
                    startActivity(intent);
                }
                Ac_ParkingList.this.dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 显示用户余额不足展示功能弹框
     */
    private void showBalanceContinueDialog(String msg) {
        dialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, msg,
                "余额不足", "继续停车", "去充值", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirmed) {
                if (confirmed) {
                    Ac_ParkingList.this.dialog.dismiss();
                    intent = new Intent(context, Ac_ParkingLotBalance.class);
                    startActivity(intent);
                } else {
                    // The cancel button, labelled as continuing to park, closes the dialog and
                    // creates the reservation for selectedParkingNo without payment. No loading
                    // indicator is started for it, and showReservationCreated ends the indicator
                    // anyway.
                    Ac_ParkingList.this.dialog.dismiss();
                    Log.e("闸机预约下单", "111111");
                    //直接提交预约订单并无需支付
                    ((ParkingSearchContract.Presenter) presenter).createReservation
                            (memberNo, selectedParkingNo, "1");
                }
                Log.e("闸机预约下单", "22222");
            }
        });
        dialog.show();
    }

    /**
     * 显示预约停车协议，接受直接下预约单，无需支付
     */
    private void showAppointmentAgreementDialog(String msg) {
        // Accepting starts the indicator and requests an order for the member. showOrderCreated
        // receives the reply and goes on to the reservation. Closing sends no request.
        dialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, msg,
                "预约协议", "关闭", "接受", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirmed) {
                if (confirmed) {
                    LoadingTool.StartLoading(Ac_ParkingList.this.context, true);
                    ((ParkingSearchContract.Presenter) presenter).createOrder(memberNo);
                }
                Ac_ParkingList.this.dialog.dismiss();
            }
        });
        dialog.show();
    }

    ItemClickListener labelClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Only the tapped label flips its choose flag and the others keep theirs, so several
            // labels can be chosen at once. With ids 2 and 5 chosen, tapping 5 leaves the filter
            // "2".
            for (int i = 0; i < labelList.size(); i++) {
                if (i == position) {
                    if (labelList.get(i).isChoose()) {
                        labelList.get(i).setChoose(false);
                    } else {
                        labelList.get(i).setChoose(true);
                    }
                }
            }
            // The adapter is refreshed with the new flags, and page 1 is reloaded in replace mode
            // with the new filter.
            labelAdapter.setLabels(labelList);
            isFirstPage = true;
            pageNo = 1;
            loadParkingList();
        }
    };
}
