/*
 * Drives the charging home screen. Building the widgets starts a location request, and each
 * location fix, city choice or pull-to-refresh asks the presenter for home-page data. That data
 * returns through showHomePage, which fills the banner, the middle advert list, the auto-scrolling
 * text adverts, the two bottom feature panels and the city label. Above these sits a paged grid of
 * menu icons with dot indicators that follow the pager; every grid entry and the search box need a
 * stored member number. Advert taps are routed by link type through openBannerLink or
 * openAdvertLink. The host activity is held statically from onAttach to onDetach, and location
 * results use it for toasts, dialogs and permission requests.
 */
package cn.com.gallelia.ml.chargingStation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import cn.com.gallelia.ml.chargingStation.ui.Ac_ChargingDevelopment;
import cn.com.gallelia.ml.chargingStation.ui.Ac_ChargingOrder;
import cn.com.gallelia.ml.chargingStation.ui.Ac_ChargingPile;
import cn.com.gallelia.ml.chargingStation.ui.Ac_ChargingStationMain;
import cn.com.gallelia.ml.chargingStation.ui.Ac_ChooseCity;
import cn.com.gallelia.ml.chargingStation.ui.Ac_CollectionTerminal;
import cn.com.gallelia.ml.chargingStation.ui.Ac_IllegallyPark;
import cn.com.gallelia.ml.chargingStation.ui.Ac_JoinIn;
import cn.com.gallelia.ml.chargingStation.ui.Ac_MyWallet;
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
import cn.com.gallelia.ml.common.bean.VersionBesn;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.DialogUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.PermissionUtil;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.HomeContract;
import cn.com.gallelia.ml.factory.presenter.HomePresenter;
import cn.com.gallelia.ml.parkingLot.support.LocationHelper;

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

public class Fragment_Home extends BaseFragment implements ViewPager.OnPageChangeListener, HomeContract.View2, LocationHelper.LocationCallback {
    /**
     * Static, so it is shared by every instance of this fragment; it is null before onAttach and
     * after onDetach, and onLocationReceived and onRequestPermissionsResult rely on it being set.
     */
    public static Ac_ChargingStationMain hostActivity;
    /**
     * Request code for the city picker, matched in onActivityResult.
     */
    private static int cityRequestCode = 101;

    /**
     * ButterKnife wires this single handler to the eight view ids listed here, so a new clickable
     * view needs its id added both to this list and to the switch below.
     */
    @OnClick({R.id.rel_customer_service,R.id.tv_tv_more_ml,R.id.tv_more_news,R.id.ll_choose_city,R.id.rl_recent,R.id.rl_news,R.id.iv_back,R.id.ll_search})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.ll_choose_city:
                // The city picker opens only once the application-wide flag says location
                // permission was granted; onLocationReceived clears that flag when it has to
                // request permission again.
                if (Application.instance.locationPermissionGranted){
                    intent = new Intent(getActivity(), Ac_ChooseCity.class);
                    // The list is cast to Serializable to select that putExtra overload; the
                    // picker receives whatever list the last home-page load stored in cityList.
                    intent.putExtra("cityList", (Serializable) cityList);
                    startActivityForResult(intent, cityRequestCode);
                }else {
                    CommUtil.showToast(getActivity(),R.string.dialog_noopen_locationpermission);
                }
                break;
            case R.id.ll_search:
                // The member number is reread from preferences on each tap, so a login finished
                // elsewhere takes effect without rebuilding the fragment.
                memberNo = SPUtil.getString("memberNo","");
                if (!TextUtils.isEmpty(memberNo)) {
                    intent = new Intent(getActivity(), Ac_Search.class);
                    intent.putExtra("type", "charging");
                    startActivity(intent);
                }else {
                    CommUtil.showToast(getActivity(),"请登录后在操作！");
                }
                break;
            case R.id.rel_customer_service:
                intent = new Intent(Intent.ACTION_DIAL);
                // Opens the dialer with the number filled in rather than placing the call, so no
                // call permission is needed.
                Uri data = Uri.parse("tel:" + "4001234567");
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.rl_recent:
                // recentDevelopment stays null until a home-page response includes it, so tapping
                // before then does nothing.
                if (recentDevelopment!=null){
                    openAdvertLink(recentDevelopment);
                }
                break;
            case R.id.tv_tv_more_ml:
                intent = new Intent(getActivity(), Ac_ChargingDevelopment.class);
                // The development list screen is opened with type "1" here and type "2" for the
                // news entry below; the two entries differ only in this extra.
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.rl_news:
                if (externalAdvert!=null){
                    openAdvertLink(externalAdvert);
                }
                break;
            case R.id.tv_more_news:
                intent = new Intent(getActivity(), Ac_ChargingDevelopment.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @BindView(R.id.tv_city)
    TextView tv_city;
    //总的页数
    private int pageCount;
    //当前页面
    private int currentPage;
    //每页的视图
    private List<View> pages;
    //底部小点图片
    private ImageView[] indicators;
    //每页显示的数据
    private int pageSize = 8;
    /**
     * Built once by initMenuItems; its order fixes both the grid layout and the absolute index
     * computed in the grid click handler.
     */
    private List<LabelValue> menuItems;

    /**
     * Last home-page payload; it is replaced on each successful showHomePage call.
     */
    HomePageModel homePage;

    //轮播图
    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    //轮播图广告连接
    List<BannerModel> banners = new ArrayList<>();
    //中部功能广告
    AdvertCenterAdapter messageAdapter;
    /**
     * Starts empty so the adapter can be created before any data arrives; showHomePage later
     * replaces the reference and hands the new list to the adapter.
     */
    List<AdvertCenterVoList> centerAdverts = new ArrayList<>();
    //页面跳转
    Intent intent;

    //底部资讯广告
    AdvertAdapter consultingAdapter;
    @BindView(R.id.rcy_consulting)
    RecyclerView rcy_consulting;
    /**
     * Same pattern as centerAdverts: an empty placeholder until showHomePage swaps in the loaded
     * list.
     */
    List<AdvertTextList> textAdverts = new ArrayList<>();
    //底部轮播广告计时器
    private Handler handler = new Handler();
    /**
     * Scrolls the text advert row 2 px to the right and re-posts itself after 10 ms, about 200 px
     * per second. It runs only between onResume, which posts it, and onPause, which removes it.
     */
    Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            rcy_consulting.scrollBy(2,0);
            handler.postDelayed(autoScrollTask, 10L);
        }
    };

    //城市列表
    List<OperatingCityModel> cityList = new ArrayList<>();

    //底部广告
    @BindView(R.id.img_recent)
    ImageView img_recent;
    @BindView(R.id.img_external)
    ImageView img_external;
    @BindView(R.id.tv_recent_advertName)
    TextView tv_recent_advertName;
    @BindView(R.id.tv_external_advertName)
    TextView tv_external_advertName;
    @BindView(R.id.tv_external_updateTime)
    TextView tv_external_updateTime;
    @BindView(R.id.tv_recent_updateTime)
    TextView tv_recent_updateTime;
    @BindView(R.id.ll_externalDevelopment)
    LinearLayout ll_externalDevelopment;
    @BindView(R.id.ll_recentDevelopment)
    LinearLayout ll_recentDevelopment;
    /**
     * Both bottom panels are set only when the response carries them, and the click cases for
     * rl_news and rl_recent check them for null.
     */
    AdvertBottomList externalAdvert;//外部动态
    AdvertBottomList recentDevelopment;//最近动态
    @BindView(R.id.rcy_message)
    RecyclerView rcy_message;

    /**
     * City used by pull-to-refresh and the nearest-station menu entry; it is set from the
     * home-page response or from the city picker result, whichever came last.
     */
    OperatingCityModel operatingCity;//当前城市
    //刷新布局
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    //图标展示
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_points)
    ViewGroup ll_points;

    String memberNo;
    LocationHelper locationHelper;
    /**
     * Coordinates of the last location fix; they are passed to the presenter as strings in
     * longitude, latitude order.
     */
    double longitude;
    double latitude;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view from getLayoutId; binding must follow so the @BindView
        // fields and the @OnClick handler attach to that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * The HomePresenter gets this fragment as its view, so showHomePage, showCarInfo and
     * showVersion are called back on this instance. Later calls cast the presenter to
     * HomeContract.Presenter.
     */
    protected HomeContract.Presenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragent_home;
    }

    @Override
    public void onAttach(Context context) {
        // The cast that follows only succeeds for the expected host activity.
        super.onAttach(context);
        // The host must be Ac_ChargingStationMain, otherwise this cast throws. The static field
        // holds the host until onDetach.
        hostActivity = (Ac_ChargingStationMain) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the static field avoids holding the activity after detach; callbacks that
        // arrive later and touch hostActivity will find it null.
        hostActivity = null;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        memberNo = SPUtil.getString("memberNo","");
        // The helper is taken from the application context and this fragment is registered as its
        // callback. onDestroyView releases it, so a fix arriving in between is delivered to
        // onLocationReceived.
        locationHelper = LocationHelper.getInstance(getActivity().getApplicationContext());
        locationHelper.setCallback(this);
        locationHelper.startLocation();
        initMenuItems();//初始化功能图标
        // The page count rounds up: with the 8 current items and pageSize 8, ceil(8.0 / 8) gives 1
        // page; a ninth item would give ceil(1.125) = 2.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        //总数/每页数量，并取整
        pageCount = (int) Math.ceil(menuItems.size() * 1.0 / pageSize);
        pages = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            GridView gridView = (GridView) inflater.inflate(R.layout.item_column_gridview, viewPager, false);
            // Each page gets its own adapter over the full menu list plus its page index and page
            // size, which it uses to pick its slice.
            gridView.setAdapter(new ColumnGridAdapter(getActivity(), menuItems, i, pageSize));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The grid reports a position within its own page, so the page offset is added
                    // back. For example, position 2 on page 1 with pageSize 8 maps to menu index
                    // 10. currentPage comes from onPageScrolled.
                    int pos = position + currentPage * pageSize;
                    memberNo = SPUtil.getString("memberNo","");
                    // Without a member number, a login screen opens with request code 1001, and
                    // onActivityResult reloads the number when it succeeds.
                    if (TextUtils.isEmpty(memberNo)){
                        intent = new Intent(getActivity(),
                                LoginActivity.class);
                        startActivityForResult(intent,1001);
                    }else{
                        // The switch matches the label strings written in initMenuItems, so a
                        // renamed label there must be renamed here as well. Labels without a case,
                        // such as the third entry, fall to the default toast.
                        switch (menuItems.get(pos).getLabel()){
                            case "最近电站"://最近电站
                                // Without a known city this entry does nothing; the city arrives
                                // with the first home-page response or from the picker.
                                if (operatingCity!=null){
                                    intent = new Intent(getActivity(),
                                            Ac_ChargingPile.class);
                                    intent.putExtra("cityInfo", operatingCity);
                                    intent.putExtra("cityList", (Serializable) cityList);
                                    startActivity(intent);
                                }
                                break;
                            case "余额充值"://余额充值
                                intent = new Intent(getActivity(),
                                        Ac_MyWallet.class);
                                startActivity(intent);
                                break;
                            case "收藏场站"://收藏场站
                                intent = new Intent(getActivity(),
                                        Ac_CollectionTerminal.class);
                                startActivity(intent);
                                break;
                            case "申请加盟"://申请加盟
                                intent = new Intent(getActivity(),
                                        Ac_JoinIn.class);
                                intent.putExtra("index",1);
                                startActivity(intent);
                                break;
                            case "添加爱车"://添加爱车
                                // No screen opens here. Instead the car lookup starts, and
                                // showCarInfo ends the loading indicator and decides which screen
                                // to open from the response code.
                                LoadingTool.StartLoading(getActivity(),true);
                                ((HomeContract.Presenter) presenter).loadCarInfo(memberNo);
                                break;
                            case "我的订单"://我的订单
                                intent = new Intent(getActivity(),
                                        Ac_ChargingOrder.class);
                                startActivity(intent);
                                break;
                            case "违停上报"://违停上报
                                intent = new Intent(getActivity(),
                                        Ac_IllegallyPark.class);
                                intent.putExtra("index",1);
                                startActivity(intent);
                                break;
                            default:
                                CommUtil.showToast(getActivity(),"正在努力开发中！");
                                break;
                        }
                    }
                }
            });
            pages.add(gridView);
        }
        //每个页面都是inflate出来的新实例
        viewPager.setAdapter(new ViewPagerAdapter(pages));
        //小红点
        indicators = new ImageView[pageCount];
        // One dot per page; the first starts selected because the pager opens on page 0, and
        // updateIndicator changes the selection afterwards.
        for (int i = 0; i < indicators.length; i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.page__selected_indicator);
            } else {
                imageView.setBackgroundResource(R.drawable.page__normal_indicator);
            }
            indicators[i] = imageView;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            params.leftMargin = 20;
            params.rightMargin = 20;
            ll_points.addView(imageView, params);
        }
        // The listener is registered after the indicators exist, since onPageScrolled indexes into
        // that array.
        viewPager.addOnPageChangeListener(this);
        //功能广告适配
        messageAdapter = new AdvertCenterAdapter(getActivity(),centerAdverts);
        // This list uses a vertical linear layout, while the consulting list below is set
        // horizontal so the auto-scroll can move it sideways.
        rcy_message.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcy_message.setAdapter(messageAdapter);
        initConsultingList();//初始化底部轮播广告
        //初始化底部刷新布局
        //下啦刷新布局
        refreshLayout.setEnableLoadMore(false);
        // Load-more is off, so only pull-down triggers this listener. The refresh reloads with the
        // current city's coordinates, or with no coordinates before any city is known, and
        // showHomePage stops the refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (operatingCity!=null){
                    ((HomeContract.Presenter) presenter).loadHomePage(operatingCity.getLongitude(),operatingCity.getLantitude());
                }else {
                    ((HomeContract.Presenter) presenter).loadHomePage();
                }
            }
        });
    }

    /**
     * Each entry pairs a label with an icon resource, and the labels double as the keys the grid
     * click switch matches on.
     */
    private void initMenuItems() {
        menuItems = new ArrayList<>();
        //LabelValue中封装了label和icon
        menuItems.add(new LabelValue("最近电站", R.mipmap.icon_zjdz));
        menuItems.add(new LabelValue("余额充值", R.mipmap.icon_balance));
        menuItems.add(new LabelValue("砍价0元起", R.mipmap.icon_kj));
        menuItems.add(new LabelValue("收藏场站", R.mipmap.icon_collection_station));
        menuItems.add(new LabelValue("添加爱车", R.mipmap.icon_add_car));
        menuItems.add(new LabelValue("申请加盟", R.mipmap.icon_join));
        menuItems.add(new LabelValue("违停上报", R.mipmap.icon_wytc));
        menuItems.add(new LabelValue("我的订单", R.mipmap.icon_order));
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading indicator started here stays up until showHomePage, showCarInfo or
        // onDestroyView ends it, which normally happens after the first location fix leads to a
        // home-page load.
        LoadingTool.StartLoading(getActivity(),true);
    }

    @Override
    public void showVersion(RspModel<VersionBesn> rspModel) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // This fires repeatedly while dragging, and its first argument is the page at the left
        // edge, so the dots and currentPage follow the drag as well as the settled page.
        updateIndicator(i);
        currentPage = i;
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    /**
     * Exactly one dot, the one at index i, gets the selected drawable; every other dot is reset to
     * the normal drawable.
     */
    private void updateIndicator(int i) {
        for (int j = 0; j < indicators.length; j++) {
            if (j == i) {
                indicators[j].setBackgroundResource(R.drawable.page__selected_indicator);
            }else {
                indicators[j].setBackgroundResource(R.drawable.page__normal_indicator);
            }
        }
    }

    @Override
    public void showHomePage(RspModel<HomePageModel> homePageModelRspModel) {
        //关闭下拉刷新动画
        refreshLayout.finishRefresh();
        // A null response skips all of the view updates but still ends the loading indicator at
        // the end of the method.
        if (homePageModelRspModel!=null){
            homePage= homePageModelRspModel.getData();

            //轮播图
            //设置轮播图
            banners = homePage.getAdvertTopVoList();
            //设置轮播图点击跳转
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    // The listener reads the banners field when a tap happens, so after a refresh
                    // it indexes the newest list rather than the one in use when the listener was
                    // set.
                    openBannerLink(banners.get(position));
                }
            });
            // Each banner page gets a fresh BannerViewHolder from the library's creator callback.
            mMZBanner.setPages(banners, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return createBannerHolder();
                }

                public BannerViewHolder createBannerHolder() {
                    return new BannerViewHolder();
                }
            });
            // Restarting the banner after new pages are set matches onResume, which starts it, and
            // onPause, which pauses it.
            mMZBanner.start();

            //中部服务功能
            centerAdverts = homePage.getAdvertVoList();
            // The adapter is given the new list reference; its contents are not copied into the
            // old list.
            messageAdapter.setAdverts(centerAdverts);

            //底部资讯展播
            textAdverts = homePage.getAdvertTextList();
            consultingAdapter.setAdverts(textAdverts);

            //最近展播
            recentDevelopment = homePage.getRecentDevelopment();
            // The panel is made visible only when the item is present; the image loads through
            // Glide with a placeholder shown until it arrives.
            if (recentDevelopment!=null){
                ll_recentDevelopment.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(recentDevelopment.getAdvertPicUrl()).placeholder(R.mipmap.icon_def).into(img_recent);
                tv_recent_advertName.setText(recentDevelopment.getAdvertName());
                tv_recent_updateTime.setText(recentDevelopment.getUpdateTime());
            }

            //外部动态
            externalAdvert = homePage.getExternalDevelopment();
            if (externalAdvert!=null){
                ll_externalDevelopment.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(externalAdvert.getAdvertPicUrl()).placeholder(R.mipmap.icon_def).into(img_external);
                tv_external_advertName.setText(externalAdvert.getAdvertName());
                tv_external_updateTime.setText(externalAdvert.getUpdateTime());
            }
            //城市列表
            cityList = homePage.getOperatingCityList();
            // City list and current city are replaced together on each load, so later picker
            // launches and refreshes use this response's data.
            operatingCity = homePage.getOperatingCity();
            tv_city.setText(operatingCity.getOperaingCityName());
        }
        // Always reached, so the indicator started in initData, in onActivityResult or by the
        // location flow ends here.
        LoadingTool.EndLoading();
    }

    @Override
    public void showCarInfo(RspModel<CarInfoModel> carInfoModelRspModel) {
        // The indicator is stopped before the code is inspected, so it ends even when no branch
        // below matches.
        LoadingTool.EndLoading();
        if (carInfoModelRspModel!=null){
            switch (carInfoModelRspModel.getCode()){
                // Code 1 passes the returned car data to the add-car screen under "details".
                case 1://车辆信息查询成功
                    intent = new Intent(getActivity(),
                            Ac_AddCars.class);
                    intent.putExtra("index",1);
                    intent.putExtra("details", carInfoModelRspModel.getData());
                    startActivity(intent);
                    break;
                // Code 11 opens the same screen with only the index extra and no details; any
                // other code leaves the user on this screen.
                case 11:
                    intent = new Intent(getActivity(),
                            Ac_AddCars.class);
                    intent.putExtra("index",1);
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Called from initWidget before any data arrives, so the adapter starts on the empty
     * textAdverts list until showHomePage supplies the real one.
     */
    public void initConsultingList(){
        consultingAdapter = new AdvertAdapter(getActivity(),textAdverts);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal layout is what lets autoScrollTask move the row with scrollBy on the x axis.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_consulting.setLayoutManager(linearLayoutManager);
        rcy_consulting.setAdapter(consultingAdapter);
    }



    @Override
    public void onPause() {
        super.onPause();
        // Pausing the banner and removing the scroll task stops both timers while the screen is
        // not visible; onResume starts them again.
        mMZBanner.pause();
        handler.removeCallbacks(autoScrollTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMZBanner.start();
        // Posting again on every resume is balanced by removeCallbacks in onPause, so only one
        // copy of the task is queued at a time.
        handler.postDelayed(autoScrollTask,10L);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ending the indicator here covers a load still in flight when the view goes away;
        // releasing the location helper stops further callbacks to this fragment.
        LoadingTool.EndLoading();
        locationHelper.release(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a successful pick the city label is updated at once, and the home page reloads with
        // the chosen city's coordinates, with the loading indicator shown until showHomePage.
        if (resultCode == Activity.RESULT_OK && requestCode == cityRequestCode){//选择城市信息返回
            LoadingTool.StartLoading(getActivity(),true);
            // The picker is expected to return the chosen city under "cityInfo" in its result
            // intent.
            operatingCity = (OperatingCityModel) data.getSerializableExtra("cityInfo");
            tv_city.setText(operatingCity.getOperaingCityName());
            ((HomeContract.Presenter) presenter).loadHomePage(operatingCity.getLongitude(),operatingCity.getLantitude());
        }
        // After a successful login the member number is reread so later taps pass the check
        // without a restart.
        if (resultCode==Activity.RESULT_OK&&requestCode==1001){
            memberNo = SPUtil.getString("memberNo","");
        }
    }

    /**
     * 轮播广告点击跳转
     * @param adverts
     */
    public void openBannerLink(BannerModel adverts){
        // Link type "0" opens the URL in a web view, and "1" shows the advert's text. Any other
        // type does nothing.
        switch (adverts.getLinkType()){
            case "0":
                intent = new Intent(getActivity(),
                        Ac_WebView.class);
                intent.putExtra("url",adverts.getLinkUrl());
                startActivity(intent);
                break;
            case "1":
                intent = new Intent(getActivity(),
                        Ac_WebViewText.class);
               // The text is handed over through a static field on the target activity rather than
               // an intent extra, so it must be set before startActivity.
               Ac_WebViewText. text = adverts.getText();
                startActivity(intent);

                break;
        }
    }

    /**
     * 底部滚动广告点击跳转
     * @param adverts
     */
    public void openAdvertLink(AdvertBottomList adverts){
        // Same routing as openBannerLink, for the bottom panel items.
        switch (adverts.getLinkType()){
            case "0":
                intent = new Intent(getActivity(),
                        Ac_WebView.class);
                intent.putExtra("url",adverts.getLinkUrl());
                startActivity(intent);
                break;
            case "1":
                intent = new Intent(getActivity(),
                        Ac_WebViewText.class);
                // The static text must be assigned before the activity starts, because no extra
                // carries it.
                Ac_WebViewText. text = adverts.getText();
                startActivity(intent);

                break;
        }
    }

    /**
     * 定位结果返回
     * @param location
     */
    @Override
    public void onLocationReceived(BDLocation location) {
        // The location type chooses among three paths: a server error checks GPS and permission, a
        // network exception warns first, and every other type loads the home page with the fix.
        int type = location.getLocType();
        Log.e("定位type==", location.getLocType() + "");
        switch (type) {
            // No break here, so a network exception shows the toast and then falls into default,
            // which still loads the home page with the reported coordinates.
            case BDLocation.TypeNetWorkException:
                CommUtil.showToast(hostActivity, getResources().getString(R.string.toast_net_exception));
            // The default label sits before the server-error case, but Java still sends only
            // unmatched types here; a server error goes to its own case.
            default:

                latitude = location.getLatitude();
                longitude = location.getLongitude();
                //根据经纬度加载首页数据
                ((HomeContract.Presenter) presenter).loadHomePage(String.valueOf(longitude),String.valueOf(latitude));
                break;
            // On a server error the home page is not loaded; the code first checks whether the GPS
            // provider is enabled.
            case BDLocation.TypeServerError:
                //判断GPS是否打开
                LocationManager locationManager = (LocationManager) hostActivity.getSystemService(Context.LOCATION_SERVICE);
                // When GPS is off, a dialog offers the system location settings; the result comes
                // back under request code 102, which onActivityResult does not handle.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    String msg = getResources().getString(R.string.dialog_noopen_locationservice);
                    DialogUtil.showHintDialog2(hostActivity, msg, new DialogUtil.OnDialogClickListener() {
                        @Override
                        public void onConfirm(View v) {
                            //跳转到系统的GPS设置界面
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent,102);
                        }
                    });
                } else {
                    //验证地图权限
                    int code = PermissionUtil.checkPermission(hostActivity);
                    // Only the three PermissionUtil codes 0, 1 and 2 are handled. Code 0 shows a
                    // toast, code 1 does nothing, and code 2 clears the application's permission
                    // flag and requests permission with code 101.
                    if (code == 0) {
                        CommUtil.showToast(hostActivity, getResources().getString(R.string.dialog_noopen_locationpermission));

                    } else if (code == 1) {

                    } else if (code == 2) {
                        // Clearing this flag makes the city picker refuse to open until the flag
                        // is set again.
                        Application.instance.locationPermissionGranted = false;
                        PermissionUtil.requestPermissions(hostActivity, 101);
                    }

                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 101 matches the permission request made in onLocationReceived; results for
        // other codes only reach the base class.
        if (requestCode == 101) {
            // If any permission was refused, a dialog asks again, and confirming repeats the same
            // request, so the prompt can return after every refusal.
            if (!PermissionUtil.verifyPermissions(grantResults)) {
                DialogUtil.showHintDialog2(hostActivity, getResources().getString(R.string.dialog_nopermission), new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onConfirm(View v) {
                        PermissionUtil.requestPermissions(hostActivity, 101);
                    }
                });
            }
        }
    }

}
