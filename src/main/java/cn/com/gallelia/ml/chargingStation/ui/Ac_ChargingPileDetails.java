/*
 * Shows one charging station's details: on start it asks the StationPresenter for the terminal
 * list, the station details and the billing scheme, and each reply lands in a View2 callback that
 * fills widgets and adapters. Pull-to-refresh repeats the terminal and detail requests, while the
 * billing scheme is fetched once in initWidget and only read when the unit price is tapped. The
 * collection toggle and the navigation dialog depend on the last details reply stored in
 * stationDetails and do nothing before it arrives. EventBus messages can reload the terminals or
 * close the screen after a charging order succeeds.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.BannerViewHolder;
import cn.com.gallelia.account.LoginActivity;
import cn.com.gallelia.dayrent.Ac_WebView;
import cn.com.gallelia.dayrent.Ac_WebViewText;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.adapter.LabelAdapter;
import cn.com.gallelia.ml.chargingStation.adapter.PileAdapter;
import cn.com.gallelia.ml.chargingStation.adapter.SurroundingAdapter;
import cn.com.gallelia.ml.chargingStation.listener.ItemDetailListener;
import cn.com.gallelia.ml.chargingStation.utils.MapNavigator;
import cn.com.gallelia.ml.chargingStation.utils.StringHolder;
import cn.com.gallelia.ml.chargingStation.view.BillingSchemeDialog;
import cn.com.gallelia.ml.chargingStation.view.ConfirmDialog;
import cn.com.gallelia.ml.chargingStation.view.RecyclerScrollView;
import cn.com.gallelia.ml.chargingStation.view.SpacingItemDecoration;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.BillingSchemeDetailModel;
import cn.com.gallelia.ml.common.bean.ChargingStationDetails;
import cn.com.gallelia.ml.common.bean.LabelListModel;
import cn.com.gallelia.ml.common.bean.MatchListBean;
import cn.com.gallelia.ml.common.bean.TerminalModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.DialogUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.StationContract;
import cn.com.gallelia.ml.factory.presenter.StationPresenter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Station detail screen. It loads the terminal list, the station details and the billing scheme
 * through the StationPresenter, and renders each reply in the matching View2 callback.
 */
public class Ac_ChargingPileDetails extends PresenterActivity implements StationContract.View2{
    /**
     * User position copied from Application.instance.location in initWidget; both stay 0.0 when no
     * location exists, and are sent as text to queryStationDetails and used as the start point for
     * Baidu navigation.
     */
    double longitude;
    double  latitude;
    /**
     * memberNo is read in initWidget with "" as the default and again on each collection click,
     * and an empty value sends that click to login. stationNo comes from the "stationNo" intent extra.
     */
    String stationNo,memberNo;
    /**
     * Null until showStationDetails receives data, which keeps the collection click and the
     * navigation dialog inert until then.
     */
    ChargingStationDetails stationDetails;
    @BindView(R.id.scl_view)
    RecyclerScrollView scl_view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rcy_terminal)
     RecyclerView rcy_terminal;
    PileAdapter terminalAdapter;
    @BindView(R.id.rcy_services)
    RecyclerView rcy_services;
    @BindView(R.id.tv_stationName)
    TextView tv_stationName;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_star)
    TextView tv_star;
    @BindView(R.id.tv_addrStreet)
    TextView tv_addrStreet;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_paymentMethod)
    TextView tv_paymentMethod;
    @BindView(R.id.tv_electricPrice)
    TextView tv_electricPrice;
    @BindView(R.id.tv_unitPrice)
    TextView tv_unitPrice;
    @BindView(R.id.tv_managementCompany)
    TextView tv_managementCompany;
    @BindView(R.id.tv_serviceTel)
    TextView tv_serviceTel;
    @BindView(R.id.top_banner)
    MZBannerView top_banner;
    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    @BindView(R.id.tv_chargeFastIdleSum)
    TextView tv_chargeFastIdleSum;
    @BindView(R.id.tv_chargeFastSum)
    TextView tv_chargeFastSum;
    @BindView(R.id.tv_chargeTrickleIdleSum)
    TextView tv_chargeTrickleIdleSum;
    @BindView(R.id.tv_chargeTrickleSum)
    TextView tv_chargeTrickleSum;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    /**
     * Replaced on every updateCollectionState call with the drawable for the new state.
     */
    Drawable collectionIcon;

    /**
     * Backing lists for the adapters. showStationDetails swaps matchList and labels for the
     * reply's lists and hands them over through setMatches and setLabels, while terminalList keeps
     * its identity and is cleared and refilled in place.
     */
    List<MatchListBean> matchList = new ArrayList<>();
    List<TerminalModel> terminalList = new ArrayList<TerminalModel>();
    List<BannerModel> topBanners = new ArrayList<>();
    List<BannerModel> centreBanners = new ArrayList<>();
    @BindView(R.id.rcy_labels)
    RecyclerView rcy_labels;
    List<LabelListModel> labels = new ArrayList<>();
     LabelAdapter labelAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Holds the launching intent after initWidget, then is overwritten with the login intent when
     * a collection click finds no member.
     */
    Intent intent;
    private SurroundingAdapter serviceAdapter;
    private  LinearLayoutManager servicesLayoutManager;

    /**
     * Delegates to buildPresenter so the presenter is a StationPresenter, which the casts to
     * StationContract.Presenter elsewhere rely on.
     */
    @Override
    protected PresenterContract.BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Handles the five views the binding class wires to this method. The collection case reads
     * memberNo again on each click, so a login done meanwhile takes effect without reopening the
     * screen; with no member it starts LoginActivity with request code 1001 and stops there.
     * collectStation is sent with flag "1" and its answer arrives in showCollectResult.
     */
    @OnClick({R.id.iv_back,R.id.ll_scanning,R.id.tv_collection,R.id.img_distance,R.id.tv_unitPrice})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_scanning:
                startActivity(new Intent(this,Ac_BGAQRCode.class));
                break;
            case R.id.tv_collection:
                memberNo = SPUtil.getString("memberNo", "");
                if (TextUtils.isEmpty(memberNo)){
                    intent=new Intent(this, LoginActivity.class);
                    startActivityForResult(intent,1001);
                    return;
                }
                if (stationDetails!=null )
                ((StationContract.Presenter)presenter).collectStation(stationNo,memberNo,"1");
                break;
            case R.id.img_distance:
                showNavigationDialog(this);
                break;
            case R.id.tv_unitPrice:
                // Shows whatever billingSchemes holds at tap time: the empty initial list before
                // the queryBillingScheme reply, the reply's data after it.
                new BillingSchemeDialog(context,R.style.custom_prompt_dialog,billingSchemes).show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_charging_pile_details;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        tvTitle.setText("场站详情");
        intent=getIntent();
        memberNo= SPUtil.getString("memberNo","");
        stationNo=intent.getStringExtra("stationNo");
        // Without a location the coordinates keep their 0.0 default and are still sent to the
        // server as "0.0".
        if (Application.instance.location != null) {
            latitude = Application.instance.location.getLatitude();
            longitude = Application.instance.location.getLongitude();
        }
        serviceAdapter = new SurroundingAdapter(this, matchList);
        servicesLayoutManager = new LinearLayoutManager(this);
        servicesLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_services.setLayoutManager(servicesLayoutManager);
        rcy_services.setAdapter(serviceAdapter);
        rcy_services.addItemDecoration(new SpacingItemDecoration(39));
        //标签的adapter
        labelAdapter = new LabelAdapter(this, labels,null);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_labels.setLayoutManager(manager);
        rcy_labels.setAdapter(labelAdapter);
        //终端 adapter
        terminalAdapter = new PileAdapter(this, terminalList, terminalClickListener);
        rcy_terminal.setLayoutManager(new LinearLayoutManager(this));
        rcy_terminal.setAdapter(terminalAdapter);
        // pageIndex is never changed here, so every terminal query asks for page 1 with size
        // "1000" and there is no next page to load.
        refreshLayout.setEnableLoadMore(false);
        // Refresh reruns the terminal and detail queries but not the billing scheme; each reply
        // calls finishRefresh to stop the indicator.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //请求充电桩列表数据
                requestTerminals();
                //请求场站详情数据
                ((StationContract.Presenter)presenter).queryStationDetails(memberNo,stationNo,String.valueOf(longitude),String.valueOf(latitude));
            }
        });
        //请求计费方案数据
        ((StationContract.Presenter)presenter).queryBillingScheme(stationNo);

        }
//更新终端数据
    @Override
    protected void initData() {
        super.initData();
        requestTerminals();
        //请求场站数据
        ((StationContract.Presenter)
        presenter).queryStationDetails(memberNo,stationNo,String.valueOf(longitude),String.valueOf(latitude));
    }

    /**
     * Runs on the main thread for posted StringHolder events. "parkingLock" reloads terminals
     * without the loading indicator, "ChargingOrderSuccess" closes this screen, and any other
     * value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderSuccess(StringHolder holder){

        switch (holder.getValue()){
            case "parkingLock"://开锁场景，需要请求终端列表信息
                ((StationContract.Presenter)presenter).queryTerminals(memberNo,stationNo,String.valueOf(pageIndex),"1000");
                break;
            case "ChargingOrderSuccess":
                finish();
                break;
        }
    }
//终端列表请求返回数据
    @Override
    public void showTerminals(RspModel<List<TerminalModel>> model) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        LoadingTool.EndLoading();
        if (model!=null){
            List<TerminalModel> chargingPiles = model.getData();
            // Page 1 clears first, so a refresh replaces instead of appending: 3 shown terminals
            // and a reply of 2 leave 2. A null or empty reply leaves the list empty.
            if (pageIndex==1)
                terminalList.clear();
            if (chargingPiles!=null && chargingPiles.size()>0){
                terminalList.addAll(chargingPiles);
                Log.e("terminals==",""+terminalList.size());
            }
            terminalAdapter.setPiles(terminalList);
        }
    }
//收藏结果返回
    @Override
    public void showCollectResult(RspModel<Object> model) {
        if (model!=null){
            String data = (String)model.getData();
            switch(data){
                case "0":
                    CommUtil.showToast(this,"您已经取消了收藏！");
                    break;
                case "1":
                    CommUtil.showToast(this,"收藏成功！");
                    break;
            }
            updateCollectionState(data);
        }
    }
//1.请求终端列表数据
    private void requestTerminals() {
        LoadingTool.StartLoading(this,true);
        ((StationContract.Presenter)
                presenter).queryTerminals(memberNo, stationNo,String.valueOf(pageIndex),"1000");
    }
//2.场站详情返回数据
    @Override
    public void showStationDetails(RspModel<ChargingStationDetails> model) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (model.getData()!=null ){
            centreBanners = model.getData().getCentreBanner();
            topBanners = model.getData().getTopBanner();
            top_banner.setPages(topBanners, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            top_banner.start();
            //为Banner设置点击监听事件
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener(){

                @Override
                public void onPageClick(View view, int position) {
                    // Link type "0" opens the banner's URL in a web page, "1" shows its text, and
                    // any other type does nothing.
                    switch (centreBanners.get(position).getLinkType()){
                        case "0":
                            Intent intent=new Intent(Ac_ChargingPileDetails.this,Ac_WebView.class);
                            intent.putExtra("url",centreBanners.get(position).getLinkUrl());
                            startActivity(intent);
                            break;
                        case "1":
                            Intent intent1=new Intent(Ac_ChargingPileDetails.this,Ac_WebViewText.class);
                            // The text goes through a static field set before the activity starts,
                            // not through the intent.
                            Ac_WebViewText.text=centreBanners.get(position).getText();
                            startActivity(intent1);
                            break;
                        default:
                            break;
                    }
                }
            });
            mMZBanner.setPages(centreBanners, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            mMZBanner.start();
            stationDetails = model.getData();
            matchList = stationDetails.getMatchList();
            serviceAdapter.setMatches(matchList);
            //更新场站信息
            tv_stationName.setText(stationDetails.getStationName());
            // The star string is parsed as a float for the bar and also shown as text, e.g. "4.5"
            // gives 4.5 stars and "4.5分".
            ratingBar.setRating(Float.parseFloat(stationDetails.getStar()));
            tv_star.setText(stationDetails.getStar()+"分");
            tv_addrStreet.setText(stationDetails.getAddrStreet());
            tv_distance.setText("距离"+stationDetails.getDistance()+"km");
            tv_paymentMethod.setText(stationDetails.getPaymentMethod());
            tv_electricPrice.setText(stationDetails.getElectricPrice());
            tv_managementCompany.setText(stationDetails.getManagementCompany());
            tv_serviceTel.setText(stationDetails.getServiceTel());
            tv_chargeFastIdleSum.setText("空闲"+stationDetails.getChargeFastIdleSum());
            tv_chargeFastSum.setText("共"+stationDetails.getChargeFastSum());
            tv_chargeTrickleSum.setText("共"+stationDetails.getChargeTrickleSum());
            tv_chargeTrickleIdleSum.setText("空闲"+stationDetails.getChargeTrickleIdleSum());
            //更新标签
            labels = stationDetails.getLabels();
            labelAdapter.setLabels(labels);
            // Restores the collection button from the server's status each time details load.
            updateCollectionState(stationDetails.getCollectStatus());
        }
        LoadingTool.EndLoading();
    }
//返回码为5时打开订单详情
    @Override
    public void showCancelResult(RspModel<Object> model) {
        if (model.getCode()==5){
            Intent intent1=new Intent(context, Ac_ChargingOrderDetails.class);
            intent1.putExtra("orderNo",model.getData().toString());
            startActivity(intent1);
        }else {
            CommUtil.showToast(context,model.getMsg());
        }

    }

    /**
     * Terminal row callback: "down" shows the charging agreement for the terminal at pos with the
     * given parking lock number, "rose" sends queryCollections for the current member; other tags
     * do nothing.
     */
    ItemDetailListener terminalClickListener = new ItemDetailListener() {
        @Override
        public void onItemDetailClick(View v, int pos, String tag,String parkingLockNo, String content) {
            switch(tag) {
                case "down":
                        showProtocolDialog(content,terminalList.get(pos),parkingLockNo);
                    break;
                case "rose":
                    ((StationContract.Presenter)presenter). queryCollections(memberNo);

                    break;
            }

        }
    };

    /**
     * Stays 1, so showTerminals always clears before adding.
     */
    private  int pageIndex=1 ;
    List<BillingSchemeDetailModel> billingSchemes = new ArrayList<>();
    @Override
    public void showBillingScheme(RspModel<List<BillingSchemeDetailModel>> model) {
        if (model!=null){
            billingSchemes = model.getData();
        }
    }

    protected StationContract.Presenter buildPresenter() {
        return new StationPresenter(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mMZBanner.pause();
        top_banner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMZBanner.start();
        top_banner.start();
    }
    @Override
    protected void onDestroy() {
        // Ends any loading indicator still shown so it does not stay after this screen closes.
        super.onDestroy();
        LoadingTool.EndLoading();
    }
    /**
     * The station's coordinates are stored as strings and parsed with Double.valueOf when a map is
     * chosen. Baidu receives the user's position as the start and the station as the destination;
     * Amap receives only the destination.
     */
    public void showNavigationDialog(Context context) {
        if (stationDetails == null) return;
        DialogUtil.showNavigateDialog(context, new DialogUtil.OnNavigationListener() {
            @Override
            public void OnBaiDu() {
               MapNavigator.openBaiduMap(context,longitude,latitude, Double.valueOf(stationDetails.getLongitude()),Double.valueOf(stationDetails.getLatitude()),stationDetails.getStationName());
            }

            @Override
            public void OnGaoDe() {
                MapNavigator.openAmap(context, Double.valueOf(stationDetails.getLongitude()),Double.valueOf(stationDetails.getLatitude()),stationDetails.getStationName());
            }
        });
    }
    //更新收藏状态
    public void updateCollectionState(String state){
        switch(state){
            case "0":
               tv_collection.setText("未收藏");
                collectionIcon = ContextCompat.getDrawable(this, R.mipmap.icon_collection_un);
                // 这一步必须要做,否则不会显示.
                collectionIcon.setBounds(0, 0, collectionIcon.getMinimumWidth(),collectionIcon.getMinimumHeight());
                tv_collection.setCompoundDrawables(null,collectionIcon,null,null);
                tv_collection.setTextColor(ContextCompat.getColor(this,R.color.text_3c));
                break;
            case "1":
                tv_collection.setText("已收藏");
                collectionIcon = ContextCompat.getDrawable(this, R.mipmap.icon_collection);
                // 这一步必须要做,否则不会显示.
                collectionIcon.setBounds(0, 0, collectionIcon.getMinimumWidth(),collectionIcon.getMinimumHeight());
                tv_collection.setCompoundDrawables(null,collectionIcon,null,null);
                tv_collection.setTextColor(ContextCompat.getColor(this,R.color.color_menu));
                break;
        }
    }
    Intent terminalIntent;
    /**
     * On accept it opens the terminal details screen with the terminal's chargingPileNo and the
     * parkingLockNo; the dialog is dismissed on either button. The dialog is kept in
     * protocolDialog so the listener can dismiss it.
     */
    private void showProtocolDialog( String content,
                                    final TerminalModel terminal, final String parkingLockNo){

        protocolDialog=new ConfirmDialog(context, R.style.custom_prompt_dialog, content, "收费协议", "关闭", "接受", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dlg, boolean confirmed) {
                if (confirmed){
                    terminalIntent = new Intent(Ac_ChargingPileDetails.this, Ac_TerminalDetails.class);
                    terminalIntent.putExtra("chargingPileNo", terminal.getChargingPileNo());
                    terminalIntent.putExtra("parkingLockNo", parkingLockNo);
                    startActivity(terminalIntent);
                }
               protocolDialog.dismiss();
            }
        });
        protocolDialog.show();
    }
    ConfirmDialog protocolDialog;


}
