/*
 * Shows the member's parking-lock orders as a paged list under an advert banner. initData wires
 * the adapter and both refresh gestures, requests the banners and loads page 1; the presenter
 * answers through showBanners and showOrders. pageIndex and isRefresh are set before each request
 * and read back in showOrders, where isRefresh decides whether the response replaces the list or
 * is appended to it. A StringHolder event with the value "Success" reloads page 1 the same way a
 * pull-down does.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.BannerViewHolder;
import cn.com.gallelia.dayrent.Ac_WebView;
import cn.com.gallelia.dayrent.Ac_WebViewText;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.adapter.OrderAdapter2;
import cn.com.gallelia.ml.chargingStation.listener.ItemTextListener;
import cn.com.gallelia.ml.chargingStation.utils.StringHolder;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.OrderModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.BannerOrderContract;
import cn.com.gallelia.ml.factory.presenter.OrderListPresenter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 地锁订单界面
 */

public class Ac_ParkingLockOrder extends PresenterActivity<BannerOrderContract.Presenter> implements BannerOrderContract.View2{

    /**
     * Given orderList at creation; after every change, showOrders passes the current list again
     * through setOrders.
     */
    OrderAdapter2 adapter;
    String memberNo;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rcy_order)
    RecyclerView rcy_parking_lock;
    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//智能刷新控件

    /**
     * Replaced wholesale on a refresh and appended to on load-more. Item clicks index into it by
     * adapter position, so it must stay the list the adapter was last given.
     */
    List<OrderModel> orderList = new ArrayList<OrderModel>();//列表数据model

    /**
     * Bound to iv_back by the view binding class; the switch only acts on that id.
     */
    @OnClick({R.id.iv_back})
    public void OnBackClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.ac_parking_lock_order;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("地锁订单");
    }

    /**
     * Only the exact value "Success" triggers a reload, which resets to page 1 in replace mode.
     * Unlike loadOrders it does not start the loading indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderSuccess(StringHolder holder){
        if(holder.getValue().equals("Success")){
            isRefresh = true;
            pageIndex = 1;
            presenter.loadOrders(memberNo,String.valueOf(pageIndex),"10");
        }
    }

    /**
     * The type argument is ignored; the position picks the order whose number goes to the details
     * screen as the "orderNo" extra.
     */
    ItemTextListener itemClickListener = new ItemTextListener() {

        @Override
        public void onItemTextClick(View text, int position,String type) {

            Intent intent = new Intent(Ac_ParkingLockOrder.this,Ac_ParkingLockDetails.class);
            intent.putExtra("orderNo",orderList.get(position).getOrderNo());
            startActivity(intent);
        }
    };

    @Override
    protected void initData() {
        super.initData();
        // loadOrders() sends memberNo with every page request, so it is read before the first one.
        memberNo = SPUtil.getString("memberNo", "");
        adapter = new OrderAdapter2(this,orderList,itemClickListener);
        rcy_parking_lock.setLayoutManager(new LinearLayoutManager(this));
        rcy_parking_lock.setAdapter(adapter);

        //广告图
        presenter.loadBanners("6");

        // Pull-down always restarts from page 1 and switches showOrders to replace mode.
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                pageIndex = 1;
                loadOrders();
            }
        });
        // The page is advanced before the request. If the answer is neither code 1 nor 3,
        // showOrders steps it back, so a retry asks for the same page: a failed page 2 leaves
        // pageIndex at 1, and the next load-more asks for 2 again.
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                pageIndex++;
                loadOrders();
            }
        });
        // First load: pageIndex is 1 and isRefresh is true, so the response replaces the list.
        loadOrders();
    }

    /**
     * Replaced by each banner response; the click listener reads this field at click time, so it
     * always uses the latest list.
     */
    List<BannerModel> bannerList = new ArrayList<BannerModel>();//广告banner数据
    @Override
    public void showBanners(RspModel<List<BannerModel>> model) {
        // A null response leaves the banner as it was.
        if(model != null){
            bannerList = model.getData();
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener()
            {
                @Override
                public void onPageClick(View view, int i) {
                    // Link type "0" opens the link URL in a web view. Type "1" hands the text over
                    // through a static field on Ac_WebViewText, which must be set before the
                    // screen starts. Other types do nothing.
                    switch (bannerList.get(i).getLinkType()){
                        case "0":
                            Intent intent = new Intent(Ac_ParkingLockOrder.this,Ac_WebView.class);
                            intent.putExtra("url",bannerList.get(i).getLinkUrl());
                            startActivity(intent);
                            break;
                        case "1":
                            Intent intent1 = new Intent(Ac_ParkingLockOrder.this,Ac_WebViewText.class);
                            Ac_WebViewText.text = bannerList.get(i).getText();
                            startActivity(intent1);
                            break;
                    }
                }
            });

            // Each page gets a fresh BannerViewHolder from the creator.
            mMZBanner.setPages(bannerList, new MZHolderCreator<BannerViewHolder>() {

                @Override
                public BannerViewHolder createViewHolder() {
                    return createHolder();
                }
                public BannerViewHolder createHolder() {

                    return new BannerViewHolder();
                }
            });
            mMZBanner.start();
        }

    }

    /**
     * 订单列表
     */
    @Override
    public void showOrders(RspModel<List<OrderModel>> model) {
        // 关闭对话
        LoadingTool.EndLoading();
        // 结束刷新
        refreshLayout.finishLoadMore();
        // Both indicators are closed whichever gesture started the request, and before the null
        // check, so they stop even when no model arrives.
        refreshLayout.finishRefresh();

        if(model != null){
            List<OrderModel> orders = model.getData();
            if(isRefresh){
                switch(model.getCode()){
                    case 1:
                        orderList = orders;
                        // The page size is the fixed "10" sent in loadOrders. Fewer than 10 rows
                        // means this is the last page: 7 rows disable load-more, while exactly 10
                        // keep it on and the next page may come back as code 3.
                        if(orderList.size() < 10){
                            refreshLayout.setEnableLoadMore(false);
                        }else{
                            refreshLayout.setEnableLoadMore(true);
                        }
                        adapter.setOrders(orderList);
                        rcy_parking_lock.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                        break;
                    // Code 3 on a refresh shows the empty view and leaves the list and adapter
                    // untouched.
                    case 3:
                        rcy_parking_lock.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                        break;
                }
            }else{
                // Append mode: code 1 adds the rows, code 3 turns load-more off, and any other
                // code rolls pageIndex back. The adapter is refreshed in every case.
                switch(model.getCode()){
                    case 1:
                        orderList.addAll(orders);
                        break;
                    case 3:
                        refreshLayout.setEnableLoadMore(false);
                        break;
                    default:
                        pageIndex--;
                        break;
                }
                adapter.setOrders(orderList);
            }
        }

    }

    @Override
    protected BannerOrderContract.Presenter createPresenter() {
        return new OrderListPresenter(this);
    }

    /**
     * Starts the loading dialog, which showOrders closes, and requests the current page with a
     * page size of 10.
     */
    private void loadOrders(){
        LoadingTool.StartLoading(this);
        presenter.loadOrders(memberNo,String.valueOf(pageIndex),"10");
    }

    /**
     * Starts at 1 and is reset to 1 on every pull-down and after a payment. isRefresh starts true,
     * so the first load from initData replaces the list.
     */
    private int pageIndex = 1;
    /**
     * Read by showOrders: true replaces orderList with the response, false appends to it.
     */
    boolean isRefresh = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Banner autoplay runs only while the screen is in the foreground; onPause stops it.
        mMZBanner.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMZBanner.pause();
    }
}
