/*
 * Implements ParkOrderDetailsContract by sending four requests and passing each reply to the
 * matching view method. Banners, order details and order creation go through ParkOrderService,
 * while createReservation goes through ParkingRequests.cancelParkAppointment. All four take their
 * values via an anonymous NetRequestParam whose setValue clears and refills the presenter's shared
 * paramValues list. Each request gets its own DataSource.Callback, which sends success to
 * showBanners, showOrderDetails, showOrderCreated or showReservationCreated, and sends network
 * errors and expired tokens to showNetError and onTokenExpired. No view method is called while
 * getView() returns null.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkOrderDetailsModel;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.factory.api.ParkOrderService;
import cn.com.gallelia.ml.factory.api.ParkingRequests;

import java.util.Collections;
import java.util.List;

public class ParkOrderDetailsPresenter extends BasePresenter<ParkOrderDetailsContract.View2> implements ParkOrderDetailsContract.Presenter {
    public ParkOrderDetailsPresenter(ParkOrderDetailsContract.View2 view2) {
        super(view2);
    }

    @Override
    public void loadBanners(final String... strings) {
        // Only the key "type" is named, but every string passed is appended to paramValues, so
        // extra arguments are not dropped here.
        ParkOrderService.loadBannerList(new NetRequestParam("type") {
            @Override
            public List<String> setValue() {
                // paramValues is a single list on the presenter rather than one per request, so
                // resetting it before addAll is what keeps the previous request's values out of
                // this one.
                ParkOrderDetailsPresenter.this.resetParamValues();
                Collections.addAll(ParkOrderDetailsPresenter.this.paramValues, strings);
                return ParkOrderDetailsPresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<List<BannerModel>>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel data) {
                handleResult(data);
            }

            @Override
            public void onDataNetError(int code) {
                // A null view means the code is dropped; nothing here retries or queues it.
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
    public void loadOrderDetails(final String... strings) {
        // Sends an orderNo, and the reply reaches showOrderDetails only through handleResult
        // below, which narrows the raw RspModel to ParkOrderDetailsModel.
        ParkOrderService.loadOrderDetails(new NetRequestParam("orderNo") {
            @Override
            public List<String> setValue() {
                ParkOrderDetailsPresenter.this.resetParamValues();
                Collections.addAll(ParkOrderDetailsPresenter.this.paramValues, strings);
                return ParkOrderDetailsPresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<ParkOrderDetailsModel>>() {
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

            public void handleResult(RspModel<ParkOrderDetailsModel> data) {
                if (getView() != null)
                    getView().showOrderDetails(data);
            }
        });
    }

    @Override
    public void createOrder(final String... strings) {
        // Keyed on orderNo like loadOrderDetails; the CreateOrderModel reply ends in
        // showOrderCreated.
        ParkOrderService.createOrder(new NetRequestParam("orderNo") {
            @Override
            public List<String> setValue() {
                ParkOrderDetailsPresenter.this.resetParamValues();
                Collections.addAll(ParkOrderDetailsPresenter.this.paramValues, strings);
                return ParkOrderDetailsPresenter.this.paramValues;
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
                    getView().showOrderCreated(data);
            }
        });
    }

    @Override
    public void createReservation(final String... strings) {
        // Goes through ParkingRequests.cancelParkAppointment rather than ParkOrderService and is
        // keyed on orderNo; its CreateOrderModel reply is shown through showReservationCreated.
        ParkingRequests.cancelParkAppointment(new NetRequestParam("orderNo") {
            @Override
            public List<String> setValue() {
                ParkOrderDetailsPresenter.this.resetParamValues();
                Collections.addAll(ParkOrderDetailsPresenter.this.paramValues, strings);
                return ParkOrderDetailsPresenter.this.paramValues;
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

            // The only path from this presenter to showReservationCreated, and it is skipped when
            // no view is attached.
            public void handleResult(RspModel<CreateOrderModel> data) {
                if (getView() != null)
                    getView().showReservationCreated(data);
            }
        });
    }
}
