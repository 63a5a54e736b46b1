/*
 * Fills PagedListActivity with the member's order invoice records, one page per request. Each row
 * is built from the order number, amount, creation time and invoice status.
 */
package cn.com.gallelia.ml.activity;

import cn.com.gallelia.ml.common.bean.OrderInvoiceRecordBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.InvoiceRecordContract;
import cn.com.gallelia.ml.factory.presenter.InvoiceRecordPresenter;

import java.util.List;

/**
 * 开票记录：订单的开票情况，按页加载（order/moreOrderInvoiceRecord.do）。
 */
public class InvoiceRecordActivity extends PagedListActivity<InvoiceRecordContract.Presenter, OrderInvoiceRecordBean> implements InvoiceRecordContract.View2 {

    @Override
    protected InvoiceRecordContract.Presenter createPresenter() {
        return new InvoiceRecordPresenter(this);
    }

    @Override
    protected String getTitleText() {
        return "开票记录";
    }

    @Override
    protected void request(String page) {
        // The page string from the base class is passed through unchanged, together with the
        // stored member number.
        presenter.loadInvoiceRecords(SPUtil.getString("memberNo", ""), page);
    }

    @Override
    protected String rowOf(OrderInvoiceRecordBean record) {
        return "订单号 " + record.getOrderNo() + "  " + record.getOrderAmount() + "元\n" + record.getCreateTime() + "  " + record.getInvoiceStatus();
    }

    @Override
    public void showInvoiceRecords(RspModel<List<OrderInvoiceRecordBean>> data) {
        showPage(data, data.getData());
    }
}
