/*
 * Sends a car-control request built from the caller's strings through CarControlRequests. It
 * passes the reply, a network error code or an expired-token message to the CarControlContract
 * view. Every view call is guarded by a null check on getView(), so a reply that arrives when it
 * returns null is dropped.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.CarControlBean;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.CarControlRequests;

import java.util.Collections;
import java.util.List;

public class CarControlPresenter extends BasePresenter<CarControlContract.View2> implements CarControlContract.Presenter {

    public CarControlPresenter(CarControlContract.View2 view) {
        super(view);
    }

    @Override
    public void controlCar(String... params) {
        // No key names are given, unlike every other presenter here. The values are added in call
        // order, and their meaning rests with getCarControlData.
        CarControlRequests.getCarControlData(new NetRequestParam() {

            @Override
            public List<String> setValue() {
                // The values list is reset before the params are appended in call order. A null
                // params array makes Collections.addAll throw NullPointerException.
                resetParamValues();
                Collections.addAll(paramValues,params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // Raw callback: the cast confirms only that data is an RspModel; the
                // CarControlBean argument is not checked here.
                handleResult((RspModel<CarControlBean>) data);
            }

            @Override
            public void onDataNetError(int value) {
                // The int code reaches the view exactly as the request layer reported it.
                if (getView() != null) getView().showNetError(value);
            }

            @Override
            public void onDataTokenLoseEfficacy(String data) {
                if (getView() != null) getView().onTokenExpired(data);
            }

            public void handleResult(RspModel<CarControlBean> rspModel) {
                if (getView() != null) getView().showCarControlResult(rspModel);
            }
        });
    }
}
