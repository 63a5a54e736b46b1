/*
 * Backs the charging and parking screens through five public methods. Each one builds a
 * NetRequestParam from its varargs, hands getParam() to ChargingStationApi or BookingRequests, and
 * answers through an anonymous DataSource.Callback. A successful load is cast to the response type
 * that the matching View2 method expects and delivered there. Network errors and expired tokens go
 * to the shared showNetError and onTokenExpired. Every callback checks getView() for null first,
 * so a reply that finds no view attached is dropped rather than delivered.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.ChargingStationListModel;
import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkingListModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.BookingRequests;
import cn.com.gallelia.ml.factory.api.ChargingStationApi;

import java.util.Collections;
import java.util.List;

public class ChargingStationPresenter extends BasePresenter<ChargingParkingContract.View2> implements ChargingParkingContract.Presenter {

    public ChargingStationPresenter(ChargingParkingContract.View2 view) {
        super(view);
    }

    @Override
    public void getChargingStations(final String... args) {
        // The search sends name, longitude, latitude, pageNo and pageSize in that order, and args
        // must follow it. For example, ("Station A", "116.3", "39.9", "1", "10") asks for the
        // first page of ten.
        ChargingStationApi.querySearchInfo(new NetRequestParam("chargingStationName", "longitude", "latitude", "pageNo",
                "pageSize") {
            @Override
            public List<String> setValue() {
                // Clearing first keeps values from any earlier setValue call on this object out of
                // the list, which then holds exactly args in call order.
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            // onResult carries no @Override and in this code is reached only from
            // onDataLoadeSucceedCallback. It gives the cast payload a typed path to the view.
            public void onResult(RspModel<List<ChargingStationListModel>> model) {
                if (getView() != null) {
                    getView().showChargingStations(model);
                }
            }

            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // The unchecked cast relies on querySearchInfo delivering an RspModel whose data
                // is a list of ChargingStationListModel. Because generics are erased, a wrong
                // element type shows up only when the view reads an element.
                onResult((RspModel<List<ChargingStationListModel>>) data);
            }

            @Override
            public void onDataNetError(int code) {
                if (getView() != null) {
                    getView().showNetError(code);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) {
                    getView().onTokenExpired(msg);
                }
            }
        });
    }


    @Override
    public void getFavoriteChargingStations(final String... args) {
        // Favorites are queried per member: memberNo comes first, then paging, then position. This
        // order differs from the search above, so a caller cannot reuse the search's args array
        // here.
        ChargingStationApi.queryCollection(new NetRequestParam("memberNo", "pageNo", "pageSize", "longitude", "latitude") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            public void onResult(RspModel<List<ChargingStationListModel>> model) {
                if (getView() != null) {
                    getView().showFavoriteChargingStations(model);
                }
            }

            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                onResult((RspModel<List<ChargingStationListModel>>) data);

            }

            @Override
            public void onDataNetError(int code) {
                if (getView() != null) {
                    getView().showNetError(code);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) {
                    getView().onTokenExpired(msg);
                }
            }
        });
    }

    @Override
    public void getParkingList(String... args) {
        // Parking lookups take seven values ending with type and memberNo. args is not declared
        // final, but it is effectively final, which is what Java 8 requires for the anonymous
        // class to read it.
        ChargingStationApi.queryParkingList(new NetRequestParam("parkName", "longitude", "latitude", "pageNo", "pageSize",
                "type", "memberNo") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            public void onResult(RspModel<List<ParkingListModel>> model) {
                if (getView() != null) {
                    getView().showParkingList(model);
                }
            }

            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                onResult((RspModel<List<ParkingListModel>>) data);
            }

            @Override
            public void onDataNetError(int code) {
                if (getView() != null) {
                    getView().showNetError(code);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) {
                    getView().onTokenExpired(msg);
                }
            }
        });
    }

    @Override
    public void createChargingOrder(final String... args) {
        // Only memberNo is named, but setValue appends every arg, so extra values still land in
        // paramValues. The reply is read as a CreateOrderModel and shown through
        // showChargingOrder.
        BookingRequests.verifyOrder(new NetRequestParam("memberNo") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            public void onResult(RspModel<CreateOrderModel> model) {
                if (getView() != null) {
                    getView().showChargingOrder(model);
                }
            }

            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                onResult((RspModel<CreateOrderModel>) data);
            }

            @Override
            public void onDataNetError(int code) {
                if (getView() != null) {
                    getView().showNetError(code);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) {
                    getView().onTokenExpired(msg);
                }
            }
        });
    }

    @Override
    public void createParkingOrder(final String... args) {
        // A parking order names memberNo, parkNo and source and goes to
        // BookingRequests.requestAppointmentBrake. Its reply has the same CreateOrderModel type as
        // the charging order but is routed to showParkingOrder, so the view receives the two on
        // separate methods.
        BookingRequests.requestAppointmentBrake(new NetRequestParam("memberNo", "parkNo", "source") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            public void onResult(RspModel<CreateOrderModel> model) {
                if (getView() != null) {
                    getView().showParkingOrder(model);
                }
            }

            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                onResult((RspModel<CreateOrderModel>) data);
            }

            @Override
            public void onDataNetError(int code) {
                if (getView() != null) {
                    getView().showNetError(code);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) {
                    getView().onTokenExpired(msg);
                }
            }
        });
    }
}
