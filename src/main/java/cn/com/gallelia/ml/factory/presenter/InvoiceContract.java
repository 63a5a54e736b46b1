/*
 * Declares an invoice contract whose view extends the shared list-view interface typed to
 * InvoiceBean. The view also receives the wrapped invoice list through showInvoices.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.InvoiceBean;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;

public interface InvoiceContract {
    interface Presenter extends PresenterContract.BasePresenter{
        void loadInvoices(String... values);
    }

    interface View2 extends PresenterContract.IListView<Presenter, InvoiceBean>{
        void showInvoices(RspModel<List<InvoiceBean>> result);
    }
}
