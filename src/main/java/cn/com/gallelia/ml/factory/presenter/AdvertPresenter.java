/*
 * Requests bottom-advert lists and hands each outcome to the attached view. Both methods build
 * request parameters from the names type, pageNo and pageSize plus the caller's strings. Each then
 * passes a callback that routes success, network errors and token loss to the view. The two
 * methods differ only in the request call they make and in the view method that receives a
 * successful result, so the screen can tell an initial load from a refresh.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.AdvertBottomList;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.AdvertRequests;

import java.util.Collections;
import java.util.List;

public class AdvertPresenter extends BasePresenter<AdvertContract.View2> implements AdvertContract.Presenter {
    public AdvertPresenter(AdvertContract.View2 view) {
        super(view);
    }

    @Override
    public void loadBottomAdverts(final String... values) {
        // values must be final because the anonymous setValue override reads it. The caller's
        // strings are appended in the order given, after resetParamValues has run.
        AdvertRequests.getAdvertList(new NetRequestParam("type", "pageNo", "pageSize") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues,values);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<List<AdvertBottomList>>>() {
            // Success goes through handleResult, which drops the result when getView() returns
            // null, so a response that arrives while no view is held is not delivered.
            @Override
            public void onDataLoadeSucceedCallback(RspModel<List<AdvertBottomList>> data) {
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

            public void handleResult(RspModel<List<AdvertBottomList>> result) {
                if (getView() != null)
                    getView().showBottomAdverts(result);
            }
        });
    }

    @Override
    public void refreshBottomAdverts(final String... values) {
        // Builds the same parameter shape as loadBottomAdverts, but the request goes to
        // getParkingAdvertList and success lands in showRefreshedAdverts instead of
        // showBottomAdverts.
        AdvertRequests.getParkingAdvertList(new NetRequestParam("type", "pageNo", "pageSize") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues,values);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<List<AdvertBottomList>>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<List<AdvertBottomList>> data) {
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

            public void handleResult(RspModel<List<AdvertBottomList>> result) {
                if (getView() != null)
                    getView().showRefreshedAdverts(result);
            }
        });
    }
}
