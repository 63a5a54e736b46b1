/*
 * Shows the stored member's charging orders as a paged, pull-to-refresh list topped by an image
 * banner. Setup reads the member number once, creates the adapter, loads banner group "9" and
 * wires refresh and load-more listeners. These set the isRefresh flag and the page number before
 * loadData asks the presenter for 10 orders. The view callbacks showBannerList and showOrderList
 * handle the replies, and an event carrying "Success" reloads page 1 outside the listeners.
 * Tapping an order opens its details by order number; tapping a banner opens a web page or rich
 * text.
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
import cn.com.gallelia.ml.chargingStation.adapter.OrderAdapter;
import cn.com.gallelia.ml.chargingStation.listener.ItemTextListener;
import cn.com.gallelia.ml.chargingStation.utils.StringHolder;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.OrderModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.BannerOrderContract2;
import cn.com.gallelia.ml.factory.presenter.BannerOrderPresenter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 充电订单列表界面
 */
public class Ac_ChargingOrder extends PresenterActivity implements BannerOrderContract2.View2 {

    @BindView(R.id.banner)
    MZBannerView mMZBanner;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rcy_order)
    RecyclerView rcy_parking_lock;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    Intent intent;
    /**
     * Read once in initWidget and used by every order request, including the reload driven by the
     * event.
     */
    String memberNo;
    OrderAdapter adapter;
    List<OrderModel> orderList = new ArrayList<>();

    /**
     * Looks up the tapped row in orderList at click time, so it uses the list that the last
     * refresh installed. The type argument is not used.
     */
    ItemTextListener itemClickListener = new ItemTextListener() {
        @Override
        public void onItemTextClick(View v, int position, String type) {
            Intent intent = new Intent(Ac_ChargingOrder.this, Ac_ChargingOrderDetails.class);
            intent.putExtra("orderNo", orderList.get(position).getOrderNo());
            startActivity(intent);
        }
    };

    @OnClick({R.id.iv_back})
    public void OnBackClick(View v) {
        switch (v.getId()) {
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
        tv_title.setText("充电订单");
        memberNo = SPUtil.getString("memberNo", "");

        // The adapter starts on the empty list; showOrderList later hands it the loaded one.
        adapter = new OrderAdapter(this, orderList, itemClickListener);
        rcy_parking_lock.setLayoutManager(new LinearLayoutManager(this));
        rcy_parking_lock.setAdapter(adapter);

        ((BannerOrderContract2.Presenter) presenter).loadBannerList("9");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                pageNo = 1;
                loadData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // Raised before the request is sent; showOrderList lowers it again on any code
                // other than 1 or 3.
                pageNo++;
                loadData();
            }
        });

    }

    protected BannerOrderContract2.Presenter createPresenter() {
        return new BannerOrderPresenter(this);
    }

    /**
     * Page counter and mode flag, shared by the listeners, the event handler and showOrderList.
     * The flag must match the request in flight for the reply to be placed correctly.
     */
    private int pageNo = 1;
    boolean isRefresh = true;

    @Override
    protected void loadData() {
        LoadingTool.StartLoading(this);
        ((BannerOrderContract2.Presenter) presenter).loadOrderList(memberNo, String.valueOf(pageNo), "10");
    }

    /**
     * Delivered on the main thread. Only the value "Success" reloads page 1, without StartLoading,
     * and the reply replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderSuccess(StringHolder stringHolder) {
        // Any other value is ignored.
        if (stringHolder.getValue().equals("Success")) {
            isRefresh = true;
            pageNo = 1;
            ((BannerOrderContract2.Presenter) presenter).loadOrderList(memberNo, String.valueOf(pageNo), "10");
        }
    }

    List<BannerModel> bannerList = new ArrayList<>();

    /**
     * banner列表
     *
     * @param rspModel
     */
    @Override
    public void showBannerList(RspModel<List<BannerModel>> rspModel) {

        // A null data list leaves the banner untouched, and it is not started here; onResume still
        // calls start().
        if (rspModel.getData() != null) {
            // Replaced by the reply's list. The page click listener reads this field when tapped,
            // so its indexes follow the latest banners.
            bannerList = rspModel.getData();

            //轮播点击事件
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    onBannerClick(bannerList.get(position));
                }
            });

            //设置banner数据及ViewHolder
            mMZBanner.setPages(bannerList, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return createHolder();
                }

                // Makes a new holder on each call, one for each page the banner asks for.
                public BannerViewHolder createHolder() {
                    return new BannerViewHolder();
                }
            });

            //开始轮播
            mMZBanner.start();
        }
    }

    /**
     * Link type "0" passes the URL as an extra. Type "1" stores the text in a static field on
     * Ac_WebViewText before starting that screen. Any other link type does nothing.
     */
    public void onBannerClick(BannerModel model) {
        switch (model.getLinkType()) {
            case "0":
                //链接类型为网页
                intent = new Intent(this, Ac_WebView.class);
                intent.putExtra("url", model.getLinkUrl());
                startActivity(intent);
                break;
            case "1":
                //链接类型为富文本
                intent = new Intent(this, Ac_WebViewText.class);
                Ac_WebViewText.text = model.getText();
                startActivity(intent);
                break;
        }

    }

    /**
     * 充电订单列表
     *
     * @param rspModel
     */
    @Override
    public void showOrderList(RspModel<List<OrderModel>> rspModel) {
        // The indicator and both refresh animations end before the null check, so a null reply
        // still stops them.
        LoadingTool.EndLoading();

        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        if (rspModel == null)
            return;

        List<OrderModel> orders = rspModel.getData();

        if (isRefresh) {
            switch (rspModel.getCode()) {
                case 1:
                    // The list reference is replaced. A first page under 10 items turns load-more
                    // off, and a full page turns it on.
                    orderList = orders;
                    if (orderList.size() < 10) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    adapter.setOrders(orderList);
                    rcy_parking_lock.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    break;
                // On refresh, codes other than 1 and 3 leave the list, the visibility and
                // load-more as they were.
                case 3:
                    refreshLayout.setEnableLoadMore(false);
                    rcy_parking_lock.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            switch (rspModel.getCode()) {
                case 1:
                    // On load-more only code 1 appends, and code 3 turns load-more off.
                    orderList.addAll(orders);
                    break;
                case 3:
                    refreshLayout.setEnableLoadMore(false);
                    break;
                default:
                    // Steps the counter back after a failed load-more. For example, 2 becomes 3
                    // and goes back to 2, so the next load-more asks for page 3 again.
                    pageNo--;
                    break;
            }
            // Runs after every load-more reply, even when nothing was appended.
            adapter.setOrders(orderList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes autoplay each time the screen returns; onPause stops it while the screen is
        // hidden.
        mMZBanner.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMZBanner.pause();
    }
}
