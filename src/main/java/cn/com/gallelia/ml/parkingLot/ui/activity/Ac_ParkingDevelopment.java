/*
 * Shows a paged list of adverts, with pull-to-refresh and load-more; the title and the server
 * query depend on the "type" extra. initData reads the type, sets the title, and wires up the list
 * and both refresh gestures. Each gesture sets page and isRefresh, then calls loadData, which
 * starts a loading indicator and asks the presenter for that page of 10. The presenter answers
 * through showRefreshedAdverts. That method stops the indicators and, depending on isRefresh and
 * the response code, replaces or extends the list, toggles load-more and may roll page back.
 */
package cn.com.gallelia.ml.parkingLot.ui.activity;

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

public class Ac_ParkingDevelopment extends PresenterActivity implements AdvertContract.View2 {
    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcy_order)
    RecyclerView rcy_order;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    AdvertBottomAdapter adapter;
    List<AdvertBottomList> data = new ArrayList<>();
    /**
     * Key read from the intent in initData and sent unchanged with every request.
     */
    String type;

    /**
     * Page number sent with the next request; it starts at 1 and a refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Tells showRefreshedAdverts whether a response replaces the list or is appended to it.
     */
    boolean isRefresh = true;

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
        }
    }

    protected AdvertContract.Presenter createPresenter() {
        return new AdvertPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_many_development;
    }

    @Override
    protected void initData() {
        super.initData();

        type = getIntent().getStringExtra("type");
        // The extra must be present, because a switch on a null String throws
        // NullPointerException; any value other than "1" or "2" leaves the title text unchanged.
        switch (type) {
            case "1":
                tvTitle.setText("蓝海动态");
                break;
            case "2":
                tvTitle.setText("最新动态");
                break;
        }
        // The adapter starts with the empty list; later responses reach it through setAdverts.
        adapter = new AdvertBottomAdapter(this, data);
        rcy_order.setLayoutManager(new LinearLayoutManager(this));
        rcy_order.setAdapter(adapter);
        //刷新加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {//刷新
                isRefresh = true;
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {//加载
                // page is raised before the request is sent, so a failed load-more must undo the
                // step, which the default branch of showRefreshedAdverts does.
                isRefresh = false;
                page++;
                loadData();
            }
        });
    }

    @Override
    public void showBottomAdverts(RspModel<List<AdvertBottomList>> data) {

    }

    @Override
    public void showRefreshedAdverts(RspModel<List<AdvertBottomList>> data) {
        // Both indicators are stopped whichever gesture started the request, and they are stopped
        // even when the response is null.
        LoadingTool.EndLoading();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        if (data != null) {
            List<AdvertBottomList> beanList = data.getData();
            if (isRefresh) {
                switch (data.getCode()) {
                    case 1:
                        // The response's list becomes the working list, so later load-more pages
                        // are appended to it.
                        this.data = beanList;
                        // A full page is 10 items, matching the size loadData sends, and a shorter
                        // page means the end: for example, 7 items turn load-more off, while 10
                        // leave it on in case a page 2 exists.
                        if (this.data.size() < 10) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        adapter.setAdverts(this.data);
                        rcy_order.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                        break;
                    // On refresh, code 3 hides the list and shows the empty view; any code other
                    // than 1 or 3 changes nothing on screen.
                    case 3://没有更多数据
                        rcy_order.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                // On load-more, code 1 appends the new page and code 3 ends paging; any other code
                // steps page back, so after a failed request for page 3 the next swipe asks for
                // page 3 again.
                switch (data.getCode()) {
                    case 1:
                        this.data.addAll(beanList);
                        break;
                    case 3://没有更多数据
                        refreshLayout.setEnableLoadMore(false);
                        break;
                    default:
                        page--;
                        break;
                }
                // The adapter is updated for every load-more response, even when nothing was
                // added.
                adapter.setAdverts(this.data);
            }
        }
    }

    /**
     * The base runs this after initData, so the first load has the type, page 1 and isRefresh
     * true, and its result replaces the list.
     */
    @Override
    protected void loadData() {
        LoadingTool.StartLoading(this);
        AdvertContract.Presenter advertPresenter = (AdvertContract.Presenter) presenter;
        // The page size is fixed at "10", and showRefreshedAdverts treats fewer than 10 rows as
        // the last page.
        advertPresenter.refreshBottomAdverts(type, String.valueOf(page), "10");
    }
}
