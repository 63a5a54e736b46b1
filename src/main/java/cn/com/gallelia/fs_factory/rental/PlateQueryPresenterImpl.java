/*
 * Looks up a car by plate number through CarRequests.getCarByNo and passes the raw RspModel reply
 * to showPlateQuery. Network errors go to showNetError and token expiry goes to onTokenExpired,
 * each skipped while getView() is null.
 */
package cn.com.gallelia.fs_factory.rental;

import cn.com.gallelia.fs_factory.remote.CarRequests;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.Collections;
import java.util.List;

public class PlateQueryPresenterImpl extends BasePresenter<PlateQueryContract.PlateQueryView> implements PlateQueryContract.PlateQueryPresenter {

    public PlateQueryPresenterImpl(PlateQueryContract.PlateQueryView view) {
        super(view);
    }

    /**
     * Expects a single value, the plate number, under the carPlateNo tag; any extra args are still
     * added after it.
     */
    @Override
    public void queryPlate(String... args) {
        String[] tags = {
                "carPlateNo"
        };
        CarRequests.getCarByNo(new NetRequestParam(tags) {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // The raw RspModel cast leaves the payload untyped, so the view must cast it to
                // whatever car model it expects.
                handleResult((RspModel) data);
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

            public void handleResult(RspModel result) {
                if (getView() != null) {
                    getView().showPlateQuery(result);
                }
            }
        });
    }
}
