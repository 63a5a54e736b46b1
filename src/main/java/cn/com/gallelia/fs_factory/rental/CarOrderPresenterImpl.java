/*
 * Turns each car-order action into one network request and routes its reply to the matching view
 * callback. Every method follows the same path. The caller's varargs become the values of an
 * anonymous NetRequestParam built beside a fixed tag list, and getParam() produces the request
 * parameter. An anonymous DataSource.Callback then delivers success, network error or token expiry
 * back through getView(). Requests go to CarRequests, BluetoothRequests or ServiceApi, and only
 * submitReturnCheck and submitPayment inspect success() before choosing a view method. The class
 * keeps no fields, so its methods may be called in any order.
 */
package cn.com.gallelia.fs_factory.rental;

import cn.com.gallelia.fs_factory.remote.BluetoothRequests;
import cn.com.gallelia.fs_factory.remote.CarRequests;
import cn.com.gallelia.ml.common.bean.BlueToothReturnCarBean;
import cn.com.gallelia.ml.common.bean.CarStatusBean;
import cn.com.gallelia.ml.common.bean.ReturnCarBean;
import cn.com.gallelia.ml.common.bean.ServiceOrderModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.ServiceApi;

import java.util.Collections;
import java.util.List;

/**
 * Nothing is shared between requests except the view read through getView(); each call builds its
 * own parameter object and callback, and a reply is routed only by which callback instance
 * receives it.
 */
public class CarOrderPresenterImpl extends BasePresenter<CarOrderContract.CarOrderView> implements CarOrderContract.CarOrderPresenter {

    /**
     * The view is handed to BasePresenter and read back through getView() on every callback.
     */
    public CarOrderPresenterImpl(CarOrderContract.CarOrderView view) {
        super(view);
    }

    /**
     * Expects one value, the order number. It is sent through CarRequests.fetchCarStatus, and the
     * reply goes to showCarStatus, or the error code to showNetError.
     */
    @Override
    public void loadCarStatus(String... args) {
        // setValue returns the args in the order received, and nothing links a value to a name
        // except its position beside this array.
        String[] tags = {
                "orderNo"
        };
        // The anonymous subclass is used once, for getParam(); its result becomes the request
        // parameter for fetchCarStatus.
        CarRequests.fetchCarStatus(new NetRequestParam(tags) {
            @Override
            public List<String> setValue() {
                resetParamValues();
                // No count check is made: fewer or more args than tags are still all added as
                // given.
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // The cast is unchecked. At runtime only the RspModel type is verified, and a null
                // data value passes the cast and reaches showCarStatus as null.
                handleResult((RspModel<CarStatusBean>) data);
            }

            @Override
            public void onDataNetError(int code) {
                // Each view call is guarded, so a reply that arrives while getView() returns null
                // is dropped instead of throwing.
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

            // This is a helper on the anonymous callback, not an override. It forwards the whole
            // response, successful or not, without inspecting it.
            public void handleResult(RspModel<CarStatusBean> result) {
                if (getView() != null) {
                    getView().showCarStatus(result);
                }
            }
        });
    }

    /**
     * Expects the order number, then the car position. Unlike loadCarStatus, a network error here
     * is reported as onCarCommandSent(0), so the view receives no error code.
     */
    @Override
    public void returnCar(String... args) {
        String[] tags = {
                "orderNo", "carPosition"
        };
        CarRequests.returnCar(new NetRequestParam(tags) {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                handleResult((RspModel<ReturnCarBean>) data);
            }

            @Override
            public void onDataNetError(int code) {
                if (getView() != null) {
                    getView().onCarCommandSent(0);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) {
                    getView().onTokenExpired(msg);
                }
            }

            public void handleResult(RspModel<ReturnCarBean> result) {
                if (getView() != null) {
                    getView().showReturnCarResult(result);
                }
            }
        });
    }

    /**
     * Sends five values under the tags on, mn, ds, ts and si through CarRequests.unlockCar. The
     * outcome is then split: a reply whose success() is true goes to showSubmitSuccess, and
     * anything else goes to showSubmitFailure.
     */
    @Override
    public void submitReturnCheck(String... args) {
        String[] tags = {
                "on", "mn", "ds", "ts", "si"
        };
        CarRequests.unlockCar(new NetRequestParam(tags) {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                handleResult((RspModel<Object>) data);
            }

            @Override
            public void onDataNetError(int code) {
                if (getView() != null) {
                    // As in returnCar, a network error becomes onCarCommandSent(0) rather than
                    // showNetError.
                    getView().onCarCommandSent(0);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) {
                    getView().onTokenExpired(msg);
                }
            }

            public void handleResult(RspModel<Object> result) {
                if (getView() != null) {
                    // A null reply is passed to showSubmitFailure as null, so that one handler
                    // receives both rejected and missing responses.
                    if (result != null) {
                        if (result.success()) {
                            getView().showSubmitSuccess(result);
                        } else {
                            getView().showSubmitFailure(result);
                        }
                    } else {
                        getView().showSubmitFailure(result);
                    }
                }
            }
        });
    }

    /**
     * Uses the same five tags as submitReturnCheck but sends them through CarRequests.lockCar,
     * with the outcome split between showPaymentSuccess and showPaymentFailure.
     */
    @Override
    public void submitPayment(String... args) {
        String[] tags = {
                "on", "mn", "ds", "ts", "si"
        };
        CarRequests.lockCar(new NetRequestParam(tags) {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                handleResult((RspModel<Object>) data);
            }

            @Override
            public void onDataNetError(int code) {
                if (getView() != null) {
                    getView().onCarCommandSent(0);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) {
                    getView().onTokenExpired(msg);
                }
            }

            public void handleResult(RspModel<Object> result) {
                if (getView() != null) {
                    // A null reply falls through to showPaymentFailure(null), the same as an
                    // unsuccessful one.
                    if (result != null) {
                        if (result.success()) {
                            getView().showPaymentSuccess(result);
                        } else {
                            getView().showPaymentFailure(result);
                        }
                    } else {
                        getView().showPaymentFailure(result);
                    }
                }
            }
        });
    }

    /**
     * Posts a twenty-field car status snapshot through BluetoothRequests.updateBluetoothData. The
     * reply goes to showCarStatusUpdate, which is separate from the showCarStatus path that
     * loadCarStatus uses.
     */
    @Override
    public void uploadCarStatus(String... args) {
        // Positions matter here as everywhere else: the plate number sits first and
        // carStatusBlueTooth last, so the caller's twenty args are lined up against these names by
        // order alone.
        String[] tags = {
                "carPlateNo",
                "deviceNo",
                "nowDate",
                "carStatus",
                "carDoorStatus",
                "gears",
                "speed",
                "mileage",
                "auxBatteryVoltage",
                "voltage",
                "electricity",
                "power",
                "rangeMileage",
                "chargeState",
                "networkSignalValue",
                "positionStatus",
                "satelliteNum",
                "longitude",
                "latitude",
                "carStatusBlueTooth"
        };

        BluetoothRequests.updateBluetoothData(new NetRequestParam(tags) {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                handleResult((RspModel<CarStatusBean>) data);
            }

            @Override
            public void onDataNetError(int code) {
                // Unlike the car-command methods above, this request and the ones below report
                // network errors with their code through showNetError.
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

            public void handleResult(RspModel<CarStatusBean> result) {
                if (getView() != null) {
                    getView().showCarStatusUpdate(result);
                }
            }
        });
    }

    /**
     * Expects the order number, then the member number. They are sent through
     * BluetoothRequests.returnCarFeedback, and the reply goes unfiltered to
     * showBluetoothReturnResult.
     */
    @Override
    public void returnCarByBluetooth(String... args) {
        String[] tags = {
                "orderNo",
                "memberNo"
        };

        BluetoothRequests.returnCarFeedback(new NetRequestParam(tags) {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                handleResult((RspModel<BlueToothReturnCarBean>) data);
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

            public void handleResult(RspModel<BlueToothReturnCarBean> result) {
                if (getView() != null) {
                    getView().showBluetoothReturnResult(result);
                }
            }
        });
    }

    /**
     * Builds ten values and sends them through ServiceApi.queryServiceOrder. The reply, typed as a
     * single ServiceOrderModel, goes to showServiceOrder.
     */
    @Override
    public void createServiceOrder(String... args) {
        // The tag strings, including actualTakeLoacton as spelled, are passed unchanged to
        // NetRequestParam.
        String[] tags = {
                "memberNo",
                "carNo",
                "orderType",
                "orderAmount",
                "distance",
                "actualTakeLoacton",
                "lat",
                "lon",
                "orderSource",
                "parkNo"
        };
        ServiceApi.queryServiceOrder(new NetRequestParam(tags) {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                handleResult((RspModel<ServiceOrderModel>) data);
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

            public void handleResult(RspModel<ServiceOrderModel> result) {
                if (getView() != null) {
                    getView().showServiceOrder(result);
                }
            }
        });
    }
}
