/*
 * Runs the parking home screen: a paged grid of service shortcuts, a rotating top banner, a
 * vertical advert list, a constantly scrolling horizontal text strip, two featured news blocks and
 * the current operating city. A location fix leads to a home-page request to the presenter. The
 * presenter answers through showHomePage, which fills the banner, advert lists, news blocks and
 * city label, and stores the returned city and city list. Pull-to-refresh and the city picker send
 * the same request. The fields operatingCity, cityList, memberNo and intent are shared by the
 * click handlers and these callbacks, so a tap always acts on whatever the last response or
 * preference read left there.
 */
package cn.com.gallelia.ml.parkingLot.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.BannerViewHolder;
import cn.com.gallelia.account.LoginActivity;
import cn.com.gallelia.dayrent.Ac_WebView;
import cn.com.gallelia.dayrent.Ac_WebViewText;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.adapter.AdvertAdapter;
import cn.com.gallelia.ml.chargingStation.adapter.AdvertCenterAdapter;
import cn.com.gallelia.ml.chargingStation.adapter.ColumnGridAdapter;
import cn.com.gallelia.ml.chargingStation.adapter.ViewPagerAdapter;
import cn.com.gallelia.ml.chargingStation.model.LabelValue;
import cn.com.gallelia.ml.chargingStation.ui.Ac_AddCars;
import cn.com.gallelia.ml.chargingStation.ui.Ac_ChooseCity;
import cn.com.gallelia.ml.chargingStation.ui.Ac_IllegallyPark;
import cn.com.gallelia.ml.chargingStation.ui.Ac_JoinIn;
import cn.com.gallelia.ml.chargingStation.ui.Ac_Search;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.BaseFragment;
import cn.com.gallelia.ml.common.bean.AdvertBottomList;
import cn.com.gallelia.ml.common.bean.AdvertCenterVoList;
import cn.com.gallelia.ml.common.bean.AdvertTextList;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.CarInfoModel;
import cn.com.gallelia.ml.common.bean.HomePageModel;
import cn.com.gallelia.ml.common.bean.OperatingCityModel;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.DialogUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.PermissionUtil;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.HomeContract2;
import cn.com.gallelia.ml.factory.presenter.HomePresenter2;
import cn.com.gallelia.ml.parkingLot.support.LocationHelper;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_AdvanceOrder;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_CollectionParking;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_ParkingDevelopment;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_ParkingList;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_ParkingLotBalance;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_ParkingMain;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes three kinds of callbacks: page changes from the service grid pager, results from the home
 * presenter, and location fixes from LocationHelper. The host must be Ac_ParkingMain, because
 * onAttach casts the context to it.
 */
public class FragmentParkingHome extends BaseFragment implements ViewPager.OnPageChangeListener, HomeContract2.View2, LocationHelper.LocationCallback {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新控件
    @BindView(R.id.ll_points)
    ViewGroup ll_points;
    @BindView(R.id.rcy_consulting)
    RecyclerView rcy_consulting;
    @BindView(R.id.rcy_message)
    RecyclerView rcy_message;
    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    @BindView(R.id.ll_externalDevelopment)
    LinearLayout ll_externalDevelopment;
    @BindView(R.id.img_external)
    ImageView img_external;
    @BindView(R.id.tv_external_advertName)
    TextView tv_external_advertName;
    @BindView(R.id.tv_external_updateTime)
    TextView tv_external_updateTime;
    @BindView(R.id.ll_recentDevelopment)
    LinearLayout ll_recentDevelopment;
    @BindView(R.id.img_recent)
    ImageView img_recent;
    @BindView(R.id.tv_recent_advertName)
    TextView tv_recent_advertName;
    @BindView(R.id.tv_recent_updateTime)
    TextView tv_recent_updateTime;
    @BindView(R.id.tv_city)
    TextView tv_city;

    /**
     * Holds one dot per grid page, where array index equals pager position; updateIndicator relies
     * on that match.
     */
    private ImageView[] indicators;
    private List<View> pageViews;
    /**
     * Set on every scroll event and used by the grid click listener to turn a cell position into
     * an index in serviceItems.
     */
    private int currentPage;
    private int pageCount;
    private List<LabelValue> serviceItems;
    /**
     * The location and permission callbacks use this as the context for toasts, dialogs, system
     * services and permission requests.
     */
    Ac_ParkingMain parkingMain;
    /**
     * Reused by every navigation path; each path assigns a fresh Intent just before starting the
     * activity.
     */
    Intent intent;
    /**
     * Re-read from SPUtil before each guarded action; an empty value is treated as not logged in.
     */
    String memberNo;
    List<AdvertCenterVoList> centerAdverts = new ArrayList<>();
    List<AdvertTextList> textAdverts = new ArrayList<>();
    AdvertCenterAdapter centerAdvertAdapter;
    AdvertAdapter textAdvertAdapter;
    LocationHelper locationHelper;
    double latitude, longitude;
    OperatingCityModel operatingCity;
    /**
     * Number of grid cells per pager page; drives both pageCount and the cell-to-item index sum.
     */
    private int pageSize = 8;// 每页显示的条数
    /**
     * Request code matched in onActivityResult to recognise the city picker's answer.
     */
    private static int chooseCityRequest = 101;
    List<BannerModel> bannerList = new ArrayList<>();
    List<OperatingCityModel> cityList = new ArrayList<>();//运营城市
    HomePageModel homePage;
    AdvertBottomList recentDevelopment, externalDevelopment;//最新动态、对外扩展

    @OnClick({R.id.iv_back, R.id.ll_choose_city, R.id.ll_search, R.id.rel_customer_service,
            R.id.rl_recent, R.id.tv_tv_more_ml, R.id.rl_news, R.id.tv_more_news})
    public void OnClick(View view) {
        // Each case handles one bound view; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.ll_choose_city: {
                // The city picker only opens when the application-wide location permission flag is
                // set. Every location fix sets it; it is cleared when the permission check returns 2
                // in onLocationReceived.
                boolean permisstion = Application.instance.locationPermissionGranted;
                if (permisstion) {
                    intent = new Intent(getActivity(), Ac_ChooseCity.class);
                    intent.putExtra("cityList", (Serializable) cityList);
                    startActivityForResult(intent, chooseCityRequest);
                } else {
                    CommUtil.showToast(getActivity(), R.string.dialog_noopen_locationpermission);
                }
            }
            break;
            case R.id.ll_search:
                // Search is allowed only when a member number is stored; otherwise a toast asks
                // the user to log in, and no login screen opens here.
                memberNo = SPUtil.getString("memberNo", "");
                if (!TextUtils.isEmpty(memberNo)) {
                    intent = new Intent(getActivity(), Ac_Search.class);
                    intent.putExtra("type", "parking");
                    startActivity(intent);
                } else {
                    CommUtil.showToast(getActivity(), "请登录后在操作！");
                }
                break;
            case R.id.rel_customer_service: {
                intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Uri data = Uri.parse("tel:" + "4000000000");
                intent.setData(data);
                startActivity(intent);
                break;
            }
            case R.id.rl_recent:
                // Stays null until a home-page response includes a recent item, so taps before
                // that are ignored.
                if (recentDevelopment != null) {
                    onAdvertClick(recentDevelopment);
                }
                break;
            case R.id.tv_tv_more_ml:
                intent = new Intent(getActivity(), Ac_ParkingDevelopment.class);
                // The type extra is all that separates this list from the one opened by
                // tv_more_news, which passes "2".
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.rl_news:
                if (externalDevelopment != null) {
                    onAdvertClick(externalDevelopment);
                }
                break;
            case R.id.tv_more_news:
                intent = new Intent(getActivity(), Ac_ParkingDevelopment.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected HomeContract2.Presenter createPresenter() {
        return new HomePresenter2(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parking_home;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any other activity.
        parkingMain = (Ac_ParkingMain) context;
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        // Location starts before the grid is built; every fix reaches onLocationReceived, which
        // asks the presenter for the home page.
        locationHelper = LocationHelper.getInstance(getActivity().getApplicationContext());
        locationHelper.setCallback(this);
        locationHelper.startLocation();

        initServiceItems();
        // 实例化ViewPager
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Rounds up so a partial last page still gets a page: 8 items at 8 per page give 1 page,
        // while 9 items give ceil(1.125) = 2.
        pageCount = (int) Math.ceil(serviceItems.size() * 1.0 / pageSize);
        pageViews = new ArrayList<View>();
        for (int i = 0; i < pageCount; i++) {
            // Inflated with attachToRoot false, so the page is not put into the ViewPager here;
            // ViewPagerAdapter receives the pages in pageViews.
            GridView appPage = (GridView) inflater.inflate(R.layout.item_column_gridview, viewPager, false);
            // Each page's adapter gets the whole list together with its page index and pageSize.
            appPage.setAdapter(new ColumnGridAdapter(getActivity(), serviceItems, i, pageSize));
            appPage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    // Adds the page offset to the cell position, so cell 2 on page 1 gives 1 * 8 +
                    // 2 = 10. With the 8 current items there is only page 0, so the index equals
                    // the cell position.
                    pos = currentPage * pageSize + pos;
                    memberNo = SPUtil.getString("memberNo", "");
                    if (TextUtils.isEmpty(memberNo)) {
                        intent = new Intent(getActivity(), LoginActivity.class);
                        // Request code 1001 is matched in onActivityResult, which re-reads
                        // memberNo after a successful login.
                        startActivityForResult(intent, 1001);
                    } else {
                        // Dispatch depends on the exact label text from initServiceItems; the
                        // third item has no case and reaches the default toast.
                        switch (serviceItems.get(pos).getLabel()) {
                            case "我要停车":
                                // Stays silent until a home-page response or the city picker has
                                // set operatingCity.
                                if (operatingCity != null) {
                                    intent = new Intent(getActivity(), Ac_ParkingList.class);
                                    intent.putExtra("cityInfo", operatingCity);
                                    intent.putExtra("cityList", (Serializable) cityList);
                                    startActivity(intent);
                                }
                                break;
                            case "余额充值":
                                intent = new Intent(getActivity(), Ac_ParkingLotBalance.class);
                                startActivity(intent);
                                break;
                            case "收藏场站":
                                intent = new Intent(getActivity(), Ac_CollectionParking.class);
                                startActivity(intent);
                                break;
                            case "添加爱车":
                                // The loading shown here is ended in showCarInfo when the
                                // presenter answers.
                                LoadingTool.StartLoading(getActivity(), true);
                                ((HomeContract2.Presenter) presenter).loadCarInfo(memberNo);
                                break;
                            case "申请加盟":
                                intent = new Intent(getActivity(), Ac_JoinIn.class);
                                intent.putExtra("index", 2);
                                startActivity(intent);
                                break;
                            case "违停上报":
                                intent = new Intent(getActivity(), Ac_IllegallyPark.class);
                                intent.putExtra("index", 2);
                                startActivity(intent);
                                break;
                            case "我的订单":
                                intent = new Intent(getActivity(), Ac_AdvanceOrder.class);
                                startActivity(intent);
                                break;

                            default:
                                CommUtil.showToast(getActivity(), "正在努力开发中！");
                                break;
                        }
                    }
                }
            });
            pageViews.add(appPage);
        }

        viewPager.setAdapter(new ViewPagerAdapter(pageViews));
        // Builds one dot per page; the first starts selected to match the pager's initial page 0.
        indicators = new ImageView[pageCount];
        for (int i = 0; i < indicators.length; i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.page__selected_indicator);
            } else {
                imageView.setBackgroundResource(R.drawable.page__normal_indicator);
            }
            indicators[i] = imageView;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 20;
            layoutParams.rightMargin = 20;
            // The LayoutParams given to addView replace the 10x10 ones set on the view above, so
            // the dot takes the wrap-content size with 20-pixel side margins.
            ll_points.addView(imageView, layoutParams);
        }
        // From here on, pager scrolls drive updateIndicator and currentPage through
        // onPageScrolled.
        viewPager.addOnPageChangeListener(this);

        // The adapter starts with an empty list; showHomePage gives it the server list through
        // setAdverts.
        centerAdvertAdapter = new AdvertCenterAdapter(getActivity(), centerAdverts);
        rcy_message.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcy_message.setAdapter(centerAdvertAdapter);
        initConsultingList();

        // Only pull-down refresh is used; the advert lists are never paged.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Reloads for the selected city, longitude first then the value from getLantitude,
                // the same order onLocationReceived uses. Without a city, it loads with no
                // coordinates.
                if (operatingCity != null) {
                    ((HomeContract2.Presenter) presenter).loadHomePage(operatingCity.getLongitude(),
                            operatingCity.getLantitude());
                } else {
                    ((HomeContract2.Presenter) presenter).loadHomePage();
                }
            }
        });
    }

    //初始化菜单栏内容、图标
    private void initServiceItems() {
        // List order sets grid order and so the index worked out in the click listener; a label
        // changed here must also change in that switch.
        serviceItems = new ArrayList<>();
        serviceItems.add(new LabelValue("我要停车", R.mipmap.icon_wytc));
        serviceItems.add(new LabelValue("余额充值", R.mipmap.icon_balance));
        serviceItems.add(new LabelValue("砍价0元起", R.mipmap.icon_kj));
        serviceItems.add(new LabelValue("收藏场站", R.mipmap.icon_collection_station));
        serviceItems.add(new LabelValue("添加爱车", R.mipmap.icon_add_car));
        serviceItems.add(new LabelValue("申请加盟", R.mipmap.icon_join));
        serviceItems.add(new LabelValue("违停上报", R.mipmap.icon_wytc));
        serviceItems.add(new LabelValue("我的订单", R.mipmap.icon_order));
    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停轮播图的滚动
        mMZBanner.pause();
        // Stops the self-reposting strip scroll so it does not run while the fragment is paused.
        handler.removeCallbacks(scrollRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播图的滚动
        mMZBanner.start();
        // Restarts the strip scroll; onPause removes it, so each resume has at most one chain of
        // posts.
        handler.postDelayed(scrollRunnable, 10);
    }

    @Override
    protected void showLoading() {
        super.showLoading();
        LoadingTool.StartLoading(getActivity(), true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //更新小圆点
        updateIndicator(position);

        // During a drag, position is the page on the left edge, so currentPage and the dot change
        // only when the next page is fully shown.
        currentPage = position;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void updateIndicator(int position) {
        // Resets every dot on each call, so exactly one dot, the one at position, shows as
        // selected.
        for (int i = 0; i < indicators.length; i++) {
            if (i == position) {
                indicators[i].setBackgroundResource(R.drawable.page__selected_indicator);
            } else {
                indicators[i].setBackgroundResource(R.drawable.page__normal_indicator);
            }
        }
    }

    public void initConsultingList() {
        textAdvertAdapter = new AdvertAdapter(getActivity(), textAdverts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_consulting.setLayoutManager(layoutManager);
        rcy_consulting.setAdapter(textAdvertAdapter);
    }

    private android.os.Handler handler = new android.os.Handler();
    /**
     * Moves the strip 2 pixels right every 10 ms by posting itself again, which is about 200
     * pixels per second when the handler keeps up.
     */
    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            rcy_consulting.scrollBy(2, 0);
            handler.postDelayed(scrollRunnable, 10);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LoadingTool.EndLoading();
        // Detaches this fragment from the shared LocationHelper so no fixes arrive after the views
        // are gone.
        locationHelper.release(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of -1 is Activity.RESULT_OK. The returned city replaces operatingCity and
        // the page reloads at its coordinates.
        if (resultCode == -1 && requestCode == chooseCityRequest) {
            LoadingTool.StartLoading(getActivity(), true);
            operatingCity = (OperatingCityModel) data.getSerializableExtra("cityInfo");
            tv_city.setText(operatingCity.getOperaingCityName());
            ((HomeContract2.Presenter) presenter).loadHomePage(operatingCity.getLongitude(), operatingCity.getLantitude());
        }
        // Picks up the member number saved by the login screen, so the next grid tap goes straight
        // to its feature.
        if (resultCode == -1 && requestCode == 1001) {
            memberNo = SPUtil.getString("memberNo", "");
        }
    }

    public void onBannerClick(BannerModel list) {
        // Link type "0" opens a URL in a web view and "1" shows the text content; any other value
        // does nothing.
        switch (list.getLinkType()) {
            case "0":
                intent = new Intent(getActivity(), Ac_WebView.class);
                intent.putExtra("url", list.getLinkUrl());
                startActivity(intent);
                break;
            case "1":
                intent = new Intent(getActivity(), Ac_WebViewText.class);
                // The text travels in a static field, not an intent extra, so it must be set
                // before the activity starts.
                Ac_WebViewText.text = list.getText();
                startActivity(intent);
                break;
        }
    }

    public void onAdvertClick(AdvertBottomList list) {
        // Same link-type dispatch as onBannerClick, for the news items.
        switch (list.getLinkType()) {
            case "0":
                intent = new Intent(getActivity(), Ac_WebView.class);
                intent.putExtra("url", list.getLinkUrl());
                startActivity(intent);
                break;
            case "1":
                intent = new Intent(getActivity(), Ac_WebViewText.class);
                Ac_WebViewText.text = list.getText();
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onLocationReceived(BDLocation location) {
        // Any location type without its own case uses the reported coordinates. The server-error
        // case instead loads without coordinates.
        switch (location.getLocType()) {
            // There is no break, so after the toast control falls into default and still loads
            // with the coordinates in the fix.
            case BDLocation.TypeNetWorkException:
                CommUtil.showToast(parkingMain, getResources().getString(R.string.toast_net_exception));
            default:
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                ((HomeContract2.Presenter) presenter).loadHomePage(String.valueOf(longitude), String.valueOf(latitude));
                break;
            // Here the handler checks whether the GPS provider is enabled. If it is off,
            // confirming the dialog opens the system location settings. If it is on, only
            // permission check results 0 and 2 lead to any action. Either way the home page is
            // then loaded without coordinates, as a refresh with no city does.
            case BDLocation.TypeServerError:
                LocationManager locationManager = (LocationManager) parkingMain.getSystemService(Context.LOCATION_SERVICE);
                boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (!isOpen) {
                    String content = getResources().getString(R.string.dialog_noopen_locationservice);
                    DialogUtil.showHintDialog2(parkingMain, content, new DialogUtil.OnDialogClickListener() {
                        @Override
                        public void onConfirm(View customView) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 102);
                        }
                    });
                } else {
                    // Only results 0 and 2 are handled; 0 shows a toast, and 2 clears the shared
                    // flag that gates the city picker and then asks for permission.
                    int permission = PermissionUtil.checkPermission(parkingMain);
                    if (permission == 0) {
                        CommUtil.showToast(parkingMain, getResources().getString(R.string.dialog_noopen_locationpermission));
                    } else if (permission == 2) {
                        Application.instance.locationPermissionGranted = false;
                        PermissionUtil.requestPermissions(parkingMain, 101);
                    }

                }
                ((HomeContract2.Presenter) presenter).loadHomePage();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only request 101. A denial shows a dialog whose confirm asks again, so this
        // repeats while the user keeps refusing and confirming.
        if (requestCode == 101) {
            if (!PermissionUtil.verifyPermissions(grantResults)) {
                DialogUtil.showHintDialog2(parkingMain, getResources().getString(R.string.dialog_nopermission), new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onConfirm(View customView) {
                        PermissionUtil.requestPermissions(parkingMain, 101);
                    }
                });
            }
        }
    }

    @Override
    public void showHomePage(RspModel<HomePageModel> model) {
        // Ends the refresh animation whether or not a model arrived; a null model leaves every
        // section as it was.
        refreshLayout.finishRefresh();
        if (model != null) {
            homePage = model.getData();
            //轮播图设置数据
            bannerList = homePage.getAdvertTopVoList();
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {
                    onBannerClick(bannerList.get(i));
                }
            });
            mMZBanner.setPages(bannerList, new MZHolderCreator() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            // Restarts auto-scrolling after setPages.
            mMZBanner.start();

            // The fields are replaced with the new lists before the adapters get them, so the
            // fragment and the adapters refer to the same data.
            centerAdverts = homePage.getAdvertVoList();
            centerAdvertAdapter.setAdverts(centerAdverts);
            textAdverts = homePage.getAdvertTextList();
            textAdvertAdapter.setAdverts(textAdverts);

            recentDevelopment = homePage.getRecentDevelopment();
            // Blocks are only made visible here and never hidden again, so a later response
            // without an item keeps showing the old one while the click field becomes null.
            if (recentDevelopment != null) {
                ll_recentDevelopment.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(recentDevelopment.getAdvertPicUrl())
                        .error(R.mipmap.icon_def).into(img_recent);
                tv_recent_advertName.setText(recentDevelopment.getAdvertName());
                tv_recent_updateTime.setText(recentDevelopment.getUpdateTime());
            }

            externalDevelopment = homePage.getExternalDevelopment();
            if (externalDevelopment != null) {
                ll_externalDevelopment.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(externalDevelopment.getAdvertPicUrl())
                        .error(R.mipmap.icon_def).into(img_external);
                tv_external_advertName.setText(externalDevelopment.getAdvertName());
                tv_external_updateTime.setText(externalDevelopment.getUpdateTime());
            }

            // These overwrite any city chosen in the picker, so every later refresh uses the
            // server's city.
            cityList = homePage.getOperatingCityList();
            operatingCity = homePage.getOperatingCity();
            tv_city.setText(operatingCity.getOperaingCityName());
        }
        LoadingTool.EndLoading();
    }

    @Override
    public void showCarInfo(RspModel<CarInfoModel> model) {
        // Always ends the loading started by the add-car tap, whatever the response.
        LoadingTool.EndLoading();

        if (model != null) {
            // Code 11 opens the add-car screen empty, and code 1 opens it with the returned car
            // data as details; other codes do nothing.
            switch (model.getCode()) {
                case 11:
                    intent = new Intent(getActivity(), Ac_AddCars.class);
                    intent.putExtra("index", 2);
                    startActivity(intent);
                    break;

                case 1:
                    intent = new Intent(getActivity(), Ac_AddCars.class);
                    intent.putExtra("index", 2);
                    intent.putExtra("details", model.getData());
                    startActivity(intent);
                    break;
            }
        }
    }
}
