/*
 * Presenter for BannerOrderContract that fetches a banner list and a paged order list through
 * BannerOrderRequest and passes each reply to the bound view. Both methods build an anonymous
 * NetRequestParam whose setValue resets the presenter's shared paramValues list and fills it with
 * the caller's varargs. They then hand getParam() and a callback to the request. Success goes to
 * showBanners or showOrders, and network errors and expired tokens go to showNetError and
 * onTokenExpired, each skipped if getView() returns null.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.OrderModel;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.factory.api.BannerOrderRequest;

import java.util.Collections;
import java.util.List;

public class OrderListPresenter extends BasePresenter<BannerOrderContract.View2> implements BannerOrderContract.Presenter {

    public OrderListPresenter(BannerOrderContract.View2 view2) {
        super(view2);
    }

    @Override
    public void loadBanners(final String... strings) {
        BannerOrderRequest.loadBannerList(new NetRequestParam("type") {
            @Override
            public List<String> setValue() {
                OrderListPresenter.this.resetParamValues();
                Collections.addAll(OrderListPresenter.this.paramValues, strings);
                return OrderListPresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<List<BannerModel>>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel data) {
                handleResult(data);
            }

            @Override
            public void onDataNetError(int code) {
                if (getView() != null)
                    getView().showNetError(code);
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null)
                    getView().onTokenExpired(msg);
            }

            public void handleResult(RspModel<List<BannerModel>> data) {
                if (getView() != null)
                    getView().showBanners(data);
            }
        });
    }

    @Override
    public void loadOrders(final String... strings) {
        // Three keys are named here (memberNo, pageNo and pageSize), and the strings are appended
        // in the order passed; for example loadOrders("M1", "1", "20") makes setValue return the
        // list [M1, 1, 20].
        BannerOrderRequest.loadLockOrderList(new NetRequestParam("memberNo", "pageNo", "pageSize") {
            @Override
            public List<String> setValue() {
                OrderListPresenter.this.resetParamValues();
                Collections.addAll(OrderListPresenter.this.paramValues, strings);
                return OrderListPresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<List<OrderModel>>>() {

            @Override
            public void onDataLoadeSucceedCallback(RspModel data) {
                handleResult(data);
            }

            @Override
            public void onDataNetError(int code) {
                if (getView() != null)
                    getView().showNetError(code);
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null)
                    getView().onTokenExpired(msg);
            }

            public void handleResult(RspModel<List<OrderModel>> data) {
                if (getView() != null)
                    getView().showOrders(data);
            }
        });
    }
}
