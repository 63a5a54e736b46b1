/*
 * Drives a charging-order screen with three network calls on ChargingBannerRequests: banners keyed
 * by type, order details keyed by orderNo, and the stop-charging call that submitOrder sends, also
 * keyed by orderNo. Each method builds its parameters from the caller's varargs and passes them
 * with a DataSource.Callback. The callback hands the RspModel to the matching view method or
 * reports network errors and token expiry. Every view call is skipped when getView() returns null,
 * so a response that arrives with no view is dropped.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.ChargingOrderDetailsModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.ChargingBannerRequests;

import java.util.Collections;
import java.util.List;

/**
 * All three requests fill the same paramValues field; each refills it through resetParamValues() before
 * adding its own values.
 */
public class ChargingOrderPresenter2 extends BasePresenter<ChargingOrderContract.View2> implements ChargingOrderContract.Presenter {
    public ChargingOrderPresenter2(ChargingOrderContract.View2 view) {
        super(view);
    }

    @Override
    public void loadBanners(String... params) {
        // Same shape as the two methods below: fixed key names, a NetRequestParam whose setValue
        // copies params in order, then a callback whose success path casts the model to RspModel.
        ChargingBannerRequests.fetchBanners(new NetRequestParam("type") {
            @Override
            public List<String> setValue() {
                ChargingOrderPresenter2.this.resetParamValues();
                Collections.addAll(ChargingOrderPresenter2.this.paramValues, params);
                return ChargingOrderPresenter2.this.paramValues;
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
                // The raw RspModel is passed on as RspModel<List<BannerModel>> with no check of
                // the list's elements; any other model class throws ClassCastException.
                onSucceed((RspModel) model);
            }

            public void onSucceed(RspModel<List<BannerModel>> rspModel) {
                if (getView() != null) getView().showBanners(rspModel);
            }
        });
    }

    @Override
    public void loadOrderDetail(String... params) {
        // A single key, orderNo; the caller's values are appended in order, so any extra values go
        // past the one named key.
        ChargingBannerRequests.fetchChargingOrderDetails(new NetRequestParam("orderNo") {
            @Override
            public List<String> setValue() {
                ChargingOrderPresenter2.this.resetParamValues();
                Collections.addAll(ChargingOrderPresenter2.this.paramValues, params);
                return ChargingOrderPresenter2.this.paramValues;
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
                onSucceed((RspModel) model);
            }

            public void onSucceed(RspModel<ChargingOrderDetailsModel> rspModel) {
                if (getView() != null) getView().showOrderDetail(rspModel);
            }
        });
    }

    @Override
    public void submitOrder(String... params) {
        // submitOrder sends the stop-charging request, not a create request; the reply reaches the
        // view through showOrderResult rather than showOrderDetail.
        ChargingBannerRequests.stopCharging(new NetRequestParam("orderNo") {
            @Override
            public List<String> setValue() {
                ChargingOrderPresenter2.this.resetParamValues();
                Collections.addAll(ChargingOrderPresenter2.this.paramValues, params);
                return ChargingOrderPresenter2.this.paramValues;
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
                onSucceed((RspModel) model);
            }

            public void onSucceed(RspModel<ChargingOrderDetailsModel> rspModel) {
                // Only this path calls showOrderResult; detail loads use showOrderDetail even
                // though both carry ChargingOrderDetailsModel.
                if (getView() != null) getView().showOrderResult(rspModel);
            }
        });
    }
}
