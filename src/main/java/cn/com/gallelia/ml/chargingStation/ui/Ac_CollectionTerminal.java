/*
 * Shows the member's favourite charging stations as a paged list with pull-to-refresh and
 * load-more, and offers map navigation to a tapped station. loadStations asks the presenter for
 * page number page, with 10 items per page, passing the current coordinates when a location fix
 * exists. The presenter answers through showFavoriteChargingStations. The refresh listeners and
 * that callback share refreshing and page: a refresh resets to page 1 and replaces the list, a
 * load-more advances the page and appends, and a failed load-more steps the page back.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.adapter.StationAdapter;
import cn.com.gallelia.ml.chargingStation.listener.ItemTextListener;
import cn.com.gallelia.ml.chargingStation.utils.MapNavigator;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.ChargingStationListModel;
import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkingListModel;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.DialogUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.ChargingParkingContract;
import cn.com.gallelia.ml.factory.presenter.ChargingStationPresenter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class Ac_CollectionTerminal extends PresenterActivity<ChargingParkingContract.Presenter> implements ChargingParkingContract.View2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rcy_order)
    RecyclerView rcy_charging_pile;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    StationAdapter stationAdapter;
    /**
     * Replaced by the response's own list on a successful refresh and appended to on load-more;
     * the adapter is handed this list again after each change.
     */
    List<ChargingStationListModel> stations = new ArrayList<>();
    /**
     * 1-based page number sent to the presenter. It is advanced before a load-more request and
     * stepped back if that request fails.
     */
    private int page = 1;
    /**
     * True for the first load and for pull-to-refresh, false for load-more;
     * showFavoriteChargingStations reads it to choose between replacing and appending.
     */
    boolean refreshing = true;

    @Override
    protected ChargingParkingContract.Presenter createPresenter() {
        return new ChargingStationPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_collection_terminal;
    }

    /**
     * Only iv_back is bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.iv_back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tvTitle.setText("收藏场站");
        stationAdapter = new StationAdapter(Ac_CollectionTerminal.this, stations, stationClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcy_charging_pile.setLayoutManager(layoutManager);
        rcy_charging_pile.setAdapter(stationAdapter);
        //刷新加载
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshing = true;
                page = 1;
                loadStations();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, for example from 1 to 2. If the request
                // fails, the response handler puts it back to 1, so the next load-more asks for
                // page 2 again.
                refreshing = false;
                page++;
                loadStations();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load runs with refreshing still at its initial true and page at 1, so its
        // response takes the replace path.
        loadStations();
    }

    ItemTextListener stationClickListener = new ItemTextListener() {
        @Override
        public void onItemTextClick(View view, final int position, String text) {
            // Both map choices are offered only when a location fix exists; otherwise only a toast
            // is shown.
            if (Application.instance.location != null) {
                DialogUtil.showNavigateDialog(context, new DialogUtil.OnNavigationListener() {
                    @Override
                    public void OnBaiDu() {
                        // Baidu Maps is given both the current position and the station. The
                        // station's coordinates are held as strings and parsed with
                        // Double.valueOf.
                        MapNavigator.openBaiduMap(context, Application.instance.location.getLongitude(),
                                Application.instance.location.getLatitude(),
                                Double.valueOf(stations.get(position).getLongitude()),
                                Double.valueOf(stations.get(position).getLatitude()),
                                stations.get(position).getStationName());
                    }

                    @Override
                    public void OnGaoDe() {
                        // Amap is given only the destination coordinates and the station name.
                        MapNavigator.openAmap(context, Double.valueOf(stations.get(position).getLongitude()),
                                Double.valueOf(stations.get(position).getLatitude()),
                                stations.get(position).getStationName());
                    }
                });
            } else {
                CommUtil.showToast(context, "定位失败，无法导航！");
            }
        }
    };

    @Override
    public void showChargingStations(RspModel<List<ChargingStationListModel>> rspModel) {

    }

    @Override
    public void showFavoriteChargingStations(RspModel<List<ChargingStationListModel>> rspModel) {
        // The loading indicator and both refresh animations are stopped first, whatever the
        // outcome.
        LoadingTool.EndLoading();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Rolls back the page only for a load-more whose response is null or has a code other than
        // 1 (data) or 3 (no more data). For example, a failing page 3 returns page to 2, while a
        // failed refresh leaves page at 1.
        if (!refreshing && (rspModel == null || (rspModel.getCode() != 1 && rspModel.getCode() != 3))) {
            page--;
        }
        if (rspModel != null) {
            List<ChargingStationListModel> stations2 = rspModel.getData();
            if (refreshing) {
                // On refresh, codes other than 1 and 3 leave the list and the views unchanged.
                switch (rspModel.getCode()) {
                    case 1://操作成功
                        stations = stations2;
                        // Fewer than 10 items, the page size sent in loadStations, means the first
                        // page is also the last, so load-more is switched off. For example, 7
                        // items disable it and 10 keep it on.
                        if (stations.size() < 10) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        stationAdapter.setStations(stations);
                        rcy_charging_pile.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                        break;
                    // Code 3 on refresh empties the list, disables load-more and swaps visibility.
                    case 3://无数据
                        stations = new ArrayList<>();
                        stationAdapter.setStations(stations);
                        refreshLayout.setEnableLoadMore(false);
                        rcy_charging_pile.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                        break;
                }

            } else {
                // On load-more, code 1 appends the page and code 3 ends paging; any other code
                // only hands the unchanged list to the adapter again.
                switch (rspModel.getCode()) {
                    case 1://操作成功
                        stations.addAll(stations2);
                        break;
                    case 3://无更多数据
                        refreshLayout.setEnableLoadMore(false);
                        break;
                }
                stationAdapter.setStations(stations);
            }
        }
    }

    @Override
    public void showParkingList(RspModel<List<ParkingListModel>> rspModel) {

    }

    @Override
    public void showChargingOrder(RspModel<CreateOrderModel> rspModel) {

    }

    @Override
    public void showParkingOrder(RspModel<CreateOrderModel> rspModel) {

    }

    /**
     * Starts the loading indicator that showFavoriteChargingStations ends. memberNo falls back to
     * an empty string when none is stored.
     */
    private void loadStations() {
        LoadingTool.StartLoading(this);
        String memberNo = SPUtil.getString("memberNo", "");
        if (Application.instance.location != null) {
            // The page size of 10 must match the threshold in showFavoriteChargingStations that
            // disables load-more.
            presenter.getFavoriteChargingStations(memberNo, String.valueOf(page), "10",
                    String.valueOf(Application.instance.location.getLongitude()),
                    String.valueOf(Application.instance.location.getLatitude()));
        } else {
            // Without a location fix, the request is made without coordinates.
            presenter.getFavoriteChargingStations(memberNo, String.valueOf(page), "10");
        }

    }
}
