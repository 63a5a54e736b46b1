/*
 * Lists the member's time-share trips through PagedListActivity and, when a row is tapped, opens
 * TripOrderActivity with that order's number.
 */
package cn.com.gallelia.ml.activity;

import android.content.Intent;

import cn.com.gallelia.ml.common.bean.MyOrderBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.MyOrderContract;
import cn.com.gallelia.ml.factory.presenter.MyOrderPresenter;

import java.util.List;

/**
 * 我的行程（分时订单）：按页加载（order/moreOrder.do），点击一行看行程详情。
 */
public class MyOrderListActivity extends PagedListActivity<MyOrderContract.Presenter, MyOrderBean> implements MyOrderContract.View2 {

    @Override
    protected MyOrderContract.Presenter createPresenter() {
        return new MyOrderPresenter(this);
    }

    @Override
    protected String getTitleText() {
        return "我的行程";
    }

    @Override
    protected void request(String page) {
        presenter.loadMyOrders(SPUtil.getString("memberNo", ""), page);
    }

    @Override
    protected String rowOf(MyOrderBean order) {
        // Plate and amount go on the first line, start time and order number on the second; an
        // amount of 35 shows as 35元.
        return order.getCarPlateNo() + "  " + order.getOrderAmount() + "元\n" + order.getStartTime() + "  订单号 " + order.getOrderNo();
    }

    /** 行程详情与支付 */
    @Override
    protected void onRowClick(MyOrderBean order) {
        // TripOrderActivity receives only the order number, under the "orderNo" key.
        startActivity(new Intent(this, TripOrderActivity.class).putExtra("orderNo", order.getOrderNo()));
    }

    @Override
    public void showMyOrders(RspModel<List<MyOrderBean>> model) {
        showPage(model, model.getData());
    }
}
