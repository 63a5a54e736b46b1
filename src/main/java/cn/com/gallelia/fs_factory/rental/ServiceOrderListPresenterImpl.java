/*
 * Fetches one page of a member's service orders through
 * ServiceOrderListRequests.getServiceOrderList and passes the list response to showServiceOrders.
 * Network errors go to showNetError and token expiry goes to onTokenExpired, each skipped while
 * getView() is null.
 */
package cn.com.gallelia.fs_factory.rental;

import cn.com.gallelia.fs_factory.remote.ServiceOrderListRequests;
import cn.com.gallelia.ml.common.bean.ServiceOrderModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.Collections;
import java.util.List;

public class ServiceOrderListPresenterImpl extends BasePresenter<ServiceOrderListContract.ServiceOrderListView> implements ServiceOrderListContract.ServiceOrderListPresenter {

    public ServiceOrderListPresenterImpl(ServiceOrderListContract.ServiceOrderListView view) {
        super(view);
    }

    /**
     * Expects the member number, page number and page size as strings. For example, args (member,
     * "2", "10") send pageNo 2 with pageSize 10. Nothing here checks the count or converts the
     * values to numbers.
     */
    @Override
    public void loadServiceOrders(String... args) {
        String[] tags = {
                "memberNo",
                "pageNo",
                "pageSize"
        };
        ServiceOrderListRequests.getServiceOrderList(new NetRequestParam(tags) {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // Only RspModel is checked by the cast; the ServiceOrderModel element type is not
                // verified until the list's items are read.
                handleResult((RspModel<List<ServiceOrderModel>>) data);
            }

            @Override
            public void onDataNetError(int code) {
                if (getView() != null) {
                    getView().showNetError(code);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) {
                    getView().onTokenExpired(msg);
                }
            }

            public void handleResult(RspModel<List<ServiceOrderModel>> result) {
                if (getView() != null) {
                    getView().showServiceOrders(result);
                }
            }
        });
    }
}
