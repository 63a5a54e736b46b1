/*
 * Loads the car models and prices for one car category through DayRentRequests.getCarModels and
 * forwards the reply to the view while it is attached; start does nothing.
 */
package cn.com.gallelia.day_factory.presenter;

import cn.com.gallelia.day_factory.remote.DayRentRequests;
import cn.com.gallelia.ml.common.bean.DayCarModelPriceBean;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;

import java.util.Collections;
import java.util.List;

public class EveryTypeCarPresenter extends BasePresenter<EveryTypeCarContract.View> implements EveryTypeCarContract.Presenter {

    public EveryTypeCarPresenter(EveryTypeCarContract.View view) {
        super(view);
    }

    /** 列表无需预先准备的状态 */
    @Override
    public void start() {
    }

    @Override
    public void requestCarList(final String... args) {
        // Nine names in the order documented on the contract; args must follow that order, ending
        // with priceSortOrder as 1 for ascending or 0 for descending.
        String[] tags = {"pageNo", "cityName", "keyword", "startTime", "endTime", "pageSize", "days", "carType", "priceSortOrder"};
        DayRentRequests.getCarModels(new NetRequestParam(tags) {
            @Override
            public List<String> setValue() {
                // Resets paramValues before appending, so each request carries only its own args.
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new ViewCallback<List<DayCarModelPriceBean>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<List<DayCarModelPriceBean>> data) {
                if (getView() != null) {
                    getView().onDataLoaded(data);
                }
            }
        });
    }
}
