/*
 * Shows the member's parking reservation orders in a paged, pull-to-refresh list beneath an
 * auto-scrolling banner carousel. initData asks the presenter for banners and for page 1 of the
 * orders. The refresh and load-more listeners reset or advance pageNo, then call loadOrders, and
 * the presenter answers through showParkingOrders and showBanners. The shared isRefresh flag tells
 * showParkingOrders whether to replace the list or append to it, so it must be set before each
 * request. Tapping an order opens the booking screen or the order details, and StringHolder events
 * from those screens reload page 1.
 */
package cn.com.gallelia.ml.parkingLot.ui.activity;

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
import cn.com.gallelia.ml.chargingStation.listener.ItemTextListener;
import cn.com.gallelia.ml.chargingStation.utils.StringHolder;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.ParkingOrderModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.ParkingOrderContract3;
import cn.com.gallelia.ml.factory.presenter.ParkingOrderPresenter2;
import cn.com.gallelia.ml.parkingLot.ui.adapter.ParkingOrderAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预约订单
 */
public class Ac_AdvanceOrder extends PresenterActivity implements ParkingOrderContract3.View2 {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_model)
    TextView tv_model;
    /**
     * Empty-state view: made visible when a refresh comes back with code 3 and hidden again when a
     * refresh comes back with code 1.
     */
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Shows orderList through orderAdapter and is hidden in favour of ll_empty when a refresh
     * returns code 3.
     */
    @BindView(R.id.rcy_order)
    RecyclerView rcy_parking_lock;

    @BindView(R.id.banner)
    MZBannerView mMZBanner;

    /**
     * Its refresh and load-more callbacks drive paging, and showParkingOrders stops both
     * indicators on every response so neither keeps spinning.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    ParkingOrderAdapter orderAdapter;
    /**
     * Backing list shared with orderAdapter and indexed by the click listener. A successful
     * refresh replaces the reference with the response data, while load-more appends to whatever
     * list it currently holds.
     */
    List<ParkingOrderModel> orderList = new ArrayList<>();
    /**
     * Reused for every navigation; only the most recent Intent is kept.
     */
    Intent intent;
    /**
     * Routes a tapped row by its order status. Status "10" opens the booking screen with the
     * space, parking lot, order number and appointment time. Every other status opens the order
     * details with just the order number.
     */
    ItemTextListener itemClickListener = new ItemTextListener() {
        @Override
        public void onItemTextClick(View view, int position, String str) {
            // position must be a valid index into orderList, so the adapter has to be showing this
            // same list.
            ParkingOrderModel model = orderList.get(position);
            if (model.getOrderStatus().equals("10")) {//等待赴约
                intent = new Intent(context, Ac_BookingStopCar.class);
                intent.putExtra("spaceNo", model.getSpaceNo());
                intent.putExtra("parkNo", model.getParkingNo());
                intent.putExtra("parkOrderNo", model.getParkOrderNo());
                intent.putExtra("appointmentTime", model.getAppointmentTime());
                startActivity(intent);
            }else{
                intent = new Intent(context,Ac_ParkingOrderDetails.class);
                intent.putExtra("orderNo",model.getParkOrderNo());
                startActivity(intent);
            }
        }
    };

    List<BannerModel> bannerList = new ArrayList<>();
    /**
     * Read from SPUtil in initWidget, with an empty string as the default, and sent with every
     * order request.
     */
    String memberNo;
    /**
     * 1-based page index. It is incremented before a load-more request and stepped back in
     * showParkingOrders if that request fails.
     */
    private int pageNo = 1;
    boolean isRefresh = true;//是否是刷新

    @Override
    protected PresenterContract.BasePresenter createPresenter() {
        // Every later presenter call casts presenter to ParkingOrderContract3.Presenter, so the
        // object returned here must be of that type.
        return createOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_parking_lock_order;
    }

    @OnClick({R.id.iv_back})
    public void OnBackClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        // loadOrders sends memberNo, which initWidget sets, so initWidget must already have run by
        // this point.
        super.initData();
        tv_model.setText("畅通泊车");
        tv_title.setText("预约订单");
        ((ParkingOrderContract3.Presenter) presenter).loadBanners("20");
        // Requests page 1 with the loading overlay shown, while isRefresh and pageNo still hold
        // their initial values of true and 1.
        loadOrders();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Must be set before any order request, because every request sends it.
        memberNo = SPUtil.getString("memberNo", "");
        orderAdapter = new ParkingOrderAdapter(this, orderList, itemClickListener);
        rcy_parking_lock.setLayoutManager(new LinearLayoutManager(this));
        rcy_parking_lock.setAdapter(orderAdapter);
        // Pull-to-refresh restarts at page 1 and marks the coming response as a replacement for
        // the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isRefresh = true;
                pageNo = 1;
                loadOrders();
            }
        });
        // Load-more asks for the next page. For example, with pages 1 and 2 shown, pageNo becomes
        // 3 and the reply is appended.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isRefresh = false;
                pageNo++;
                loadOrders();
            }
        });
    }

    /**
     * Runs on the main thread for StringHolder events, such as "dropLockSuccess" and
     * "cancelAppointmentSuccess" posted by Ac_BookingStopCar; any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderSuccess(StringHolder event) {
        switch (event.getValue()) {
            case "cancelAppointmentSuccess":
            case "dropLockSuccess":
            case "Success":
                // These three values reset to page 1 in replace mode. The reload calls the
                // presenter directly, so it skips the loading overlay that loadOrders would show.
                isRefresh = true;
                pageNo =1;
                ((ParkingOrderContract3.Presenter) presenter).
                        loadParkingOrders(memberNo, String.valueOf(pageNo), "10");
                break;
        }
    }

    /**
     * Shows the loading overlay, then requests the current pageNo. Callers must set isRefresh and
     * pageNo first.
     */
    private void loadOrders() {
        LoadingTool.StartLoading(this);
        ((ParkingOrderContract3.Presenter) presenter).
                loadParkingOrders(memberNo, String.valueOf(pageNo), "10");
    }

    /**
     * Handles every order response, success or failure, so the overlay and both refresh indicators
     * are stopped before anything else.
     */
    @Override
    public void showParkingOrders(RspModel<List<ParkingOrderModel>> rsp) {
        LoadingTool.EndLoading();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A failed load-more gives back its page. For example, pageNo went from 2 to 3 and the
        // reply is null or carries a code other than 1 or 3, so pageNo returns to 2 and the next
        // pull asks for page 3 again. Code 3 keeps the increment.
        if (!isRefresh && (rsp == null || (rsp.getCode() != 1 && rsp.getCode() != 3))) {
            pageNo--;
        }
        if (rsp != null) {
            List<ParkingOrderModel> data = rsp.getData();
            // Replace mode: code 1 swaps in the new data and decides whether more pages may exist,
            // code 3 shows the empty view, and any other code changes nothing.
            if (isRefresh) {
                switch (rsp.getCode()) {
                    case 1:
                        orderList = data;
                        //是否开启上拉加载更多
                        if (orderList.size() < 10) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        orderAdapter.setOrders(orderList);
                        rcy_parking_lock.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                        break;
                    case 3://暂无数据
                        rcy_parking_lock.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                // Append mode: code 1 adds the page to the shown list, and code 3 means no further
                // pages, so load-more is turned off. The adapter is refreshed in every case.
                switch (rsp.getCode()) {
                    case 1:
                        orderList.addAll(data);
                        break;
                    case 3://暂无数据
                        refreshLayout.setEnableLoadMore(false);
                        break;
                }
                orderAdapter.setOrders(orderList);
            }
        }
    }

    /**
     * Ignores a null response. Otherwise it keeps the data in bannerList, installs the click
     * listener, hands the pages to the carousel and starts auto-scrolling.
     */
    @Override
    public void showBanners(RspModel<List<BannerModel>> rsp) {
        if (rsp != null) {
            bannerList = rsp.getData();
            //为banner设置点击监听事件
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    // Link type "0" opens Ac_WebView with the banner URL, type "1" opens
                    // Ac_WebViewText with the banner text, and any other type does nothing.
                    switch (bannerList.get(position).getLinkType()) {
                        case "0": {//链接
                            Intent intent = new Intent(context, Ac_WebView.class);
                            intent.putExtra("url", bannerList.get(position).getLinkUrl());
                            startActivity(intent);
                            break;
                        }
                        case "1": {//文本
                            Intent intent = new Intent(context, Ac_WebViewText.class);
                            // The text is passed through a static field rather than an Intent
                            // extra, so it must be assigned before startActivity.
                            Ac_WebViewText.text = bannerList.get(position).getText();
                            startActivity(intent);
                            break;
                        }
                    }
                }
            });
            //设置数据
            mMZBanner.setPages(bannerList, new MZHolderCreator() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            //开始自动翻页
            mMZBanner.start();
        }
    }

    protected ParkingOrderContract3.Presenter createOrderPresenter() {
        // Builds ParkingOrderPresenter2 with this activity as its view.
        return new ParkingOrderPresenter2(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts auto-scrolling when the screen returns to the foreground; showBanners also
        // starts it once the data arrives.
        mMZBanner.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Halts auto-scrolling while the screen is not in the foreground.
        mMZBanner.pause();
    }
}
