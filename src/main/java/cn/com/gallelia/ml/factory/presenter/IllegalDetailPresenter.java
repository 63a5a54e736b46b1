/*
 * Fetches a car-illegal detail record through CarIllegalRequests.getCarIllegalDetail and shows it
 * on the view. Parameters are keyed memberNo and illegalID and filled from the caller's varargs.
 * The callback sends network errors, token expiry or the RspModel<CarIllegalDetailBean> to the
 * view when getView() is not null.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.CarIllegalDetailBean;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.CarIllegalRequests;

import java.util.Collections;
import java.util.List;

public class IllegalDetailPresenter extends BasePresenter<CarIllegalContract.View2> implements CarIllegalContract.Presenter {

    public IllegalDetailPresenter(CarIllegalContract.View2 view) {
        super(view);
    }

    @Override
    public void queryIllegalDetail(String... params) {
        // Two keys; params are appended in the caller's order, and a call with no values leaves
        // the value list empty.
        CarIllegalRequests.getCarIllegalDetail(new NetRequestParam("memberNo", "illegalID") {
            @Override
            public List<String> setValue() {
                // paramValues is a presenter field, not per request; resetParamValues() is called before each
                // fill.
                IllegalDetailPresenter.this.resetParamValues();
                Collections.addAll(IllegalDetailPresenter.this.paramValues, params);
                return IllegalDetailPresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataNetError(int netCode) {
                if (getView() != null) getView().showNetError(netCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) getView().onTokenExpired(msg);
            }

            @Override
            public void onDataLoadeSucceedCallback(Object model) {
                // Unchecked cast: a model of another class throws ClassCastException, and the
                // payload type is not verified.
                onSucceed((RspModel) model);
            }

            public void onSucceed(RspModel<CarIllegalDetailBean> rspModel) {
                if (getView() != null) getView().showIllegalDetail(rspModel);
            }
        });
    }
}
