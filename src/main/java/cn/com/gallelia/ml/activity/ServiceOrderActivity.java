/*
 * Shows the service orders for the memberNo stored in SPUtil in a RecyclerView, with
 * pull-to-refresh and page-by-page load-more at ten rows per page. initData reads memberNo, wires
 * the list and refresh listeners, and asks the presenter for page 1. Every request, whether from
 * refresh, load-more or a payment event, goes through loadServiceOrders, and replies are handled
 * in showServiceOrders. pageNo and isRefreshing are shared between the request side and that
 * handler. isRefreshing tells the handler whether to replace the list or append to it, and pageNo
 * is stepped back when a load-more fails.
 */
package cn.com.gallelia.ml.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.fs_factory.rental.ServiceOrderListContract;
import cn.com.gallelia.fs_factory.rental.ServiceOrderListPresenterImpl;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.adapter.ServiceOrderAdapter;
import cn.com.gallelia.ml.chargingStation.utils.StringHolder;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.ServiceOrderModel;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 送服申请列表
 **/
public class ServiceOrderActivity extends PresenterActivity implements ServiceOrderListContract.ServiceOrderListView {
    @BindView(R.id.recycler)
    RecyclerView rcy_service_order;
    /**
     * Created in initList; it renders orderList and is handed each new or grown list through
     * setOrders.
     */
    ServiceOrderAdapter adapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * Replaced by the reply's list on a refresh and appended to on a load-more, so after the first
     * refresh it is the list object taken from the reply.
     */
    List<ServiceOrderModel> orderList = new ArrayList<>();
    /**
     * 1-based page number sent with each request: reset to 1 for a refresh and increased by 1 for
     * a load-more.
     */
    private int pageNo=1;
    /**
     * Starts true so that the first reply after initData replaces the empty list rather than
     * appending to it. It must be set before each request, because the reply handler reads it to
     * pick its branch.
     */
    boolean isRefreshing = true;
    String memberNo;

    @Override
    protected int getLayoutId() {
        return R.layout.service_order_activity;
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("送服申请列表");
        memberNo = SPUtil.getString("memberNo", "");
        // initList runs before the first request, so the adapter and listeners exist when the
        // reply arrives.
        initList();
        LoadingTool.StartLoading(context, true);
        ((ServiceOrderListContract.ServiceOrderListPresenter) presenter).loadServiceOrders(memberNo,String.valueOf(pageNo),"10");
    }

    public void initList(){
        adapter = new ServiceOrderAdapter(context,orderList);
        rcy_service_order.setLayoutManager(new LinearLayoutManager(context));
        rcy_service_order.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefreshing = true;
                pageNo = 1;
                ((ServiceOrderListContract.ServiceOrderListPresenter) presenter).loadServiceOrders(memberNo,String.valueOf(pageNo),"10");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefreshing = false;
                // Example: with page 1 shown, this asks for page 2. If that reply fails,
                // showServiceOrders steps pageNo back to 1, so the next pull asks for page 2
                // again.
                pageNo ++;
                ((ServiceOrderListContract.ServiceOrderListPresenter) presenter).loadServiceOrders(memberNo,String.valueOf(pageNo),"10");
            }
        });
    }

    /**
     * 支付成功回调刷新订单列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ServiceOrderPayCallBack(StringHolder holder){
        // Only the ServicePaySuccess value triggers a reload, from page 1 just as a refresh would;
        // any other StringHolder value is ignored. Unlike initData, this path shows no loading
        // dialog.
        if(holder.getValue().equals("ServicePaySuccess")){
            isRefreshing = true;
            pageNo = 1;
            ((ServiceOrderListContract.ServiceOrderListPresenter) presenter).loadServiceOrders(memberNo,String.valueOf(pageNo),"10");
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Only the back arrow is bound to this handler, and it closes the screen.
        switch (view.getId()) {
        case R.id.iv_back:
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    protected PresenterContract.Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Kept apart from createPresenter so a subclass can supply another presenter. initData and the
     * listeners cast presenter to ServiceOrderListPresenter, so any replacement must implement
     * that interface.
     */
    protected ServiceOrderListContract.ServiceOrderListPresenter newPresenter() {
        return new ServiceOrderListPresenterImpl(this);
    }

    @Override
    public void showServiceOrders(RspModel<List<cn.com.gallelia.ml.common.bean.ServiceOrderModel>> model) {
        // The dialog, load-more footer and refresh header are all stopped before the reply is
        // examined, so none of them stays spinning whatever the outcome.
        LoadingTool.EndLoading();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A null reply changes no rows, but only after the indicators above have been stopped. On a
        // load-more it steps pageNo back so the same page is asked for again.
        if (model != null) {
            List<cn.com.gallelia.ml.common.bean.ServiceOrderModel> data = model.getData();
            // On a refresh, code 1 shows the rows and code 3 shows the empty view instead. Any
            // other code leaves the screen as it was.
            if (isRefreshing) {
                switch (model.getCode()) {
                case 1:
                    orderList = data;
                    // A first page shorter than the 10 requested rows turns load-more off, and a
                    // full page turns it on. This 10 must stay equal to the page size passed to
                    // loadServiceOrders.
                    if (orderList.size() < 10) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    adapter.setOrders(orderList);
                    rcy_service_order.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    break;
                case 3:
                    rcy_service_order.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
                }
            } else {
                switch (model.getCode()) {
                case 1:
                    // On a load-more, code 1 appends the rows. Code 3 turns load-more off and keeps
                    // the rows already shown.
                    orderList.addAll(data);
                    break;
                case 3:
                    refreshLayout.setEnableLoadMore(false);
                    break;
                default:
                    // Any code other than 1 or 3 counts as a failed page, so pageNo returns to the
                    // last page shown.
                    pageNo--;
                    break;
                }
                // The adapter is handed the list after every load-more reply, including one that
                // added nothing.
                adapter.setOrders(orderList);
            }
        } else if (!isRefreshing) {
            pageNo--;
        }
    }

}
