/*
 * Runs a charging station screen for one operating city: a banner, a sideways-scrolling row of
 * advert texts, a row of selectable labels and a paged station list. loadData asks the presenter
 * for screen resources and for page 1 of stations. showResource fills the banner, labels and
 * adverts, and showStations either replaces or appends stations. Label taps, pull-to-refresh and a
 * new city set isRefresh and reset pageNo to 1 before requestStations, while load-more clears
 * isRefresh and increments pageNo. Those two fields are shared state that showStations reads when
 * the response arrives, so they must be set before each request.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.BannerViewHolder;
import cn.com.gallelia.dayrent.Ac_WebView;
import cn.com.gallelia.dayrent.Ac_WebViewText;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.adapter.AdvertAdapter;
import cn.com.gallelia.ml.chargingStation.adapter.LabelAdapter;
import cn.com.gallelia.ml.chargingStation.adapter.StationAdapter;
import cn.com.gallelia.ml.chargingStation.listener.ItemClickListener;
import cn.com.gallelia.ml.chargingStation.listener.ItemTextListener;
import cn.com.gallelia.ml.chargingStation.utils.MapNavigator;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.AdvertTextList;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.ChargingStationListModel;
import cn.com.gallelia.ml.common.bean.LabelListModel;
import cn.com.gallelia.ml.common.bean.OperatingCityModel;
import cn.com.gallelia.ml.common.bean.ResourceModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.DialogUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.ChargingStationContract;
import cn.com.gallelia.ml.factory.presenter.ChargingStationPresenter2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Ac_ChargingPile extends PresenterActivity implements ChargingStationContract.View2 {

    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    @BindView(R.id.rcy_charging_pile)
    RecyclerView rcy_charging_pile;
    @BindView(R.id.rcy_consulting)
    RecyclerView rcy_consulting;
    @BindView(R.id.rcy_label)
    RecyclerView rcy_label;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_type_sort)
    TextView tv_type_sort;
    @BindView(R.id.ll_type_sort)
    RelativeLayout Type_sort;
    @BindView(R.id.tv_subsumeList)
    TextView tv_subsumeList;
    @BindView(R.id.ll_subsumeList)
    RelativeLayout ll_subsumeList;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    StationAdapter chargingPileAdapter;
    LabelAdapter labelAdapter;
    AdvertAdapter consultingAdapter;

    List<LabelListModel> labelList = new ArrayList<>();
    List<AdvertTextList> advertTextList = new ArrayList<>();
    private List<OperatingCityModel> cityList = new ArrayList<>();
    List<BannerModel> bannerList = new ArrayList<>();
    List<ChargingStationListModel> stationList = new ArrayList<>();

    /**
     * Request code that onActivityResult checks to recognise the result coming back from
     * Ac_ChooseCity.
     */
    private static int chooseCityRequestCode = 101;

    /**
     * One-based page index sent with each request; load-more moves it up and showStations moves it
     * back down when an appended page fails.
     */
    private int pageNo = 1;
    double latitude;
    double longitude;
    OperatingCityModel operatingCity;
    String memberNo;
    /**
     * True while the pending request is for page 1, so showStations replaces the list; false means
     * the response is appended.
     */
    boolean isRefresh = true;

    private Handler handler = new Handler();


    @Override
    protected int getLayoutId() {
        return R.layout.ac_charging_pile;
    }

    Intent intent;

    /**
     * All five bound views share this handler, and the switch on the view id picks the action.
     */
    @OnClick({R.id.iv_back, R.id.ll_choose_city, R.id.ll_search, R.id.rel_customer_service, R.id.ll_scanning})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_choose_city:
                // City choice opens only when the application reports location permission;
                // otherwise a toast is shown and nothing starts.
                if (Application.instance.locationPermissionGranted) {
                    intent = new Intent(this, Ac_ChooseCity.class);
                    intent.putExtra("cityList", (Serializable) cityList);
                    startActivityForResult(intent, chooseCityRequestCode);
                } else {
                    CommUtil.showToast(this, R.string.dialog_noopen_locationpermission);
                }
                break;
            case R.id.ll_search:
                // memberNo is read again here instead of reusing the value from initData, so a
                // login made after the screen opened is seen.
                memberNo = SPUtil.getString("memberNo", "");
                if (!TextUtils.isEmpty(memberNo)) {
                    intent = new Intent(this, Ac_Search.class);
                    intent.putExtra("type", "charging");
                    startActivity(intent);
                } else {
                    CommUtil.showToast(context, "请登录后在操作！");
                }
                break;
            case R.id.rel_customer_service:
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:4000000000");
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.ll_scanning:
                startActivity(new Intent(this, Ac_BGAQRCode.class));
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Both extras come from the starting intent; operatingCity must not be null, because the
        // next lines and every requestStations read it.
        operatingCity = (OperatingCityModel) getIntent().getSerializableExtra("cityInfo");
        cityList = (List<OperatingCityModel>) getIntent().getSerializableExtra("cityList");
        // The adapters are built here because showResource and showStations call setLabels,
        // setAdverts and setStations on them, which would fail if a response came first.
        setupConsultingView();
        setupLabelList();
        setupStationList();
        tv_city.setText(operatingCity.getOperaingCityName());
        memberNo = SPUtil.getString("memberNo", "");
    }

    @Override
    protected void loadData() {
        super.loadData();
        ((ChargingStationContract.Presenter) presenter).loadResource();
        requestStations();
    }


    public void setupConsultingView() {
        consultingAdapter = new AdvertAdapter(this, advertTextList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_consulting.setLayoutManager(manager);
        rcy_consulting.setAdapter(consultingAdapter);
    }

    public void setupLabelList() {
        labelAdapter = new LabelAdapter(this, labelList, labelClickListener);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_label.setLayoutManager(manager);
        rcy_label.setAdapter(labelAdapter);
    }

    ItemClickListener labelClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(View v, int pos) {
            // Only the item at pos is flipped and the others keep their state, so several labels
            // can be chosen at once; tapping a chosen label clears it.
            for (int i = 0; i < labelList.size(); i++) {
                if (i == pos) {
                    if (labelList.get(i).isChoose()) {
                        labelList.get(i).setChoose(false);
                    } else {
                        labelList.get(i).setChoose(true);
                    }
                }
            }
            labelAdapter.setLabels(labelList);
            // Any label change filters from scratch, so the list goes back to page 1 and is
            // replaced instead of appended.
            isRefresh = true;
            pageNo = 1;
            requestStations();
        }
    };

    // keeps the advert text list scrolling sideways
    Runnable autoScrollRunnable = new Runnable() {
        // run posts itself again each time, giving about 2 pixels every 10 ms; onPause removes the
        // pending post to stop the chain and onResume starts it again.
        @Override
        public void run() {
            rcy_consulting.scrollBy(2, 0);
            handler.postDelayed(autoScrollRunnable, 10);
        }
    };

    public void setupStationList() {
        chargingPileAdapter = new StationAdapter(this, stationList, stationItemListener);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcy_charging_pile.setLayoutManager(manager);
        rcy_charging_pile.setAdapter(chargingPileAdapter);
        // Pull-to-refresh and load-more only set the paging fields and call requestStations;
        // showStations ends both animations when the response arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isRefresh = true;
                pageNo = 1;
                requestStations();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isRefresh = false;
                pageNo++;
                requestStations();
            }
        });
    }

    @Override
    protected PresenterContract.BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Protected so a subclass can supply another presenter; loadData and the item listener cast it
     * to ChargingStationContract.Presenter, so whatever is returned must implement that interface.
     */
    protected ChargingStationContract.Presenter newPresenter() {
        return new ChargingStationPresenter2(this);
    }

    @Override
    public void showStations(RspModel<List<ChargingStationListModel>> model) {
        // Both animations are ended first, whatever the response, so the layout never stays
        // spinning after a failed or empty reply.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (null != model) {
            List<ChargingStationListModel> list = model.getData();
            if (isRefresh) {
                switch (model.getCode()) {
                    // Code 3 on a first page shows the empty view and stops load-more; code 1 replaces
                    // the list. Any other code leaves the list as it was.
                    case 3:
                        refreshLayout.setEnableLoadMore(false);
                        rcy_charging_pile.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        stationList = list;
                        // Page size is 10, as sent by requestStations; a first page of, say, 7
                        // stations means no further page exists, so load-more is turned off, while
                        // exactly 10 keeps it on.
                        if (stationList.size() < 10) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        chargingPileAdapter.setStations(stationList);
                        rcy_charging_pile.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                        break;
                }
            } else {
                switch (model.getCode()) {
                    // On an appended page, code 3 only turns off load-more, and the stations
                    // already shown stay.
                    case 3:
                        refreshLayout.setEnableLoadMore(false);
                        break;
                    case 1:
                        stationList.addAll(list);
                        break;
                    // Any other code on an appended page rolls pageNo back, so the next load-more
                    // asks for the same page again; for example, a failed page 3 leaves pageNo at
                    // 2.
                    default:
                        pageNo--;
                        break;
                }
            }
            chargingPileAdapter.setStations(stationList);
        } else if (!isRefresh) {
            // A null response on a load-more also rolls pageNo back; a null response on page 1
            // leaves the list and pageNo unchanged.
            pageNo--;
        }
        // Ends the indicator started by requestStations, whichever branch ran above.
        LoadingTool.EndLoading();
    }

    @Override
    public void showResource(RspModel<ResourceModel> mdoel) {
        // The banner list is kept in a field because the click listener below indexes it by the
        // clicked position.
        bannerList = mdoel.getData().getAdvertList();
        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Link type "0" opens the link URL in a web view; type "1" hands the text to
                // Ac_WebViewText through its static field before starting it; any other type does
                // nothing.
                switch (bannerList.get(position).getLinkType()) {
                    case "0":
                        Intent intent = new Intent(Ac_ChargingPile.this, Ac_WebView.class);
                        intent.putExtra("url", bannerList.get(position).getLinkUrl());
                        startActivity(intent);
                        break;
                    case "1":
                        Intent intent1 = new Intent(Ac_ChargingPile.this, Ac_WebViewText.class);
                        Ac_WebViewText.text = bannerList.get(position).getText();
                        startActivity(intent1);
                        break;
                }
            }
        });
        mMZBanner.setPages(bannerList, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        mMZBanner.start();
        // The server's label list replaces the local one, so any label choices made before this
        // response come from that list.
        labelList = mdoel.getData().getLabelList();
        labelAdapter.setLabels(labelList);
        advertTextList = mdoel.getData().getAdvertTextVoList();
        consultingAdapter.setAdverts(advertTextList);
    }

    @Override
    public void showStationDetail(RspModel<Object> model) {
        if (null != model) {
            // The response data is read as a String; "0" and "1" each show their own toast, and
            // any other value shows nothing.
            switch ((String) model.getData()) {
                case "0":
                    CommUtil.showToast(this, "您已经取消了收藏！");
                    break;
                case "1":
                    CommUtil.showToast(this, "收藏成功！");
                    break;

            }
        }
    }

    ItemTextListener stationItemListener = new ItemTextListener() {
        @Override
        public void onItemTextClick(View v, final int position, String type) {
            clickedPosition = position;
            switch (type) {
                case "collection":
                    ((ChargingStationContract.Presenter) presenter).loadStationDetail(stationList.get(position).getStationNo(), memberNo);
                    break;
                case "navigation":
                    DialogUtil.showNavigateDialog(context, new DialogUtil.OnNavigationListener() {
                        @Override
                        public void OnBaiDu() {
                            // The Baidu route starts from the longitude and latitude last used by
                            // requestStations and ends at the station, whose coordinate strings
                            // are parsed with Double.valueOf.
                            MapNavigator.openBaiduMap(context, longitude, latitude, Double.valueOf(stationList.get(position).getLongitude()), Double.valueOf(stationList.get(position).getLatitude()), stationList.get(position).getStationName());
                        }

                        @Override
                        public void OnGaoDe() {
                            // The Amap option passes only the station as the destination, with no
                            // start point.
                            MapNavigator.openAmap(context, Double.valueOf(stationList.get(position).getLongitude()), Double.valueOf(stationList.get(position).getLatitude()), stationList.get(position).getStationName());
                        }
                    });
                    break;
            }
        }
    };

    int clickedPosition;

    public void requestStations() {
        // The loading indicator started here is ended in showStations or in onDestroy.
        LoadingTool.StartLoading(this, true);
        // The application's last known location is used when there is one; otherwise the chosen
        // city's own coordinate strings are parsed, so results are sorted or filtered around the
        // city instead of the user.
        if (Application.instance.location != null) {
            latitude = Application.instance.location.getLatitude();
            longitude = Application.instance.location.getLongitude();
        } else {
            latitude = Double.parseDouble(operatingCity.getLantitude());
            longitude = Double.parseDouble(operatingCity.getLongitude());
        }
        ((ChargingStationContract.Presenter) presenter).loadStations(memberNo, String.valueOf(longitude), String.valueOf(latitude), operatingCity.getOperatingCityNo(), buildLabelIds(labelList), String.valueOf(pageNo), "10");
    }

    // comma separated ids of the chosen labels, or "" when none is chosen
    public String buildLabelIds(List<LabelListModel> list) {
        StringBuffer ids = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            LabelListModel item = list.get(i);
            if (item.isChoose()) {
                ids.append(item.getLabelId());
                ids.append(",");
            }
        }
        // With ids 4 and 7 chosen the buffer holds "4,7,", which is longer than 1, so the last
        // comma is cut to give "4,7"; with none chosen it holds "" and the else branch returns "".
        String s = ids.toString().trim();
        if (s.length() > 1) {
            s = s.substring(0, s.length() - 1);
        } else {
            s = "";
        }
        return s;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the city request is handled; a cancelled choice keeps the current
        // city and list.
        if (resultCode == RESULT_OK && requestCode == chooseCityRequestCode) {
            // The new city replaces operatingCity, so requestStations now uses its number and,
            // without a location fix, its coordinates.
            operatingCity = (OperatingCityModel) data.getSerializableExtra("cityInfo");
            tv_city.setText(operatingCity.getOperaingCityName());
            isRefresh = true;
            pageNo = 1;
            requestStations();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner paging and the advert scroll are paused together here and restarted together in
        // onResume, so neither keeps running while the screen is hidden.
        mMZBanner.pause();
        handler.removeCallbacks(autoScrollRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMZBanner.start();
        handler.postDelayed(autoScrollRunnable, 10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading indicator still open if the screen is destroyed before a station
        // response arrives.
        LoadingTool.EndLoading();
    }

}
