/*
 * Presenter that sends three requests through ParkingLockRequest (a banner list keyed "type", lock
 * order details keyed "orderNo", and raiseLock keyed "orderNo") and passes each reply to a
 * matching View2 method. All three methods follow one pattern. An anonymous NetRequestParam names
 * the keys, and its setValue refills the presenter's shared paramValues list with the caller's
 * strings. Its getParam() result goes to the request together with a DataSource.Callback. The
 * callback sends success to a typed handleResult, and sends network errors and expired tokens to
 * the view's showNetError and onTokenExpired. Each view call is skipped when getView() returns
 * null.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkingLockOrderDetails;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.factory.api.ParkingLockRequest;

import java.util.Collections;
import java.util.List;

/**
 * Bound to a BannerParkingLockContract.View2 through BasePresenter; callers supply request values
 * as varargs, which are appended in the order given.
 */
public class HomePresenter3 extends BasePresenter<BannerParkingLockContract.View2> implements BannerParkingLockContract.Presenter {

    public HomePresenter3(BannerParkingLockContract.View2 view2) {
        super(view2);
    }

    @Override
    public void loadBanners(final String... strings) {
        // setValue clears the inherited paramValues first so values from an earlier request are
        // not carried into this one; with no arguments the list ends empty, and a null array makes
        // Collections.addAll throw NullPointerException.
        ParkingLockRequest.loadBannerList(new NetRequestParam("type") {
            @Override
            public List<String> setValue() {
                HomePresenter3.this.resetParamValues();
                Collections.addAll(HomePresenter3.this.paramValues, strings);
                return HomePresenter3.this.paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<List<BannerModel>>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel data) {
                handleResult(data);
            }

            @Override
            public void onDataNetError(int code) {
                // getView() may return null, and then the error code is dropped without being
                // shown.
                if (getView() != null)
                    getView().showNetError(code);
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null)
                    getView().onTokenExpired(msg);
            }

            // Not part of the Callback interface; it only narrows the reply to the banner list
            // type before handing it to showBanners.
            public void handleResult(RspModel<List<BannerModel>> data) {
                if (getView() != null)
                    getView().showBanners(data);
            }
        });
    }

    @Override
    public void loadParkingLockOrder(final String... strings) {
        ParkingLockRequest.loadLockOrderDetails(new NetRequestParam("orderNo") {
            @Override
            public List<String> setValue() {
                HomePresenter3.this.resetParamValues();
                Collections.addAll(HomePresenter3.this.paramValues, strings);
                return HomePresenter3.this.paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<ParkingLockOrderDetails>>() {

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

            public void handleResult(RspModel<ParkingLockOrderDetails> data) {
                if (getView() != null)
                    getView().showParkingLockOrder(data);
            }
        });
    }

    @Override
    public void loadOrderPayment(final String... strings) {
        // Sends the orderNo through ParkingLockRequest.raiseLock and delivers the CreateOrderModel
        // reply to showOrderPayment, with the same error and token routing as the other two
        // methods.
        ParkingLockRequest.raiseLock(new NetRequestParam("orderNo") {
            @Override
            public List<String> setValue() {
                HomePresenter3.this.resetParamValues();
                Collections.addAll(HomePresenter3.this.paramValues, strings);
                return HomePresenter3.this.paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<CreateOrderModel>>() {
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

            public void handleResult(RspModel<CreateOrderModel> data) {
                if (getView() != null)
                    getView().showOrderPayment(data);
            }
        });
    }
}
