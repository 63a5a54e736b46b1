/*
 * Drives a booking screen through four independent requests: banners, a parking-reservation
 * lookup, creating an appointment and verifying an order. Each method wraps the caller's strings
 * in a parameter object keyed by fixed names and sends it through BookingRequests. It passes a
 * callback that forwards success to one dedicated view method and reports network errors and token
 * loss through the shared view methods. No state is kept between calls, and the presenter enforces
 * no order among them.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.LockBookingModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.BookingRequests;

import java.util.Collections;
import java.util.List;

public class BookingPresenter extends BasePresenter<BookingContract.View2> implements BookingContract.Presenter {
    public BookingPresenter(BookingContract.View2 view) {
        super(view);
    }

    @Override
    public void loadBanners(final String... values) {
        // Only the key type is declared; setValue still appends every string the caller gives.
        BookingRequests.loadBanners(new NetRequestParam("type") {
            @Override
            public List<String> setValue() {
                // resetParamValues runs before the caller's strings are appended. The same three
                // steps appear in every request below.
                resetParamValues();
                Collections.addAll(paramValues,values);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<List<BannerModel>>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<List<BannerModel>> data) {
                handleResult(data);
            }

            @Override
            public void onDataNetError(int errCode) {
                if (getView() != null)
                    getView().showNetError(errCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String errMsg) {
                if (getView() != null)
                    getView().onTokenExpired(errMsg);
            }

            // Each success path ends in a method like this one; with no view attached, the banner
            // result is discarded rather than queued.
            public void handleResult(RspModel<List<BannerModel>> result) {
                if (getView() != null)
                    getView().showBanners(result);
            }
        });
    }

    @Override
    public void lockBooking(final String... values) {
        // lockBooking issues loadParkingReservation with four key names, and its result reaches
        // showLockBooking.
        BookingRequests.loadParkingReservation(new NetRequestParam("parkNo","memberNo","pageNo","pageSize") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues,values);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<LockBookingModel>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<LockBookingModel> data) {
                handleResult(data);
            }

            @Override
            public void onDataNetError(int errCode) {
                if (getView() != null)
                    getView().showNetError(errCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String errMsg) {
                if (getView() != null)
                    getView().onTokenExpired(errMsg);
            }

            public void handleResult(RspModel<LockBookingModel> result) {
                if (getView() != null)
                    getView().showLockBooking(result);
            }
        });
    }

    @Override
    public void createOrder(final String... values) {
        // Here memberNo is listed before parkNo, the reverse of the key list in lockBooking.
        BookingRequests.createParkAppointment(new NetRequestParam("memberNo", "parkNo", "spaceNo", "source") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues,values);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<CreateOrderModel>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<CreateOrderModel> data) {
                handleResult(data);
            }

            @Override
            public void onDataNetError(int errCode) {
                if (getView() != null)
                    getView().showNetError(errCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String errMsg) {
                if (getView() != null)
                    getView().onTokenExpired(errMsg);
            }

            public void handleResult(RspModel<CreateOrderModel> result) {
                if (getView() != null)
                    getView().showCreateOrder(result);
            }
        });
    }

    @Override
    public void queryOrder(final String... values) {
        // queryOrder sends only memberNo to verifyOrder. It shares CreateOrderModel with
        // createOrder but delivers through showQueryOrder.
        BookingRequests.verifyOrder(new NetRequestParam("memberNo") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues,values);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<CreateOrderModel>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<CreateOrderModel> data) {
                handleResult(data);
            }

            // A network failure carries only an integer code; no result object reaches the view on
            // this path.
            @Override
            public void onDataNetError(int errCode) {
                if (getView() != null)
                    getView().showNetError(errCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String errMsg) {
                if (getView() != null)
                    getView().onTokenExpired(errMsg);
            }

            public void handleResult(RspModel<CreateOrderModel> result) {
                if (getView() != null)
                    getView().showQueryOrder(result);
            }
        });
    }
}
