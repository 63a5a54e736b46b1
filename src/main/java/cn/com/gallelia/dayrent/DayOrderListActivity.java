/*
 * Plugs day-rental orders into the shared paged-list screen. The base class asks request for a
 * page, the presenter loads it for the stored member number, and onOrdersLoaded hands the response
 * back to showPage. rowOf turns each order into one three-line text row.
 */
package cn.com.gallelia.dayrent;

import cn.com.gallelia.day_factory.presenter.DayOrderListContract;
import cn.com.gallelia.day_factory.presenter.DayOrderListPresenter;
import cn.com.gallelia.ml.activity.PagedListActivity;
import cn.com.gallelia.ml.common.bean.DayOrderListBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.SPUtil;

import java.util.List;

/**
 * 我的日租订单：订单号、车型与租期，按页加载（orderDay/getOrderDayList.do）
 */
public class DayOrderListActivity extends PagedListActivity<DayOrderListContract.Presenter, DayOrderListBean> implements DayOrderListContract.View {

    @Override
    protected DayOrderListContract.Presenter createPresenter() {
        return new DayOrderListPresenter(this);
    }

    @Override
    protected String getTitleText() {
        return "日租订单";
    }

    @Override
    protected void request(String page) {
        // memberNo falls back to an empty string when none is stored, and the request is still
        // sent with it.
        presenter.requestOrders(SPUtil.getString("memberNo", ""), page);
    }

    @Override
    protected String rowOf(DayOrderListBean order) {
        return order.getCarModelName() + "\n" + order.getStartTime() + " 至 " + order.getEndTime() + "\n订单号 " + order.getOrderNo();
    }

    @Override
    public void onOrdersLoaded(RspModel<List<DayOrderListBean>> rspModel) {
        showPage(rspModel, rspModel.getData());
    }
}
