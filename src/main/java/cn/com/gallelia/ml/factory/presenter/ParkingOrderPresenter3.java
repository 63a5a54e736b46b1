/*
 * Drives the StopCarView of ParkingOrderContract2 through three ParkingRequests calls:
 * loadParkingInfo goes to immediatelyStop, createOrder to dropLock, and submitOrder to
 * cancelParkAppointment. Each builds its request from varargs with an anonymous NetRequestParam,
 * whose setValue clears paramValues and appends args in call order. Each then answers through an
 * anonymous DataSource.Callback. Successful payloads are cast to ParkingInfoModel or
 * CreateOrderModel responses and handed to showParkingInfo, showCreatedOrder or
 * showSubmittedOrder. Network errors and expired tokens go to showNetError and onTokenExpired.
 * Every callback checks getView() for null before touching the view.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkingInfoModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.ParkingRequests;

import java.util.Collections;
import java.util.List;

public class ParkingOrderPresenter3 extends BasePresenter<ParkingOrderContract2.StopCarView> implements ParkingOrderContract2.StopCarPresenter {
    public ParkingOrderPresenter3(ParkingOrderContract2.StopCarView view) {
        super(view);
    }

    @Override
    public void loadParkingInfo(final String... args) {
        // The values are memberNo then parkNo. The reply is read as an RspModel of
        // ParkingInfoModel, so immediatelyStop must deliver that type for the cast in
        // onDataLoadeSucceedCallback to hold.
        ParkingRequests.immediatelyStop(new NetRequestParam("memberNo", "parkNo") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            // onResult has no @Override; it exists so the cast payload reaches showParkingInfo
            // with its type known.
            public void onResult(RspModel<ParkingInfoModel> model) {
                if (getView() != null) {
                    getView().showParkingInfo(model);
                }

            }

            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                onResult((RspModel<ParkingInfoModel>) data);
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
    public void createOrder(final String... args) {
        // Six values in this order: memberNo, spaceNo, parkNo, source, lon, lat. Here lon precedes
        // lat, unlike the lat, lon order that ServicePresenterImpl uses for service cars.
        ParkingRequests.dropLock(new NetRequestParam("memberNo", "spaceNo", "parkNo", "source", "lon", "lat") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            public void onResult(RspModel<CreateOrderModel> model) {
                if (getView() != null) {
                    getView().showCreatedOrder(model);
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
    public void submitOrder(final String... args) {
        // Only orderNo is named. The reply shares the CreateOrderModel type with createOrder but
        // is routed to showSubmittedOrder, so the view gets each result on its own method.
        ParkingRequests.cancelParkAppointment(new NetRequestParam("orderNo") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            public void onResult(RspModel<CreateOrderModel> model) {
                if (getView() != null) {
                    getView().showSubmittedOrder(model);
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
