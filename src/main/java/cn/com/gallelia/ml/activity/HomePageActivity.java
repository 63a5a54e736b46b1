/*
 * Runs the home screen. Startup first settles the GPS question, then asks the presenter for a
 * version check and starts a location request. The location callback requests the home page, and
 * showHomePage fills the banner, two advert lists, the two development cards and the city label.
 * Fields such as currentCity, cityList, recentAdvert and externalAdvert are written by that
 * response or by onActivityResult, and later read by click handlers and pull-to-refresh. A newer
 * server version can start an APK download on a worker thread, which reports to the main thread
 * through progressHandler.
 */
package cn.com.gallelia.ml.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.BannerViewHolder;
import cn.com.gallelia.account.LoginActivity;
import cn.com.gallelia.dayrent.Ac_WebView;
import cn.com.gallelia.dayrent.Ac_WebViewText;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.adapter.AdvertAdapter;
import cn.com.gallelia.ml.chargingStation.adapter.AdvertCenterAdapter;
import cn.com.gallelia.ml.chargingStation.ui.Ac_BGAQRCode;
import cn.com.gallelia.ml.chargingStation.ui.Ac_ChargingDevelopment;
import cn.com.gallelia.ml.chargingStation.ui.Ac_ChargingStationMain;
import cn.com.gallelia.ml.chargingStation.ui.Ac_ChooseCity;
import cn.com.gallelia.ml.chargingStation.ui.Ac_JoinIn;
import cn.com.gallelia.ml.chargingStation.ui.Ac_Search;
import cn.com.gallelia.ml.chargingStation.view.ConfirmDialog;
import cn.com.gallelia.ml.common.config.RentModeConfig;
import cn.com.gallelia.ml.common.app.Activity;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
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
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_ParkingMain;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view through HomeContract.View2 and as the location listener;
 * buildPresenter passes this instance to HomePresenter.
 */
public class HomePageActivity extends PresenterActivity implements HomeContract.View2,LocationHelper.LocationCallback{
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    @BindView(R.id.rcy_message)
    RecyclerView rcy_message;
    @BindView(R.id.rcy_consulting)
    RecyclerView rcy_consulting;
    @BindView(R.id.ll_externalDevelopment)
    LinearLayout ll_externalDevelopment;
    @BindView(R.id.ll_recentDevelopment)
    LinearLayout ll_recentDevelopment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_recent)
    ImageView img_recent;
    @BindView(R.id.img_external)
    ImageView img_external;
    @BindView(R.id.tv_recent_advertName)
    TextView tv_recent_advertName;
    @BindView(R.id.tv_external_advertName)
    TextView tv_external_advertName;
    @BindView(R.id.tv_recent_updateTime)
    TextView tv_recent_updateTime;
    @BindView(R.id.tv_external_updateTime)
    TextView tv_external_updateTime;
    /**
     * Both adapters are created only by loadHomeData and setupConsultingList, and showHomePage
     * calls setAdverts on them, so a home-page response must not arrive before loadHomeData has
     * run.
     */
    AdvertCenterAdapter messageAdapter;
    AdvertAdapter consultingAdapter;
    /**
     * These start as empty lists so the adapters have data before any response; showHomePage later
     * replaces the references with the lists from the response.
     */
    List<AdvertCenterVoList> centerAdverts = new ArrayList<>();
    List<AdvertTextList> textAdverts = new ArrayList<>();
    List<BannerModel> bannerList = new ArrayList<>();
    /**
     * Sent to the city chooser as an extra; it stays empty until a home-page response has set it.
     */
    List<OperatingCityModel> cityList = new ArrayList<>();
    /**
     * Shared by every navigation branch, each of which assigns a fresh Intent before starting a
     * screen.
     */
    Intent intent;
    String memberNo;
    /**
     * Request code for the city chooser; the permission request further down also uses 101, but
     * its answer arrives in onRequestPermissionsResult, not onActivityResult.
     */
    private static int cityRequestCode = 101;
    HomePageModel homePageModel;
    /**
     * Set from the server's operating city or from the chooser's result; pull-to-refresh sends its
     * coordinates when it is non-null.
     */
    OperatingCityModel currentCity;
    AdvertBottomList recentAdvert;
    AdvertBottomList externalAdvert;
    /**
     * The same object as this, stored so anonymous listeners can pass the activity itself as a
     * context.
     */
    HomePageActivity homeActivity;
    ConfirmDialog gpsDialog;
    LocationHelper locationHelper;
    /**
     * Coordinates from the last location callback, sent to the presenter as strings with longitude
     * first.
     */
    double latitude;
    double longitude;

    /**
     * Goes through buildPresenter, so the base class holds a HomePresenter typed only as
     * BasePresenter; the methods below cast presenter back to HomeContract.Presenter to reach the
     * home calls.
     */
    @Override
    protected PresenterContract.BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * A single ButterKnife handler for every listed id, branching on the id. Login-gated entries
     * read memberNo from SPUtil on each click, so a login finished on another screen takes effect
     * without a restart.
     */
    @OnClick({R.id.ll_search,R.id.ll_choose_city, R.id.rl_recent, R.id.tv_more_news,R.id.tv_tv_more_ml, R.id.rl_news, R.id.ll_parking_lot,
            R.id.ll_charging, R.id.ll_installation_charging, R.id.ll_parking, R.id.ll_rizu, R.id.ll_kj, R.id.ll_sysm, R.id.ll_join_us,R.id.ll_scanning,
            R.id.ll_cars, R.id.ll_cars_also, R.id.ll_tqyxs, R.id.ll_gxqc, R.id.ll_user_car,R.id.ll_personal_center,R.id.rel_customer_service})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_city:  // 城市列表
                // The chooser opens only after some location callback has set the global
                // permission flag; before that, the toast is shown instead.
                if (Application.instance.locationPermissionGranted) {
                    intent = new Intent(this, Ac_ChooseCity.class);
                    // The cast is needed because putExtra takes a Serializable; the elements must
                    // be serializable too, or writing the extra fails.
                    intent.putExtra("cityList", (Serializable) cityList);
                    startActivityForResult(intent, cityRequestCode);
                }else
                    CommUtil.showToast(this,R.string.dialog_noopen_locationpermission);
                break;
            case R.id.ll_search:  // 搜索
                memberNo = SPUtil.getString("memberNo", "");
                if (!TextUtils.isEmpty(memberNo)) {
                    intent = new Intent(context,Ac_Search.class);
                    intent.putExtra("type","parking");
                    startActivity(intent);
                }else
                    CommUtil.showToast(context,"请登录后在操作！");
                break;
            case R.id.rel_customer_service:
                startActivity(new Intent(this, MemberCenterActivity.class));
                break;
            case R.id.ll_scanning:  // 扫码
                startActivity(new Intent(this,Ac_BGAQRCode.class));
                break;
            case R.id.rl_recent:  // 近期开发
                // recentAdvert stays null until a response carries it, so a tap before then does
                // nothing.
                if(recentAdvert != null)
                    openAdvertLink(recentAdvert);
                break;
            case R.id.tv_tv_more_ml:  // 近期开发更多
                intent = new Intent(this, Ac_ChargingDevelopment.class);
                // Only the type extra tells the two "more" links apart: 1 here and 2 for
                // tv_more_news.
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.rl_news:  // 外部开发
                if(externalAdvert != null)
                    openAdvertLink(externalAdvert);
                break;
            case R.id.tv_more_news:  // 外部开发更多
                intent = new Intent(this, Ac_ChargingDevelopment.class);
                intent.putExtra("type","2");
                startActivity(intent);
                break;
            // 分时租车，未登录时先登录
            case R.id.ll_cars:
            // All five rental entries share this branch.
            case R.id.ll_cars_also:
            case R.id.ll_tqyxs:
            case R.id.ll_gxqc:
            case R.id.ll_user_car:
                memberNo = SPUtil.getString("memberNo", "");
                Log.e("memberNo===",memberNo+"分时");
                if (!TextUtils.isEmpty(memberNo)) {
                    // rentMode is static: this branch writes 0 and ll_rizu writes 1, so it holds
                    // whichever entry was tapped last when MainActivity starts.
                    RentModeConfig.rentMode = 0;
                    intent = new Intent(context,MainActivity.class);
                    startActivity(intent);
                }else {
                    intent = new Intent(context,LoginActivity.class);
                    // Request code 1001 only makes onActivityResult re-read memberNo; MainActivity
                    // is not opened after login, so the user taps the entry again.
                    startActivityForResult(intent, 1001);
                }
                break;
            case R.id.ll_parking_lot:  // 停车场
                intent = new Intent(context,Ac_ParkingMain.class);
                startActivity(intent);
                break;
            case R.id.ll_charging:  // 充电站
                intent = new Intent(context,Ac_ChargingStationMain.class);
                startActivity(intent);
                break;
            case R.id.ll_rizu:  // 日租车
                memberNo = SPUtil.getString("memberNo", "");
                Log.e("memberNo===",memberNo+"日租");
                if (!TextUtils.isEmpty(memberNo)) {
                    RentModeConfig.rentMode = 1;
                    intent = new Intent(context,MainActivity.class);
                    startActivity(intent);
                }else {
                    intent = new Intent(context,LoginActivity.class);
                    startActivityForResult(intent, 1001);
                }
                break;
            case R.id.ll_kj:
                CommUtil.showToast(context,"正在开发中！");
                break;
            case R.id.ll_sysm:  // 使用说明
                startActivity(new Intent(context, UseHelpActivity.class));
                break;
            case R.id.ll_join_us:
            // Three entries open the same join screen with index 1.
            case R.id.ll_installation_charging:
            case R.id.ll_parking:
                intent = new Intent(context, Ac_JoinIn.class);
                intent.putExtra("index",1);
                startActivity(intent);
                break;
            case R.id.ll_personal_center:
                startActivity(new Intent(this, MemberCenterActivity.class));
                break;
        }
    }

    protected HomeContract.Presenter buildPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_page_activity;
    }

    @Override
    protected void initData() {
        // The first load waits on GPS. If GPS is on, loading starts at once. If not, the dialog
        // decides: cancel loads straight away, while opening settings defers loading to
        // onActivityResult with code 887.
        super.initData();
        homeActivity = this;
        locationHelper = LocationHelper.getInstance(this);
        if (locationHelper.isGpsEnabled(context)){
            loadHomeData();
        }else {
            gpsDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, "您还没有打开GPS，可能会造成定位不准确,建议开启！", "温馨提示", "取消", "去打开", new ConfirmDialog.ConfirmListener() {
                @Override
                public void onResult(Dialog dialog, boolean confirm) {
                    if (confirm){
                        Intent settingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(settingIntent,887);
                    }else
                        loadHomeData();
                    // The dialog closes after either choice, and in the cancel case loading has
                    // already started.
                    gpsDialog.dismiss();
                }
            });
            gpsDialog.show();
        }
    }

    /**
     * Called from initData, from the GPS dialog and from the 887 result, so it can run more than
     * once. Each call makes new adapters, sets the refresh listener again and starts another
     * location request. The home page itself is requested from onLocationReceived, not from here.
     */
    public void loadHomeData(){
        ((HomeContract.Presenter) presenter).checkVersion(new String[0]);
        // The indicator is ended in showHomePage or in onDestroy.
        LoadingTool.StartLoading(context,true);
        locationHelper.setCallback(this);
        locationHelper.startLocation();
        // setAdverts in showHomePage needs these adapters already attached to their lists.
        messageAdapter = new AdvertCenterAdapter(context, centerAdverts);
        rcy_message.setLayoutManager(new LinearLayoutManager(context));
        rcy_message.setAdapter(messageAdapter);
        setupConsultingList();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore();
                // A refresh uses the chosen city's coordinates (longitude first) when there is
                // one, and otherwise the presenter's no-argument request; finishRefresh is called
                // when showHomePage runs.
                if (currentCity != null)
                    ((HomeContract.Presenter) presenter).loadHomePage(currentCity.getLongitude(), currentCity.getLantitude());
                else
                    ((HomeContract.Presenter) presenter).loadHomePage();
            }
        });
    }

    @Override
    protected void initWidget() {
        super.initWidget();

    }

    @Override
    public void showHomePage(RspModel<HomePageModel> rspModel) {
        // The refresh animation stops first, so it stops with or without data; a null response
        // skips every view update but still ends the loading indicator.
        refreshLayout.finishRefresh();
        if (rspModel != null) {
            homePageModel = rspModel.getData(); // 首页主要数据
            // banner
            bannerList = homePageModel.getAdvertTopVoList();
            // The listener reads the bannerList field at tap time, so page index i points into the
            // latest response's list.
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {
                    openBannerLink(bannerList.get(i));
                }
            });
            mMZBanner.setPages(bannerList, new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return createHolder();
                }

                public BannerViewHolder createHolder() {
                    return new BannerViewHolder();
                }
            });
            mMZBanner.start();
            // 消息中心
            centerAdverts = homePageModel.getAdvertVoList();
            messageAdapter.setAdverts(centerAdverts);
            // 滚动文字
            textAdverts = homePageModel.getAdvertTextList();
            consultingAdapter.setAdverts(textAdverts);
            //设置近期开发，外部开发;存在时才显示
            recentAdvert = homePageModel.getRecentDevelopment();
            // The card is shown only when the response carries this advert, and the placeholder
            // covers the image while Glide loads the URL.
            if (recentAdvert != null){
                ll_recentDevelopment.setVisibility(View.VISIBLE);
                Glide.with(context).load(recentAdvert.getAdvertPicUrl()).placeholder(R.mipmap.icon_def).into(img_recent);
                tv_recent_advertName.setText(recentAdvert.getAdvertName());
                tv_recent_updateTime.setText(recentAdvert.getUpdateTime());
            }
            externalAdvert = homePageModel.getExternalDevelopment();
            if (externalAdvert != null){
                ll_externalDevelopment.setVisibility(View.VISIBLE);
                Glide.with(context).load(externalAdvert.getAdvertPicUrl()).placeholder(R.mipmap.icon_def).into(img_external);
                tv_external_advertName.setText(externalAdvert.getAdvertName());
                tv_external_updateTime.setText(externalAdvert.getUpdateTime());
            }
            // 城市列表
            cityList = homePageModel.getOperatingCityList();
            // 当前城市定位
            currentCity = homePageModel.getOperatingCity();
            // This replaces any city chosen earlier with the server's operating city, and its name
            // goes to the label.
            tv_city.setText(currentCity.getOperaingCityName());
        }
        LoadingTool.EndLoading();
    }

    @Override
    public void showCarInfo(RspModel<CarInfoModel> rspModel) {

    }

    @Override
    public void showVersion(RspModel<VersionBesn> rspModel) {
        // A newer version is one whose integer version is above Activity.getVersionCode. The
        // positive button closes the screen when isForce is 1 and otherwise only dismisses; the
        // negative button starts the download.
        final VersionBesn version = rspModel.getData();
        if (version != null) {
            // Kept in fields because the download thread and getApkFile read them later.
            versionName = version.getName();
            downloadUrl = version.getUrl();
            if (version != null) {
                if (Activity.getVersionCode(context) < version.getVersion()) {
                    new AlertDialog.Builder(context).setTitle("版本更新").setMessage(version.getContent())
                            .setPositiveButton(version.getIsForce() == 1 ? "退出应用" : "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (version.getIsForce() == 1)
                                        finish();
                                    // This makes the download loop stop at its next check if a
                                    // download is running.
                                    cancelDownload = true;
                                }
                            })
                            .setNegativeButton("更新应用", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    //开始下载
                                    cancelDownload = false;
                                    // The progress dialog cannot be cancelled; progressHandler
                                    // updates it and closes it on success or failure.
                                    progressDialog = new ProgressDialog(context);
                                    progressDialog.setTitle("版本更新");
                                    progressDialog.setMessage("正在下载，请稍后...");
                                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                    progressDialog.setCancelable(false);
                                    progressDialog.show();
                                    downloadApk();
                                }
                            }).setCancelable(false).show();
                }
            }
        }
    }

    /**
     * Download state is shared between threads: the worker writes downloadProgress and
     * downloadDir, while main-thread code reads them and sets cancelDownload.
     */
    private ProgressDialog progressDialog;
    private int downloadProgress;
    private boolean cancelDownload = false;
    private String downloadDir;
    private String versionName;
    private String downloadUrl;

    /**
     * Built during field setup on the main thread, so handleMessage runs there and may touch the
     * dialog. Message 1 shows progress, 2 means the stream ended and installs, and 3 means an
     * exception occurred.
     */
    @SuppressLint("HandlerLeak")
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    progressDialog.setProgress(downloadProgress);
                    break;
                }
                case 2: {
                    progressDialog.dismiss();
                    installApk();
                    break;
                }
                case 3: {
                    progressDialog.dismiss();
                    CommUtil.showToast(context, "下载失败");
                    break;
                }
            }
        }
    };

    /**
     * Downloads downloadUrl into getApkFile() under a folder on external storage, 1 KB at a time.
     * cancelDownload is checked before each read. The work runs only when storage reports
     * MEDIA_MOUNTED.
     */
    private void downloadApk() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    String sdpath = "";
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        sdpath = Environment.getExternalStorageDirectory() + "/";
                        downloadDir = sdpath + "mlcxdownload";
                        File file = new File(downloadDir);
                        if (!file.exists())
                            file.mkdir();
                        URL url = new URL(downloadUrl);
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        connection.connect();
                        InputStream is = connection.getInputStream();
                        int length = connection.getContentLength();
                        File apkFile = getApkFile();
                        FileOutputStream fos = new FileOutputStream(apkFile);
                        int count = 0;
                        byte[] buffer = new byte[1024];
                        while (!cancelDownload) {
                            int numread = is.read(buffer);
                            count += numread;
                            // This is the percentage of bytes so far against the reported content
                            // length: 512000 of 2048000 gives 25. The float cast avoids integer
                            // division, which would give 0 until the end.
                            downloadProgress = (int) (((float) count / length) * 100);
                            progressHandler.sendEmptyMessage(1);
                            // A negative read marks end of stream. Message 2 is sent and the loop
                            // ends without writing.
                            if (numread < 0) {
                                progressHandler.sendEmptyMessage(2);
                                break;
                            }
                            fos.write(buffer, 0, numread);
                        }
                        fos.close();
                        is.close();
                    }
                } catch (Exception ex) {
                    // Any failure while connecting, reading or writing posts message 3, which
                    // closes the dialog and shows a toast.
                    ex.printStackTrace();
                    progressHandler.sendEmptyMessage(3);
                }
            }
        }).start();
    }

    /**
     * Returns without any message if the file is absent; otherwise it passes the file to the
     * inherited installApkFile.
     */
    protected void installApk() {
        File apkFile = getApkFile();
        if (!apkFile.exists())
            return;
        installApkFile(context, apkFile);
    }

    private File getApkFile() {
        // The file name is the last path element of versionName inside downloadDir; for example,
        // versionName "a/b.apk" gives downloadDir/b.apk.
        return new File(downloadDir, new File(versionName).getName());
    }

    /**
     * Sets up a horizontal list whose steady movement comes from scrollRunnable rather than from
     * the user.
     */
    public void setupConsultingList() {
        consultingAdapter = new AdvertAdapter(context, textAdverts);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_consulting.setLayoutManager(mLayoutManager);
        rcy_consulting.setAdapter(consultingAdapter);
    }

    private Handler scrollHandler = new Handler();
    /**
     * Moves the text list 2 pixels every 10 ms and reposts itself, which is about 200 pixels a
     * second. onResume starts the chain and onPause removes it, so only one chain runs while the
     * screen is visible.
     */
    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            rcy_consulting.scrollBy(2, 0);
            scrollHandler.postDelayed(scrollRunnable, 10);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // The banner is paused here and started again in onResume, so it only turns pages while
        // the screen is visible.
        mMZBanner.pause();
        scrollHandler.removeCallbacks(scrollRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMZBanner.start();
        scrollHandler.postDelayed(scrollRunnable, 10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the loading indicator in case a request is still pending when the screen closes.
        LoadingTool.EndLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择切换城市
        if (resultCode == Activity.RESULT_OK && requestCode == cityRequestCode) {
            LoadingTool.StartLoading(context,true);
            currentCity = (OperatingCityModel) data.getSerializableExtra("cityInfo");
            tv_city.setText(currentCity.getOperaingCityName());
            ((HomeContract.Presenter) presenter).loadHomePage(currentCity.getLongitude(), currentCity.getLantitude());
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) { // 登录返回后获取memberNo
            memberNo = SPUtil.getString("memberNo", "");
        }
        // Reloads whatever the resultCode is, so any return from the settings screen continues
        // loading.
        if (requestCode == 887) { // 去打开gps返回
            loadHomeData();
        }
    }

    // 跳转
    public void openBannerLink(BannerModel model) {
        // linkType "0" opens linkUrl in Ac_WebView. "1" puts the text in the static
        // Ac_WebViewText.text before starting that screen. Any other value does nothing.
        switch (model.getLinkType()) {
            case "0":
                intent = new Intent(context, Ac_WebView.class);
                intent.putExtra("url",model.getLinkUrl());
                startActivity(intent);
                break;
            case "1":
                intent = new Intent(context, Ac_WebViewText.class);
                Ac_WebViewText.text = model.getText();
                startActivity(intent);
                break;
        }
    }
    // 跳转
    public void openAdvertLink(AdvertBottomList list) {
        // Follows the same rules as openBannerLink, but for the two development cards.
        switch (list.getLinkType()) {
            case "0":
                intent = new Intent(context, Ac_WebView.class);
                intent.putExtra("url",list.getLinkUrl());
                startActivity(intent);
                break;
            case "1":
                intent = new Intent(context, Ac_WebViewText.class);
                Ac_WebViewText.text = list.getText();
                startActivity(intent);
                break;
        }
    }

    /**
     * Starts at 0, so the first press always counts as the first of a pair.
     */
    private long lastBackPressTime = 0;
    @Override
    public void onBackPressed() {
        //判断差值
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_SHORT).show();
        } else {
            finish();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * 定位回调
     */
    @Override
    public void onLocationReceived(BDLocation bdLocation) {
        // A network-exception result shows a toast and then falls through to default, so it is
        // still used as a fix. The branch sets the global flag and location and requests the home
        // page. A server-error result checks GPS and permissions instead.
        int locType = bdLocation.getLocType();
        Log.e("定位type==",String.valueOf(bdLocation.getLocType()));
        // 63：提示网络异常后仍按正常结果处理；167：检查GPS和定位权限
        switch (locType){
            case BDLocation.TypeNetWorkException:
                CommUtil.showToast(homeActivity,getResources().getString(R.string.toast_net_exception));
            default:
                Application.instance.locationPermissionGranted = true;
                Application.instance.location = bdLocation;
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                ((HomeContract.Presenter) presenter).loadHomePage(String.valueOf(longitude),String.valueOf(latitude));
                break;
            case BDLocation.TypeServerError:
                // With the GPS provider off, the dialog offers location settings under request
                // code 102.
                LocationManager lm = (LocationManager) homeActivity.getSystemService(Context.LOCATION_SERVICE);
                boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (!ok) {
                    String msg = getResources().getString(R.string.dialog_noopen_locationservice);
                    DialogUtil.showHintDialog2(homeActivity, msg, new DialogUtil.OnDialogClickListener() {
                        @Override
                        public void onConfirm(View v) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 102);
                        }
                    });
                }else {
                    // checkPermission decides the step: 0 shows a toast, 1 does nothing, and 2
                    // clears the global flag and requests permissions with code 101.
                    int index = PermissionUtil.checkPermission(homeActivity);
                    switch (index) {
                        case 0:
                            CommUtil.showToast(homeActivity, getResources().getString(R.string.dialog_noopen_locationpermission));
                            break;
                        case 1:
                            break;
                        case 2:
                            Application.instance.locationPermissionGranted = false;
                            PermissionUtil.requestPermissions(homeActivity, 101);
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial shows the hint dialog again, and confirming it asks once more with 101, so each
        // denial can lead to another prompt. A grant needs no action here.
        if (requestCode == 101) {
            if (!PermissionUtil.verifyPermissions(grantResults)) {
                DialogUtil.showHintDialog2(homeActivity,getResources().getString(R.string.dialog_nopermission), new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onConfirm(View v) {
                        PermissionUtil.requestPermissions(homeActivity, 101);
                    }
                });
            }
        }
    }

}
