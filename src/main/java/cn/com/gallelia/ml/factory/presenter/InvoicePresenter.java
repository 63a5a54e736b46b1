/*
 * Loads invoice records for a member and forwards the outcome to the invoice view. loadInvoices
 * builds parameters from memberNo and pageNo plus the caller's strings and calls
 * fetchInvoiceRecords. It routes success, network errors and token loss to the view, skipping any
 * callback that arrives when no view is attached.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.InvoiceBean;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.InvoiceRecordRequests;

import java.util.Collections;
import java.util.List;

public class InvoicePresenter extends BasePresenter<InvoiceContract.View2> implements InvoiceContract.Presenter {
    public InvoicePresenter(InvoiceContract.View2 view) {
        super(view);
    }

    @Override
    public void loadInvoices(final String... values) {
        // Only memberNo and pageNo are declared as keys; no pageSize key is declared, unlike the
        // advert and banner-list requests.
        InvoiceRecordRequests.fetchInvoiceRecords(new NetRequestParam("memberNo","pageNo") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues,values);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<List<InvoiceBean>>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<List<InvoiceBean>> data) {
                handleResult(data);
            }

            @Override
            public void onDataNetError(int errCode) {
                if (getView() != null)
                    getView().showNetError(errCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String errMsg) {
                if (getView() != null)
                    getView().onTokenExpired(errMsg);
            }

            // The result is passed on whole, including any error state inside RspModel, because no
            // field of it is examined here.
            public void handleResult(RspModel<List<InvoiceBean>> result) {
                if (getView() != null)
                    getView().showInvoices(result);
            }
        });
    }


}
