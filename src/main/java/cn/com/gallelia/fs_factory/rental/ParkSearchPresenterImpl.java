/*
 * Runs two independent park requests, each building its parameters from the caller's varargs and
 * reporting the reply to its own view method. One is a free-text search through
 * ParkRequests.getParkListByInput, and the other an order check through
 * ParkRequests.judgeParkExist. Both route network errors to showNetError and expired tokens to
 * onTokenExpired, and both skip the view while getView() is null. The two calls share no state, so
 * either may run first.
 */
package cn.com.gallelia.fs_factory.rental;

import cn.com.gallelia.fs_factory.remote.ParkRequests;
import cn.com.gallelia.ml.common.bean.GoAddOrderBean;
import cn.com.gallelia.ml.common.bean.ParkListByTextBean;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.Collections;
import java.util.List;

public class ParkSearchPresenterImpl extends BasePresenter<ParkSearchContract.ParkSearchView> implements ParkSearchContract.ParkSearchPresenter {

    public ParkSearchPresenterImpl(ParkSearchContract.ParkSearchView view) {
        super(view);
    }

    /**
     * Expects six values in order: member number, longitude, latitude, the address text, limitType
     * and isPayment. The result arrives as one ParkListByTextBean rather than a list.
     */
    @Override
    public void searchParksByText(String... args) {
        String[] tags = {
                "memberNo",
                "longitude",
                "latitude",
                "address",
                "limitType",
                "isPayment"
        };
        ParkRequests.getParkListByInput(new NetRequestParam(tags) {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                handleResult((RspModel<ParkListByTextBean>) data);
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

            // Forwards the search reply without checking success, so an empty or failed search
            // reaches the view as is.
            public void handleResult(RspModel<ParkListByTextBean> result) {
                if (getView() != null) {
                    getView().showParkSearchResult(result);
                }
            }
        });
    }

    /**
     * Sends memberNo and parkNo to ParkRequests.judgeParkExist and passes the GoAddOrderBean reply
     * to showAddOrderResult.
     */
    @Override
    public void createParkOrder(String... args) {
        String[] tags = {
                "memberNo",
                "parkNo"
        };
        ParkRequests.judgeParkExist(new NetRequestParam(tags) {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                handleResult((RspModel<GoAddOrderBean>) data);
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

            // Every reply, successful or not, goes to showAddOrderResult unexamined.
            public void handleResult(RspModel<GoAddOrderBean> result) {
                if (getView() != null) {
                    getView().showAddOrderResult(result);
                }
            }
        });
    }
}
