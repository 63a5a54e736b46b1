/*
 * Declares an invoice record screen: the view extends the list view type for
 * OrderInvoiceRecordBean items and receives each loaded result as an RspModel wrapping a List.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.OrderInvoiceRecordBean;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;

public interface InvoiceRecordContract {

    interface View2 extends PresenterContract.IListView<Presenter,OrderInvoiceRecordBean>{
        void showInvoiceRecords(RspModel<List<OrderInvoiceRecordBean>> data);
    }

    interface Presenter extends PresenterContract.BasePresenter{
        void loadInvoiceRecords(String... params);
    }
}
