/*
 * Fetches order invoice records through InvoiceRecordRequests and hands the response to the view's
 * showInvoiceRecords. It extends the plain BasePresenter, not a list presenter, even though its
 * view is a list view. Network error and expired token callbacks are forwarded unchanged whenever
 * a view is attached.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.OrderInvoiceRecordBean;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.InvoiceRecordRequests;

import java.util.Collections;
import java.util.List;

public class InvoiceRecordPresenter extends BasePresenter<InvoiceRecordContract.View2> implements InvoiceRecordContract.Presenter {

    public InvoiceRecordPresenter(InvoiceRecordContract.View2 view2) {
        super(view2);
    }

    @Override
    public void loadInvoiceRecords(final String...params) {
        // Keys are memberNo then pageNo; in loadInvoiceRecords(m, p), m is appended first and p
        // second, matching that key order.
        InvoiceRecordRequests.fetchOrderInvoices(new NetRequestParam("memberNo", "pageNo") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues,params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // Unchecked cast: only the RspModel type is verified at run time, not the List or
                // its element type.
                showInvoiceRecords((RspModel<List<OrderInvoiceRecordBean>>) data);
            }

            @Override
            public void onDataNetError(int requestCode) {
                if (getView() != null)
                    getView().showNetError(requestCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null)
                    getView().onTokenExpired(msg);
            }

            public void showInvoiceRecords(RspModel<List<OrderInvoiceRecordBean>> data){
                if (getView() != null)
                    getView().showInvoiceRecords(data);
            }
        });
    }
}
