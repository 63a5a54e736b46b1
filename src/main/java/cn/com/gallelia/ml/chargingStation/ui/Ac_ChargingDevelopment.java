/*
 * Shows a paged, pull-to-refresh list of advert entries whose title and query depend on the "type"
 * extra. The refresh and load-more listeners set the isRefresh flag and the page number, then call
 * loadData, which starts the loading indicator and asks the presenter for 10 items of that type.
 * The view callback showBottomAdverts reads the same flag to either replace or extend the list.
 * The list, the page counter and the flag are state shared between the listeners and that
 * callback.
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
import cn.com.gallelia.ml.chargingStation.adapter.AdvertBottomAdapter;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.AdvertBottomList;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.factory.presenter.AdvertContract;
import cn.com.gallelia.ml.factory.presenter.AdvertPresenter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态列表，按type显示不同标题
 */
public class Ac_ChargingDevelopment extends PresenterActivity implements AdvertContract.View2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rcy_order)
    RecyclerView rcy_order;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Chooses the title and is also passed unchanged to the presenter as the query type.
     */
    String type;
    AdvertBottomAdapter adapter;
    List<AdvertBottomList> advertList = new ArrayList<>();

    /**
     * Page number sent with each request, starting at 1.
     */
    private int pageNo = 1;
    /**
     * Read by showBottomAdverts to choose between replacing and appending, so it must be set
     * before each request is sent.
     */
    boolean isRefresh = true;

    @OnClick({R.id.iv_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Binds the advert presenter to this screen as its view.
     */
    protected AdvertContract.Presenter createPresenter() {
        return new AdvertPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_many_development;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        type = getIntent().getStringExtra("type");
        // Only "1" and "2" set a title; any other value keeps the layout's default text.
        switch (type) {
            case "1":
                tvTitle.setText("星驰动态");
                break;
            case "2":
                tvTitle.setText("最新动态");
                break;
        }


        adapter = new AdvertBottomAdapter(this, advertList);
        rcy_order.setLayoutManager(new LinearLayoutManager(this));
        rcy_order.setAdapter(adapter);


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
                // Raised before the request is sent; showBottomAdverts lowers it again on an error
                // code.
                pageNo++;
                loadData();
            }
        });

    }

    @Override
    public void showBottomAdverts(RspModel<List<AdvertBottomList>> rspModel) {
        // The spinner and both refresh animations end before the null check, so a null reply still
        // clears them.
        LoadingTool.EndLoading();

        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        if (rspModel == null) {
            return;
        }
        List<AdvertBottomList> tipModels = rspModel.getData();
        if (isRefresh) {
            switch (rspModel.getCode()) {
                case 1:
                    // The list reference is replaced by the response data. A first page shorter
                    // than 10, for example 7 items, turns load-more off; a full page turns it on.
                    advertList = tipModels;
                    if (advertList.size() < 10) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    adapter.setAdverts(advertList);
                    rcy_order.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    break;
                // Code 3 on refresh shows the empty view and stops load-more. Any other code leaves
                // the screen unchanged.
                case 3:
                    refreshLayout.setEnableLoadMore(false);
                    rcy_order.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            switch (rspModel.getCode()) {
                case 1:
                    advertList.addAll(tipModels);
                    break;
                case 3:
                    refreshLayout.setEnableLoadMore(false);
                    break;
                default:
                    // Steps back to the last page that loaded. For example, page 2 becomes 3 on
                    // load-more, an error code brings it back to 2, and the next pull asks for
                    // page 3 again.
                    pageNo--;
                    break;
            }
            // Runs for every load-more reply, even when nothing was added.
            adapter.setAdverts(advertList);
        }
    }

    @Override
    public void showRefreshedAdverts(RspModel<List<AdvertBottomList>> rspModel) {

    }


    @Override
    protected void loadData() {
        // Starts the indicator that showBottomAdverts ends, then requests the current page with
        // page size "10", which matches the threshold of 10 used there.
        LoadingTool.StartLoading(this);
        ((AdvertContract.Presenter) presenter).loadBottomAdverts(type, String.valueOf(pageNo), "10");
    }
}
