/*
 * Fetches banner and charge-order lists for one view and hands each response back to it. Each load
 * method builds an anonymous NetRequestParam with fixed key names, fills the presenter's
 * paramValues from the caller's varargs, and passes getParam() to a ChargeOrderRequests call
 * together with a DataSource.Callback. That callback routes network errors, token expiry and
 * success to the view, and skips the call whenever getView() returns null.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.OrderModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.ChargeOrderRequests;

import java.util.Collections;
import java.util.List;

public class BannerOrderPresenter extends BasePresenter<BannerOrderContract2.View2> implements BannerOrderContract2.Presenter {
    public BannerOrderPresenter(BannerOrderContract2.View2 view) {
        super(view);
    }

    @Override
    public void loadBannerList(String... params) {
        // One key name, type; any number of params are appended in the order given, and with none
        // the list stays empty after the reset.
        ChargeOrderRequests.fetchBanners(new NetRequestParam("type") {
            @Override
            public List<String> setValue() {
                // paramValues is shared with loadOrderList; resetParamValues() runs before each refill.
                BannerOrderPresenter.this.resetParamValues();
                Collections.addAll(BannerOrderPresenter.this.paramValues, params);
                return BannerOrderPresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataNetError(int netCode) {
                // With no view attached the error is dropped; the same guard sits in every
                // callback below.
                if (getView() != null) getView().showNetError(netCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) getView().onTokenExpired(msg);
            }

            @Override
            public void onDataLoadeSucceedCallback(Object model) {
                // The raw cast accepts any RspModel; a model of another class throws
                // ClassCastException here, and the list's element type is not checked.
                onSucceed((RspModel) model);
            }

            public void onSucceed(RspModel<List<BannerModel>> rspModel) {
                if (getView() != null) getView().showBannerList(rspModel);
            }
        });
    }

    @Override
    public void loadOrderList(String... params) {
        // Keys memberNo, pageNo and pageSize; the values come from params in the caller's order.
        ChargeOrderRequests.fetchChargeOrders(new NetRequestParam("memberNo","pageNo","pageSize") {
            @Override
            public List<String> setValue() {
                BannerOrderPresenter.this.resetParamValues();
                Collections.addAll(BannerOrderPresenter.this.paramValues, params);
                return BannerOrderPresenter.this.paramValues;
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

            public void onSucceed(RspModel<List<OrderModel>> rspModel) {
                if (getView() != null) getView().showOrderList(rspModel);
            }
        });
    }
}
