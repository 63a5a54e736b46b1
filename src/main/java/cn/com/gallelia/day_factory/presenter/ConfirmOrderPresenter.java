/*
 * Sends the two day-rental order requests, the price breakdown and order creation, on behalf of a
 * ConfirmOrderContract view. Each method pairs a fixed list of parameter names with the caller's
 * values through an anonymous NetRequestParam and hands the result to DayRentRequests. Each reply
 * goes back to the view only while getView() still returns one.
 */
package cn.com.gallelia.day_factory.presenter;

import cn.com.gallelia.day_factory.remote.DayRentRequests;
import cn.com.gallelia.ml.common.bean.DayOrderBean;
import cn.com.gallelia.ml.common.bean.DayRentCarAmountBean;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;

import java.util.Collections;
import java.util.List;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.View> implements ConfirmOrderContract.Presenter {

    public ConfirmOrderPresenter(ConfirmOrderContract.View view) {
        super(view);
    }

    @Override
    public void loadRentCarAmount(final String... args) {
        // The names follow the order documented on the contract, and the values in args are
        // appended in the order given, so callers must pass them in exactly this order.
        String[] tags = {"days", "sumDayAmount", "memberNo", "insurance", "carModelId", "startTime", "cityName",
                "takeCarType", "takeCarLongitude", "takeCarLatitude", "returnCarType", "returnCarLongitude", "returnCarLatitude"};
        DayRentRequests.getRentCarAmount(new NetRequestParam(tags) {
            @Override
            public List<String> setValue() {
                // paramValues is reset before the args are appended, so each build holds just this
                // call's values.
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new ViewCallback<DayRentCarAmountBean>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<DayRentCarAmountBean> data) {
                // A null view means the screen has gone away before the reply arrived; the result
                // is then dropped.
                if (getView() != null) {
                    getView().onAmountLoaded(data);
                }
            }
        });
    }

    @Override
    public void createOrder(final String... args) {
        // The same positional rule as above applies here, for the twenty-two order fields.
        String[] tags = {"discountAmount", "couponNo", "days", "orderAmount", "memberNo", "takeParkId", "returnParkId",
                "nonDeductible", "startTime", "endTime", "carModelId", "orderSource", "takeCarFlag", "returnCarFlag",
                "takeCarAddress", "returnCarAddress", "longitude", "latitude", "cityName", "serviceMaintenance",
                "additionalCosts", "additionalCostsAlso"};
        DayRentRequests.createOrder(new NetRequestParam(tags) {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new ViewCallback<DayOrderBean>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<DayOrderBean> data) {
                if (getView() != null) {
                    getView().onOrderCreated(data);
                }
            }
        });
    }
}
