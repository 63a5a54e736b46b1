/*
 * Implements ParkingSearchContract. It loads a paged, location-filtered parking list and a
 * resource record through ParkingService, and submits two booking requests through
 * BookingRequests. Each method builds an anonymous NetRequestParam that names its keys, whose
 * setValue clears the presenter's shared paramValues list and fills it with the caller's strings.
 * It passes getParam() to the request together with a DataSource.Callback. Replies reach
 * showParkingList, showResource, showOrderCreated or showReservationCreated, while network errors
 * and expired tokens go to showNetError and onTokenExpired, each guarded by a null check on
 * getView().
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkingListModel;
import cn.com.gallelia.ml.common.bean.ResourceModel;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.factory.api.BookingRequests;
import cn.com.gallelia.ml.factory.api.ParkingService;

import java.util.Collections;
import java.util.List;

public class ParkingListPresenter extends BasePresenter<ParkingSearchContract.View2> implements ParkingSearchContract.Presenter {
    public ParkingListPresenter(ParkingSearchContract.View2 view2) {
        super(view2);
    }

    @Override
    public void loadParkingList(final String... strings) {
        // Six keys are named and the strings are appended in the order given, so a call such as
        // loadParkingList(lng, lat, cityId, labels, "1", "20") produces a six-entry paramValues
        // list in that same order.
        ParkingService.loadParkingList(new NetRequestParam("longitude", "latitude", "cityId", "labelList", "pageNo", "pageSize") {
            @Override
            public List<String> setValue() {
                // paramValues is shared by all four methods of this presenter, so this reset is
                // what keeps a prior request's values, such as the parking list's six entries, out
                // of a later call.
                ParkingListPresenter.this.resetParamValues();
                Collections.addAll(ParkingListPresenter.this.paramValues, strings);
                return ParkingListPresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<List<ParkingListModel>>>() {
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

            public void handleResult(RspModel<List<ParkingListModel>> data) {
                if (getView() != null)
                    getView().showParkingList(data);
            }
        });
    }

    @Override
    public void loadResource(final String... strings) {
        // Built with no key names at all, unlike the other requests; whatever strings the caller
        // passes still end up in paramValues.
        ParkingService.loadResource(new NetRequestParam() {
            @Override
            public List<String> setValue() {
                ParkingListPresenter.this.resetParamValues();
                Collections.addAll(ParkingListPresenter.this.paramValues, strings);
                return ParkingListPresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<ResourceModel>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel data) {
                // The raw RspModel is passed on by unchecked conversion, so the ResourceModel type
                // is assumed, not checked.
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

            public void handleResult(RspModel<ResourceModel> data) {
                if (getView() != null)
                    getView().showResource(data);
            }
        });
    }

    @Override
    public void createOrder(final String... strings) {
        // Keyed only on memberNo and sent to BookingRequests.verifyOrder; the reply is shown
        // through showOrderCreated.
        BookingRequests.verifyOrder(new NetRequestParam("memberNo") {
            @Override
            public List<String> setValue() {
                ParkingListPresenter.this.resetParamValues();
                Collections.addAll(ParkingListPresenter.this.paramValues, strings);
                return ParkingListPresenter.this.paramValues;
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
        // Three keys are named (memberNo, parkNo and source); for example createReservation("M1",
        // "P9", "app") appends those three strings in that order.
        BookingRequests.requestAppointmentBrake(new NetRequestParam("memberNo", "parkNo", "source") {
            @Override
            public List<String> setValue() {
                ParkingListPresenter.this.resetParamValues();
                Collections.addAll(ParkingListPresenter.this.paramValues, strings);
                return ParkingListPresenter.this.paramValues;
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

            // Skipped if getView() is null; otherwise the CreateOrderModel reply goes to
            // showReservationCreated.
            public void handleResult(RspModel<CreateOrderModel> data) {
                if (getView() != null)
                    getView().showReservationCreated(data);
            }
        });
    }
}
