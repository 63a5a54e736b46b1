/*
 * Home screen that puts the rental fragments in a paged view with a bottom tab bar, chosen in
 * initData from RentModeConfig.rentMode. A PersonalCenterPresenter, cast back to
 * PersonalCenterContract.Presenter where needed, loads ads and personal info; showAds opens a
 * carousel dialog and showPersonalInfo caches the member data. Ad taps go to native screens or a
 * web view. Logged-out users are first sent to login with a request code that onActivityResult
 * turns into the matching screen. Message events and the version-check listener drive refreshes of
 * timeShareCarFragment through the shared firstResume flag and its handler.
 */
package cn.com.gallelia.ml.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.account.ChooseCityActivity;
import cn.com.gallelia.account.LoginActivity;
import cn.com.gallelia.account.WebViewActivity;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.app.adapter.BaseRecyclerAdapter;
import cn.com.gallelia.ml.common.app.adapter.TabFragmentAdapter;
import cn.com.gallelia.ml.common.bean.AdBean;
import cn.com.gallelia.ml.common.bean.PersonalCenterBean;
import cn.com.gallelia.ml.common.bean.TabEntity;
import cn.com.gallelia.ml.common.bluetooth.BluetoothManager;
import cn.com.gallelia.ml.common.config.RentModeConfig;
import cn.com.gallelia.ml.common.event.MessageEvent;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.DensityUtil;
import cn.com.gallelia.ml.common.utils.DialogUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.common.utils.update.versiondate.OnCheckVersionListener;
import cn.com.gallelia.ml.common.utils.update.versiondate.UpdateBean;
import cn.com.gallelia.ml.common.widget.viewpage.NoScrollViewPager;
import cn.com.gallelia.ml.factory.presenter.PersonalCenterContract;
import cn.com.gallelia.ml.factory.presenter.PersonalCenterPresenter;
import cn.com.gallelia.ml.fragment.DayRentCarFragment;
import cn.com.gallelia.ml.fragment.TimeShareCarFragment;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 首页
 */

public class MainActivity extends PresenterActivity implements PersonalCenterContract.View2{

    @BindView(R.id.iv_showdrawer)
    RelativeLayout ivShowdrawer;
    //底部选项卡
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.rl_layout)
    RelativeLayout rlTabLayout;
    @BindView(R.id.view_pager_main)
    NoScrollViewPager viewPager;
    @BindView(R.id.ll_choosecity)
    public LinearLayout ll_choosecity;
    @BindView(R.id.ll_ad)
    public RelativeLayout ll_ad;
    @BindView(R.id.tv_titlename)
    public TextView tv_titlename;
    @BindView(R.id.tv_city)
    public TextView tv_city;
    @BindView(R.id.img_logo)
    ImageView img_logo;
    /**
     * Built from fragments and tabTitles, which initData fills in step so index i of both lists
     * describes the same page.
     */
    private TabFragmentAdapter tabFragmentAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();
    private int[] tabSelectedIcons = {};
    private int[] tabUnselectedIcons = {};
    //分时租
    private TimeShareCarFragment timeShareCarFragment;
    //日租
    private DayRentCarFragment dayRentCarFragment;

    /**
     * Page to open first, from the intent extra "index", 0 when absent.
     */
    int index;

    /**
     * These three are filled only by forceConfirm, with the bar starting at 0 of 100.
     */
    private AlertDialog progressDialog;
    private TextView progressText;
    private ProgressBar progressBar;
    /**
     * The error, new-version and no-new-version outcomes all end in onVersionCheckDone. Only
     * forceCancel leaves the app, through exitApp.
     */
    public OnCheckVersionListener versionCheckListener = new OnCheckVersionListener() {
        @Override
        public void onError() {
                onVersionCheckDone();
        }

        @Override
        public void onHaveNew() {
            onVersionCheckDone();
        }

        @Override
        public void onHaventNew() {
            onVersionCheckDone();
        }

        // The lookups expect the dialog from DialogUtil.showProgressDialog to contain tvContent
        // and progressBar. Without progressBar, setMax would throw a NullPointerException.
        @Override
        public void forceConfirm(UpdateBean updateBean) {
            MainActivity.this.updateBean = updateBean;
            progressDialog = DialogUtil.showProgressDialog(MainActivity.this);
            progressText = (TextView) progressDialog.findViewById(R.id.tvContent);
            progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressBar);
            progressBar.setMax(100);
            progressBar.setProgress(0);
        }

        @Override
        public void forceCancel() {
            exitApp();
        }
    };

    /**
     * The casts of presenter in requestAds and onEvent rely on this returning the
     * PersonalCenterContract.Presenter from createMainPresenter.
     */
    @Override
    protected PresenterContract.BasePresenter createPresenter() {
        return createMainPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_main_toolbar;
    }

    protected PersonalCenterContract.Presenter createMainPresenter(){
        return new PersonalCenterPresenter(this);
    }

    @Override
    protected void initWindow() {
        super.initWindow();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Asks the system to hide the navigation bar while this view is shown.
        viewPager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        SPUtil.getInt("isShare",-1);

    }

    @Override
    protected void initData() {
        super.initData();
        //init tabs
        index = getIntent().getIntExtra("index",0);
        //init Fragments
        timeShareCarFragment = new TimeShareCarFragment();
        dayRentCarFragment = new DayRentCarFragment();

        // Example: mode -1 adds two titles and two fragments and keeps the tabs. Mode 0 adds only
        // the time-share page and hides the tab bar. Mode 1 does the same with the day-rent page.
        // Any other value adds nothing and leaves the pager empty.
        switch (RentModeConfig.rentMode){
            //混合
            case -1:
                tabTitles.add("分时用车");
                tabTitles.add("日租用车");
                fragments.add(timeShareCarFragment);
                fragments.add(dayRentCarFragment);
                break;
            //共享
            case 0:
                img_logo.setBackgroundResource(R.mipmap.icon_gx);
                tabTitles.add("分时用车");
                tabLayout.setVisibility(View.GONE);
                rlTabLayout.setVisibility(View.GONE);
                fragments.add(timeShareCarFragment);
                if (RentModeConfig.parkMode == 1){
                }
                break;
            //租赁
            case 1:
                img_logo.setBackgroundResource(R.mipmap.icon_zcpt);
                tabTitles.add("日租用车");
                tabLayout.setVisibility(View.GONE);
                rlTabLayout.setVisibility(View.GONE);
                fragments.add(dayRentCarFragment);
                break;
        }


        // The adapter needs fragments and tabTitles already filled, and setCurrentTab needs the
        // tab data from initTabs. With one page and index 1, ViewPager clamps the item to 0.
        initViewPager();
        initTabs();
        //当前选中的index
        viewPager.setCurrentItem(index);
        tabLayout.setCurrentTab(index);


    }


    /**
     * Makes one TabEntity per title, using transparent colour resources as both icons. A tab tap
     * moves the pager. On position 1, dayRentLoaded becomes true once
     * dayRentCarFragment.defaultPark is non-null, and after that it is not checked again.
     */
    private void initTabs() {
        for (int i = 0; i < tabTitles.size(); i++) {
            tabEntities.add(new TabEntity(tabTitles.get(i), R.color.color_transparent, R.color.color_transparent));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(final int position) {
                viewPager.setCurrentItem(position);
                if (position == 0){
                }else if (position == 1){
                    if (!dayRentLoaded) {
                        if (dayRentCarFragment.defaultPark != null) {
                            //默认停车场已取到
                            dayRentLoaded = true;
                        }
                    }
                }
            }
            @Override
            public void onTabReselect(int position) {

            }
        });


    }

    private void initViewPager() {
        viewPager.setNoScroll(true);
        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(),fragments,tabTitles);
        viewPager.setAdapter(tabFragmentAdapter);
    }

    /**
     * Opens MemberCenterActivity; nothing comes back to this screen.
     */
    @OnClick(R.id.iv_showdrawer)
    void controlDrawer(){
        startActivity(new Intent(MainActivity.this,MemberCenterActivity.class));
    }

    @OnClick(R.id.ll_choosecity)
    void chooseCity() {
        // City choice needs the location-permission flag kept on the Application; without it only
        // a toast appears.
        if (Application.instance.locationPermissionGranted) {
            navigateTo(ChooseCityActivity.class);
        } else {
            CommUtil.showToast(this, R.string.dialog_noopen_locationpermission);
        }
    }

    @OnClick(R.id.ll_ad)
    void ad() {
        requestAds();
    }

    /**
     * Casts presenter to the type made in createMainPresenter and asks it for ads.
     */
    public void requestAds() {
        ((PersonalCenterContract.Presenter)presenter).loadAds();
    }

    private void navigateTo(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    /**
     * Handles types 0 and 6 after the base handling; other types get nothing more here. The data
     * is unboxed as a boolean, so null or non-Boolean data throws.
     */
    @Override
    protected void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
        switch (messageEvent.getType()){
            case 0:
                if ((boolean)messageEvent.getData()){
                    // The key defaults to true, so on the first run the guide is shown and the
                    // refresh waits for its confirm. The confirm then stores false so the guide
                    // appears only once.
                    if (SPUtil.getBoolean("first_guide",true)) {
                        DialogUtil.showGuide(this, new DialogUtil.OnDialogClickListener() {
                            @Override
                            public void onConfirm(View v) {
                                // The first type-0 event with true data only clears firstResume.
                                // Each later one calls refreshData. Example: first event, no
                                // refresh; second event, refreshData runs.
                                if(firstResume){
                                    firstResume = false;
                                } else {
                                    timeShareCarFragment.refreshData();
                                }
                                SPUtil.put("first_guide", false);
                            }
                        });
                    }else {
                        if (firstResume){//定位获取完成并且是第一次resume
                            firstResume = false;
                        } else {
                            timeShareCarFragment.refreshData();
                        }
                    }
                }
                break;
            case 6:
                // Reloads personal info for the stored memberNo, or for "" when none is stored.
                if ((boolean)messageEvent.getData()){
                    ((PersonalCenterContract.Presenter)presenter).loadPersonalInfo(SPUtil.getString("memberNo",""));
                }
                break;
        }
    }

    /**
     * Each code matches a login started from an ad tap. Only RESULT_OK continues: 16 opens
     * InviteCodeActivity, 8 IdCertificateActivity, 99 DepositActivity, 98 RechargeActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16 && resultCode == RESULT_OK){
            startActivity(new Intent(MainActivity.this,InviteCodeActivity.class));
        }else if (requestCode == 8 && resultCode == RESULT_OK){
            startActivity(new Intent(MainActivity.this,IdCertificateActivity.class));
        }else if (requestCode == 99 && resultCode == RESULT_OK){

            startActivity(new Intent(MainActivity.this,DepositActivity.class));
        }else if (requestCode == 98 && resultCode == RESULT_OK){
            startActivity(new Intent(MainActivity.this,RechargeActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingTool.EndLoading();
    }

    /**
     * Stores the bean under "PersonalCenterBean". A null model or null data leaves the stored
     * value as it was.
     */
    @Override
    public void showPersonalInfo(RspModel<PersonalCenterBean> model) {
        if (model!=null) {
            PersonalCenterBean bean = model.getData();
            if (bean!=null)
            SPUtil.setObject("PersonalCenterBean",bean);
        }
    }

    /**
     * 功能描述：版本检查结束处理
     *
     */
    private void onVersionCheckDone() {
        // timeShareCarFragment is assigned in initData, so a version result that arrives before
        // that would throw a NullPointerException here.
        timeShareCarFragment.handler.sendEmptyMessage(0);
    }
    //断开蓝牙并退出程序
    private void exitApp() {
        // Bluetooth is disconnected first because System.exit ends the process.
        disconnectBluetooth();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 断开蓝牙
     */
    public void disconnectBluetooth(){
        BluetoothManager.getInstance().disconnect();
    }

    /**
     * Set only by forceConfirm.
     */
    private UpdateBean updateBean;

    /**
     * Opens the dialog only when the response succeeded and carries data; otherwise the server
     * message is shown as a toast.
     */
    @Override
    public void showAds(RspModel<List<AdBean>> model) {
        if (model.success() && model.getData()!=null){
            showAdDialog(model.getData());
        }else {
            CommUtil.showToast(this,model.getMsg());
        }
    }

    private AdAdapter adAdapter;

    public void showAdDialog(final List<AdBean> list){
        // Only the first item's picture URL is checked. An empty list or a blank first URL shows
        // nothing and does not record a show time.
        if (list!=null && list.size()>0 && !TextUtils.isEmpty(list.get(0).getAdvertPicUrl())) {
            adShowing = true;
            final AlertDialog dialog = DialogUtil.showADDialog(this);
            RollPagerView rpv = (RollPagerView) dialog.findViewById(R.id.rpv);
            ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            rpv.setHintView(new ColorPointHintView(this, this.getResources().getColor(R.color.orange_text), Color.GRAY));
            // With the largest possible delay, the carousel does not advance on its own in
            // practice.
            rpv.setPlayDelay(Integer.MAX_VALUE);
            // Bottom padding of 10dp, turned into pixels for this screen's density.
            rpv.setHintPadding(0, 0, 0, DensityUtil.dip2px(this, 10));
            // Kept in a field so the click listener reads positions from the same list the
            // carousel shows.
            adAdapter = new AdAdapter(this);
            adAdapter.setDataList(list);
            rpv.setAdapter(adAdapter);
            rpv.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // jumpType 1 opens native screens by nativeUrlType 1 to 4. jumpType 2 or 3
                    // opens the link in a web view. Other values do nothing. A null jumpType or
                    // nativeUrlType throws on intValue. Example: jumpType 1, nativeUrlType 2, no
                    // memberNo: login starts with code 99, and RESULT_OK then opens
                    // DepositActivity.
                    AdBean adBean = adAdapter.getDataList().get(position);
                    if (adBean.getJumpType().intValue() == 1) {
                        if (adBean.getNativeUrlType().intValue() == 1) {
                            // A non-empty stored memberNo counts as logged in.
                            if (!TextUtils.isEmpty(SPUtil.getString("memberNo",""))) {
                                Intent intent = new Intent(MainActivity.this, InviteCodeActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 16);
                            }
                        } else if (adBean.getNativeUrlType().intValue() == 2) {
                            if (!TextUtils.isEmpty(SPUtil.getString("memberNo",""))) {
                                Intent intent = new Intent(MainActivity.this, DepositActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 99);
                            }
                        } else if (adBean.getNativeUrlType().intValue() == 3) {
                            if (!TextUtils.isEmpty(SPUtil.getString("memberNo",""))) {
                                Intent intent = new Intent(MainActivity.this, RechargeActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 98);
                            }
                        } else if (adBean.getNativeUrlType().intValue() == 4) {
                            if (!TextUtils.isEmpty(SPUtil.getString("memberNo",""))) {
                                Intent intent = new Intent(MainActivity.this, IdCertificateActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 8);
                            }
                        }
                    } else if (adBean.getJumpType().intValue() == 2 || adBean.getJumpType().intValue() == 3) {//跳转页面
                        if (!TextUtils.isEmpty(adBean.getLinkUrl())) {

                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            // from=13 plus the ad URL and name are passed to WebViewActivity. A
                            // blank linkUrl skips the tap.
                            intent.putExtra("from", 13);
                            intent.putExtra("adUrl", adBean.getLinkUrl());
                            intent.putExtra("adName", adBean.getAdvertName());
                            startActivity(intent);
                        }
                    }
                }
            });
            // Runs only when the dialog was built, recording that the ad was shown today.
            saveAdShowTime();
        }

    }
    /**
     * 功能描述：保存广告页展示时间
     *
     */

    private void saveAdShowTime(){
        //保存年月日
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Day precision in the default time zone, so showing the ad again on the same day writes
        // the same value.
        String currentTime = simpleDateFormat.format(new Date().getTime());
        SPUtil.put("showadtime", currentTime);
    }


    /**
     * Set in the tab listener when the day-rent tab is chosen after its default park is known.
     */
    private boolean dayRentLoaded = false;

    //首次定位完成时不刷新分时租数据
    private boolean firstResume = true;

    private boolean adShowing = false;

    private long lastBackPressTime = 0;

    /**
     * Carousel pages of ad images. imageview is filled from R.id.iv by
     * MainActivity$AdAdapter_ViewBinding.
     */
    public class AdAdapter extends BaseRecyclerAdapter<AdBean> {
        @BindView(R.id.iv)
        ImageView imageview;

        public AdAdapter(cn.com.gallelia.ml.common.app.Activity act) {
            super(act);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.layout_item_viewpager;
        }

        @Override
        protected void bindItem(List<AdBean> dataList, int position) {
            // Loads the item's picture URL, showing the white background colour while loading and
            // on failure.
            Glide.with(context)
                    .load(dataList.get(position).getAdvertPicUrl())
                    .placeholder(R.color.color_bg_white)
                    .error(R.color.color_bg_white)
                    .into(imageview);
        }

    }

}
