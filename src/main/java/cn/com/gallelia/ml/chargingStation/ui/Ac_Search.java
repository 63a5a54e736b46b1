/*
 * Runs a keyword search screen that lists either charging stations or parking lots, depending on
 * the "type" extra read in initData. A keyword comes from the keyboard's search action or from a
 * tapped history entry. Both reset paging and call requestSearch, which asks the presenter for
 * page pageNo of ten results. The show... callbacks then replace or extend the list, depending on
 * isFirstPage. The last five keywords are saved as a JSON string list under "historicalList" and
 * shown while the input field has focus, and the turnstile action on a parking row runs a chain:
 * agreement dialog, createChargingOrder, then createParkingOrder from showChargingOrder, then the
 * order details screen from showParkingOrder.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.account.LoginActivity;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.adapter.NotesAdapter;
import cn.com.gallelia.ml.chargingStation.adapter.StationAdapter;
import cn.com.gallelia.ml.chargingStation.listener.ItemTextListener;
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
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_BookingStopCar;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_LockBooking;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_ParkingDetails;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_ParkingLotBalance;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_ParkingOrderDetails;
import cn.com.gallelia.ml.parkingLot.ui.adapter.ParkingListAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's View2, so search results and order responses arrive here, and as the
 * editor-action listener for the search field.
 */
public class Ac_Search extends PresenterActivity implements TextView.OnEditorActionListener, ChargingParkingContract.View2 {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_chargingStationName)
    EditText tv_chargingStationName;
    @BindView(R.id.rcy_search)
    RecyclerView rcy_search;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ll_historical_notes)
    LinearLayout ll_historical_notes;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.rcy_historical_notes)
    RecyclerView rcy_historical_notes;
    /**
     * Mode from the launching intent: "charging" or "parking". Every switch on it acts only for
     * these two values.
     */
    String type;
    StationAdapter stationAdapter;
    ParkingListAdapter parkingAdapter;
    /**
     * One-based page number sent with every search. Load-more increments it before requesting, and
     * a follow-up page answered with an unlisted code steps it back so the next attempt asks for
     * the same page again.
     */
    private int pageNo = 1;
    /**
     * Tells the result callbacks whether to replace the shown list (new search or refresh) or
     * append to it (load-more).
     */
    boolean isFirstPage = true;
    /**
     * Last submitted search text. Refresh and load-more refuse to request while it is empty.
     */
    String keyword;
    List<ChargingStationListModel> stationList = new ArrayList<ChargingStationListModel>();
    List<ParkingListModel> parkingList = new ArrayList<ParkingListModel>();
    /**
     * Member number read from SPUtil. An empty value means no login, and it is reread when the
     * login screen returns successfully.
     */
    String memberNo;
    NotesAdapter historyAdapter;
    /**
     * In-memory copy of the saved keywords. loadHistory replaces it with the parsed JSON, and
     * onEditorAction appends to it and saves it back.
     */
    List<String> historyList = new ArrayList<>();
    String historicalJson;
    Intent intent;
    int clickedPosition;
    /**
     * Taken once in initListeners from the application's location. They stay 0.0 if no location
     * existed at that moment, and are sent as strings with every search.
     */
    double latitude;
    double longitude;
    /**
     * Reruns a saved keyword: hides the history panel, copies the text into the field and starts a
     * fresh page-1 search.
     */
    ItemTextListener historyClickListener = new ItemTextListener() {
        @Override
        public void onItemTextClick(View view, int position, String text) {
            ll_historical_notes.setVisibility(View.GONE);
            keyword = text;
            tv_chargingStationName.setText(keyword);

            isFirstPage = true;
            pageNo = 1;
            requestSearch();
            InputMethodManager inputMethodManager = (InputMethodManager) tv_chargingStationName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard using the window token of whichever view currently has focus.
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Making the field focusable, then requesting and clearing focus, fires the focus
            // listener with hasFocus false, which keeps the history panel hidden after the search.
            tv_chargingStationName.setFocusable(true);
            tv_chargingStationName.setFocusableInTouchMode(true);
            tv_chargingStationName.requestFocus();
            tv_chargingStationName.clearFocus();
        }
    };
    /**
     * Any tap on a station row offers navigation to that station. If the application has no
     * current location, only a toast is shown.
     */
    ItemTextListener stationClickListener = new ItemTextListener() {
        @Override
        public void onItemTextClick(View view, int position, String text) {
            if (Application.instance.location != null) {
                DialogUtil.showNavigateDialog(context, new DialogUtil.OnNavigationListener() {
                    @Override
                    public void OnBaiDu() {
                        // Origin is the live application location, passed longitude first. The
                        // destination coordinates are stored as strings on the row and parsed with
                        // Double.valueOf.
                        MapNavigator.openBaiduMap(context, Application.instance.location.getLongitude(), Application.instance.location.getLatitude(), Double.valueOf(stationList.get(position).getLongitude()), Double.valueOf(stationList.get(position).getLatitude()), stationList.get(position).getStationName());
                    }

                    @Override
                    public void OnGaoDe() {
                        // This navigation option receives only the destination and the station
                        // name.
                        MapNavigator.openAmap(context, Double.valueOf(stationList.get(position).getLongitude()), Double.valueOf(stationList.get(position).getLatitude()), stationList.get(position).getStationName());
                    }
                });
            } else {
                CommUtil.showToast(context, "定位失败，无法导航！");
            }
        }
    };
    /**
     * Dispatches parking-row actions by their string tag. Unknown tags do nothing.
     */
    ParkingActionListener parkingClickListener = new ParkingActionListener() {
        @Override
        public void onAction(View v, String tag, String parkingNo, int position) {
            clickedPosition = position;
            switch (tag) {
                case "navigation":
                    DialogUtil.showNavigateDialog(context, new DialogUtil.OnNavigationListener() {
                        @Override
                        public void OnBaiDu() {
                            // Origin here is the latitude/longitude captured once in
                            // initListeners, not a fresh location read.
                            MapNavigator.openBaiduMap(context, longitude, latitude, Double.valueOf(parkingList.get(position).getLongitude()), Double.valueOf(parkingList.get(position).getLatitude()), parkingList.get(position).getParkingName());
                        }

                        @Override
                        public void OnGaoDe() {
                            MapNavigator.openAmap(context, Double.valueOf(parkingList.get(position).getLongitude()), Double.valueOf(parkingList.get(position).getLatitude()), parkingList.get(position).getParkingName());
                        }
                    });
                    break;
                case "parking":
                // Both tags open the lock booking screen with the row's parking number.
                case "appointment":
                    intent = new Intent(context, Ac_LockBooking.class);
                    intent.putExtra("parkNo", parkingList.get(position).getParkingNo());
                    startActivity(intent);
                    break;
                case "turnstiles":
                    // Stores the lot number in the activity field because the later
                    // createParkingOrder calls, made from showChargingOrder and the
                    // continue-parking dialog, read it from there.
                    Ac_Search.this.parkingNo = parkingNo;
                    // Accepting this agreement starts the order chain in
                    // showAppointmentAgreementDialog.
                    showAppointmentAgreementDialog("一、预约后不能享受停车时间优惠和优惠劵，将按系统规则收费 二、可在15分钟内免责取消，一天不超过3次，否则不能使用此功能一、预约后不能享受停车时间优惠和优惠劵，将按系统规则收费 二、可在15分钟内免责取消，一天不超过3次，否则不能使用此功能一、预约后不能享受停车时间优惠和优惠劵，将按系统规则收费 二、可在15分钟内免责取消，一天不超过3次，否则不能使用此功能一、预约后不能享受停车时间优惠和优惠劵，将按系统规则收费 二、可在15分钟内免责取消，一天不超过3次，否则不能使用此功能一、预约后不能享受停车时间优惠和优惠劵，将按系统规则收费 二、可在15分钟内免责取消，一天不超过3次，否则不能使用此功能一、预约后不能享受停车时间优惠和优惠劵，将按系统规则收费 二、可在15分钟内免责取消，一天不超过3次，否则不能使用此功能一、预约后不能享受停车时间优惠和优惠劵，将按系统规则收费 二、可在15分钟内免责取消，一天不超过3次，否则不能使用此功能一、预约后不能享受停车时间优惠和优惠劵，将按系统规则收费 二、可在15分钟内免责取消，一天不超过3次，否则不能使用此功能一、预约后不能享受停车时间优惠和优惠劵，将按系统规则收费 二、可在15分钟内免责取消，一天不超过3次，否则不能使用此功能一、预约后不能享受停车时间优惠和优惠劵，将按系统规则收费 二、可在15分钟内免责取消，一天不超过3次，否则不能使用此功能一、预约后不能享受停车时间优惠和优惠劵，将按系统规则收费 二、可在15分钟内免责取消，一天不超过3次，否则不能使用此功能一、预约后不能享受停车时间优惠和优惠劵，将按系统规则收费 二、可在15分钟内免责取消，一天不超过3次，否则不能使用此功能一、预约后不能享受停车时间优惠和优惠劵，将按系统规则收费 二、可在15分钟内免责取消，一天不超过3次，否则不能使用此功能一、预约后不能享受停车时间优惠和优惠劵，将按系统规则收费 二、可在15分钟内免责取消，一天不超过3次，否则不能使用此功能一、预约后不能享受停车时间优惠和优惠劵，将按系统规则收费 二、可在15分钟内免责取消，一天不超过3次，否则不能使用此功能一、预约后不能享受停车时间优惠和优惠劵，将按系统规则收费 二、可在15分钟内免责取消，一天不超过3次，否则不能使用此功能一、预约后不能享受停车时间优惠和优惠劵，将按系统规则收费 二、可在15分钟内免责取消，一天不超过3次，否则不能使用此功能一、预约后不能享受停车时间优惠和优惠劵，将按系统规则收费 二、可在15分钟内免责取消，一天不超过3次，否则不能使用此功能一、预约后不能享受停车时间优惠和优惠劵，将按系统规则收费 二、可在15分钟内免责取消，一天不超过3次，否则不能使用此功能一、预约后不能享受停车时间优惠和优惠劵，将按系统规则收费 二、可在15分钟内免责取消，一天不超过3次，否则不能使用此功能一、预约后不能享受停车时间优惠和优惠劵，将按系统规则收费 二、可在15分钟内免责取消，一天不超过3次，否则不能使用此功能一、预约后不能享受停车时间优惠和优惠劵，将按系统规则收费 二、可在15分钟内免责取消，一天不超过3次，否则不能使用此功能一、预约后不能享受停车时间优惠和优惠劵，将按系统规则收费 二、可在15分钟内免责取消，一天不超过3次，否则不能使用此功能一、预约后不能享受停车时间优惠和优惠劵，将按系统规则收费 二、可在15分钟内免责取消，一天不超过3次，否则不能使用此功能");
                    break;
                case "details":
                    // Details need a login. Without memberNo the login screen opens with request
                    // code 1001, and onActivityResult reloads memberNo so the next tap opens the
                    // details.
                    if (TextUtils.isEmpty(memberNo)) {
                        intent = new Intent(context, LoginActivity.class);
                        startActivityForResult(intent, 1001);
                    } else {
                        intent = new Intent(context, Ac_ParkingDetails.class);
                        // The parking number comes from the adapter's callback argument, while
                        // parking type and agreement flag come from the row at position.
                        intent.putExtra("parkingNo", parkingNo);
                        intent.putExtra("parkingType", parkingList.get(position).getParkingType());
                        intent.putExtra("stopBrakeMachineAgreement", parkingList.get(position).getStopBrakeMachineAgreement());
                        startActivity(intent);
                    }
                    break;
            }
        }
    };
    /**
     * Holds whichever confirm dialog was shown last. Each show... method replaces it, and the
     * dialog listeners dismiss through this field.
     */
    ConfirmDialog promptDialog;
    /**
     * Lot chosen by the turnstile action. It is read by both createParkingOrder calls.
     */
    String parkingNo;

    @OnClick({R.id.iv_back, R.id.tv_chargingStationName, R.id.tv_clear})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_chargingStationName:
                // Restores focusability after earlier clearFocus calls. Gaining focus fires the
                // focus listener, which shows the saved history.
                tv_chargingStationName.setFocusable(true);
                tv_chargingStationName.setFocusableInTouchMode(true);
                tv_chargingStationName.requestFocus();
                tv_chargingStationName.requestFocus();
                break;
            case R.id.tv_clear:
                // Stores an empty string, which loadHistory treats as no history, so the panel
                // hides after the in-memory list is cleared.
                SPUtil.put("historicalList", "");
                historyList.clear();
                loadHistory();
                break;
        }
    }

    /**
     * Supplies the presenter that the casts in this class rely on. It is built with this activity
     * as its view.
     */
    protected ChargingParkingContract.Presenter createPresenter() {
        return new ChargingStationPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_search_station_info;
    }

    @Override
    protected void initData() {
        super.initData();
        // Both search modes below read this value again in requestSearch, so it must be set before
        // any search runs.
        type = getIntent().getStringExtra("type");
        memberNo = SPUtil.getString("memberNo", "");
        // Sets the title, label and hint for the mode, and binds the matching adapter to the
        // shared results RecyclerView.
        switch (type) {
            case "charging":
                tvTitle.setText("搜索");
                tv_model.setText("星途充电 ");
                tv_chargingStationName.setHint("搜索充电桩站名");
                initStationList();
                break;
            case "parking":
                tvTitle.setText("搜索");
                tv_model.setText("星途停车 ");
                tv_chargingStationName.setHint("搜索停车场名");
                initParkingList();
                break;
        }
        // History is visible only while the field has focus. Losing focus, including the
        // clearFocus calls after a search, hides it.
        tv_chargingStationName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    loadHistory();
                } else {
                    ll_historical_notes.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Rereads the saved JSON on each call, replaces historyList with the parsed list and builds a
     * fresh adapter. With no saved text the panel is hidden and historyList keeps its current
     * contents.
     */
    public void loadHistory() {
        historicalJson = SPUtil.getString("historicalList", "");
        if (TextUtils.isEmpty(historicalJson)) {
            ll_historical_notes.setVisibility(View.GONE);
        } else {
            // TypeToken keeps the generic List<String> type so Gson can parse the array back into
            // strings.
            Type type = new TypeToken<List<String>>() {
            }.getType();
            ll_historical_notes.setVisibility(View.VISIBLE);
            historyList = new Gson().fromJson(historicalJson, type);
            historyAdapter = new NotesAdapter(context, historyList, historyClickListener);
            rcy_historical_notes.setLayoutManager(new LinearLayoutManager(context));
            rcy_historical_notes.setAdapter(historyAdapter);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The location is read only here, so later searches keep the position from screen start.
        if (Application.instance.location != null) {
            latitude = Application.instance.location.getLatitude();
            longitude = Application.instance.location.getLongitude();
        }
        tv_chargingStationName.setOnEditorActionListener(this);
        // Pull-to-refresh restarts at page 1 with the current keyword. With no keyword it finishes
        // both indicators so the layout does not stay in its loading state.
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
                isFirstPage = true;
                pageNo = 1;
                if (TextUtils.isEmpty(keyword)) {
                    CommUtil.showToast(context, "请先输入要搜索的内容！");
                    refreshlayout.finishRefresh();
                    refreshlayout.finishLoadMore();
                } else {
                    requestSearch();
                }
            }
        });
        // Load-more marks the next response as an append and asks for the following page with the
        // same keyword.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
                isFirstPage = false;
                pageNo++;
                if (TextUtils.isEmpty(keyword)) {
                    CommUtil.showToast(context, "请先输入要搜索的内容！");
                    refreshlayout.finishRefresh();
                    refreshlayout.finishLoadMore();
                } else {
                    requestSearch();
                }
            }
        });
    }

    public void initStationList() {
        stationAdapter = new StationAdapter(this, stationList, stationClickListener);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcy_search.setLayoutManager(manager);
        rcy_search.setAdapter(stationAdapter);
    }

    public void initParkingList() {
        parkingAdapter = new ParkingListAdapter(this, parkingList, parkingClickListener);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcy_search.setLayoutManager(manager);
        rcy_search.setAdapter(parkingAdapter);
    }

    /**
     * Sends keyword, longitude, latitude, page number and page size "10". The parking query also
     * sends "1" and memberNo. Results arrive in showChargingStations or showParkingList.
     */
    public void requestSearch() {
        switch (type) {
            case "charging":
                ((ChargingParkingContract.Presenter) presenter).getChargingStations(keyword, String.valueOf(longitude), String.valueOf(latitude), String.valueOf(pageNo), "10");
                break;
            case "parking":
                ((ChargingParkingContract.Presenter) presenter).getParkingList(keyword, String.valueOf(longitude), String.valueOf(latitude), String.valueOf(pageNo), "10", "1", memberNo);
                break;
        }
    }


    /**
     * Stops both refresh indicators, then handles the result by page kind. On a first page, code 1
     * replaces the list and keeps load-more on only for a full page: 7 results turn it off, 10
     * leave it on. Code 3 shows the empty view. On later pages, code 1 appends, code 3 ends
     * paging, and any other code undoes the page increment.
     */
    @Override
    public void showChargingStations(RspModel<List<ChargingStationListModel>> rspModel) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (rspModel != null) {
            List<ChargingStationListModel> list = rspModel.getData();
            if (isFirstPage) {
                switch (rspModel.getCode()) {
                    case 1:
                        // The field now refers to the response list itself, so later pages are
                        // appended into that list.
                        stationList = list;
                        if (stationList.size() < 10) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        stationAdapter.setStations(stationList);
                        rcy_search.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                        break;
                    case 3:
                        rcy_search.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                switch (rspModel.getCode()) {
                    case 1:
                        stationList.addAll(list);
                        break;
                    case 3:
                        refreshLayout.setEnableLoadMore(false);
                        break;
                    default:
                        pageNo--;
                        break;
                }
            }
            // Pushes the current list to the adapter after both the first-page and follow-up
            // branches.
            stationAdapter.setStations(stationList);
        }
        // The loading indicator is ended even when the response is null.
        LoadingTool.EndLoading();
    }

    @Override
    public void showFavoriteChargingStations(RspModel<List<ChargingStationListModel>> rspModel) {

    }

    /**
     * Same page handling as showChargingStations, applied to parking rows. On a first page the
     * adapter is updated inside the code-1 branch only. On follow-up pages it is updated after
     * every code.
     */
    @Override
    public void showParkingList(RspModel<List<ParkingListModel>> rspModel) {
        LoadingTool.EndLoading();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (rspModel != null) {
            List<ParkingListModel> list = rspModel.getData();
            if (isFirstPage) {
                switch (rspModel.getCode()) {
                    case 1:
                        parkingList = list;
                        if (parkingList.size() < 10) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        parkingAdapter.setItems(parkingList);
                        rcy_search.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                        break;
                    case 3:
                        rcy_search.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                switch (rspModel.getCode()) {
                    case 1:
                        parkingList.addAll(list);
                        break;
                    case 3:
                        refreshLayout.setEnableLoadMore(false);
                        break;
                    default:
                        pageNo--;
                        break;
                }
                parkingAdapter.setItems(parkingList);
            }
        }
    }

    /**
     * Response to createChargingOrder in the turnstile chain. Code 1 continues with
     * createParkingOrder for the saved parkingNo and leaves the loading indicator running for that
     * call. Codes 4 and 5 offer the open order, 8 a recharge prompt, 9 a prompt that can still
     * continue parking, 11 a prompt to add a car, and any other code toasts the message.
     */
    @Override
    public void showChargingOrder(RspModel<CreateOrderModel> rspModel) {
        if (rspModel != null) {
            switch (rspModel.getCode()) {
                case 1:
                    ((ChargingParkingContract.Presenter) presenter).createParkingOrder(memberNo, parkingNo, "1");
                    break;
                case 4:
                case 5:
                    LoadingTool.EndLoading();
                    showUnfinishedOrderDialog(rspModel.getData());
                    break;
                case 8:
                    LoadingTool.EndLoading();
                    showBalanceInsufficientDialog(rspModel.getMsg());
                    break;
                case 9:
                    LoadingTool.EndLoading();
                    showBalanceContinueParkingDialog(rspModel.getMsg());
                    break;
                case 11:
                    LoadingTool.EndLoading();
                    showNoCarDialog();
                    break;
                default:
                    LoadingTool.EndLoading();
                    CommUtil.showToast(context, rspModel.getMsg());
                    break;
            }
        } else {
            LoadingTool.EndLoading();
        }
    }

    /**
     * Last step of the chain. Code 1 opens order details for the new order number with type 1 and
     * request code 10010. Any other code toasts the server message.
     */
    @Override
    public void showParkingOrder(RspModel<CreateOrderModel> rspModel) {
        LoadingTool.EndLoading();
        if (rspModel != null) {
            switch (rspModel.getCode()) {
                case 1:
                    intent = new Intent(context, Ac_ParkingOrderDetails.class);
                    intent.putExtra("orderNo", rspModel.getData().getOrderNo());
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 10010);
                    break;
                default:
                    CommUtil.showToast(context, rspModel.getMsg());
                    break;
            }
        }
    }

    /**
     * Handles only the keyboard's search action. It returns true, consuming the event, both when a
     * search starts and when an empty keyword only triggers a toast.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean flag = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Trimming makes whitespace-only input count as empty.
            keyword = tv_chargingStationName.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                Toast.makeText(this, "请输入您要搜索的内容", Toast.LENGTH_SHORT).show();
                flag = true;
            } else {
                // Clearing focus here hides the history panel through the focus listener before
                // the search is sent.
                tv_chargingStationName.setFocusable(true);
                tv_chargingStationName.setFocusableInTouchMode(true);
                tv_chargingStationName.requestFocus();
                tv_chargingStationName.clearFocus();
                isFirstPage = true;
                pageNo = 1;
                requestSearch();
                InputMethodManager inputMethodManager = (InputMethodManager) tv_chargingStationName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(tv_chargingStationName.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Search history keeps the five most recent entries
                if (historyList.size() < 5) {
                    historyList.add(keyword);
                    // The whole list is saved as JSON after each search so loadHistory can rebuild
                    // it later.
                    SPUtil.put("historicalList", new Gson().toJson(historyList));
                } else {
                    // At five entries the oldest, at index 0, is dropped first, so [a,b,c,d,e]
                    // plus f saves [b,c,d,e,f]. A repeated keyword is stored again as a new entry.
                    historyList.remove(0);
                    historyList.add(keyword);
                    SPUtil.put("historicalList", new Gson().toJson(historyList));
                    Log.e("historicalList=111", historyList.size() + historyList.get(0));
                }
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Only a successful login result, request code 1001, is acted on here: it refreshes memberNo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    memberNo = SPUtil.getString("memberNo", "");
                    break;
            }
        }
    }

    /**
     * On confirm, an order with status "10" and a space number goes to the booking screen with
     * space, lot, order number and order time. Any other order opens order details, as
     * showParkingOrder does. The dialog is dismissed either way.
     */
    private void showUnfinishedOrderDialog(CreateOrderModel orderData) {
        promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, "您已有进行中的停车订单，是否进入订单详情？", "预约停车", "否", "是", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirmed) {
                if (confirmed) {
                    if (orderData.getOrderStatus().equals("10") && !TextUtils.isEmpty(orderData.getSpaceNo())) {
                        intent = new Intent(context, Ac_BookingStopCar.class);
                        intent.putExtra("spaceNo", orderData.getSpaceNo());
                        intent.putExtra("parkNo", orderData.getParkingNo());
                        intent.putExtra("parkOrderNo", orderData.getOrderNo());
                        intent.putExtra("appointmentTime", orderData.getOrderTime());
                        startActivity(intent);
                    } else {
                        intent = new Intent(context, Ac_ParkingOrderDetails.class);
                        intent.putExtra("orderNo", orderData.getOrderNo());
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, 10010);
                    }
                }
                promptDialog.dismiss();
            }
        });
        promptDialog.show();
    }

    private void showNoCarDialog() {
        // Confirming opens the add-car screen with index 2. Declining only closes the dialog.
        promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, "您还没有添加爱车，请您先去添加爱车信息！", "温馨提示", "放弃", "去添加", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirmed) {
                if (confirmed) {
                    intent = new Intent(context, Ac_AddCars.class);
                    intent.putExtra("index", 2);
                    startActivity(intent);
                }
                promptDialog.dismiss();
            }
        });
        promptDialog.show();
    }

    private void showBalanceInsufficientDialog(String message) {
        // Shows the server's message. Confirming opens the parking balance screen, and the order
        // chain stops here.
        promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, message, "余额不足", "取消", "去充值", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirmed) {
                if (confirmed) {
                    intent = new Intent(context, Ac_ParkingLotBalance.class);
                    startActivity(intent);
                }
                promptDialog.dismiss();
            }
        });
        promptDialog.show();
    }

    private void showBalanceContinueParkingDialog(String message) {
        // Confirming goes to the balance screen instead of ordering. Declining, labelled as
        // continuing to park, still calls createParkingOrder with the saved parkingNo. The loading
        // indicator was ended before this dialog opened, so that call runs without it.
        promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, message, "余额不足", "继续停车", "去充值", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirmed) {
                if (confirmed) {
                    promptDialog.dismiss();
                    intent = new Intent(context, Ac_ParkingLotBalance.class);
                    startActivity(intent);
                } else {
                    promptDialog.dismiss();
                    Log.e("闸机预约下单", "111111");
                    ((ChargingParkingContract.Presenter) presenter).createParkingOrder(memberNo, parkingNo, "1");
                }
                Log.e("闸机预约下单", "22222");
            }
        });
        promptDialog.show();
    }

    /**
     * Accepting starts the loading indicator and calls createChargingOrder with memberNo only. The
     * lot number travels separately, through the parkingNo field, to showChargingOrder.
     */
    private void showAppointmentAgreementDialog(String message) {
        promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, message, "预约协议", "关闭", "接受", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirmed) {
                if (confirmed) {
                    LoadingTool.StartLoading(context, true);
                    ((ChargingParkingContract.Presenter) presenter).createChargingOrder(memberNo);
                }
                promptDialog.dismiss();
            }
        });
        promptDialog.show();
    }
}
