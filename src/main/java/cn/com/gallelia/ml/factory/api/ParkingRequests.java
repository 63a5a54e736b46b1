/*
 * Sends three parking requests to the remote service: dropLock, immediatelyStop and
 * parkCanceAppointment. Each method gets a RemoteService from Network.remote(), calls the service
 * method with the caller's map, and subscribes through a fresh HelpUtil with an anonymous
 * ApiCallBack. That ApiCallBack forwards network errors by resource id and routes responses on
 * their code: -500 goes to the token callback with the message, and any other code goes to the
 * load-succeeded callback.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkingInfoModel;
import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.Map;

public class ParkingRequests extends BaseRemote {

    /**
     * Delivers a CreateOrderModel payload on success. Nothing here checks that the map holds the
     * fields the server needs.
     */
    public static void dropLock(Map<String, String> map,
                                final DataSource.Callback<RspModel<CreateOrderModel>> callback) {
        RemoteService service = Network.remote();
        new HelpUtil<RspModel<CreateOrderModel>>()
                .addSubscribe(service.dropLock(map),
                        new ApiCallBack<RspModel<CreateOrderModel>>() {
                            @Override
                            public void onSuccess(RspModel<CreateOrderModel> rspModel) {
                                handleResult(rspModel);
                            }

                            @Override
                            public void onNetError(@StringRes int resId) {
                                callback.onDataNetError(resId);
                            }

                            public void handleResult(RspModel<CreateOrderModel> rspModel) {
                                if (rspModel.getCode() == -500) {
                                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());    //token失效回调 错误码为 -500
                                } else {
                                    callback.onDataLoadeSucceedCallback(rspModel);
                                }
                            }
                        });
    }

    /**
     * Unlike the other two methods, its payload type is ParkingInfoModel; the routing is otherwise
     * identical.
     */
    public static void immediatelyStop(Map<String, String> map,
                                final DataSource.Callback<RspModel<ParkingInfoModel>> callback) {
        RemoteService service = Network.remote();
        new HelpUtil<RspModel<ParkingInfoModel>>()
                .addSubscribe(service.immediatelyStop(map),
                        new ApiCallBack<RspModel<ParkingInfoModel>>() {
                            @Override
                            public void onSuccess(RspModel<ParkingInfoModel> rspModel) {
                                handleResult(rspModel);
                            }

                            @Override
                            public void onNetError(@StringRes int resId) {
                                callback.onDataNetError(resId);
                            }

                            public void handleResult(RspModel<ParkingInfoModel> rspModel) {
                                if (rspModel.getCode() == -500) {
                                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());    //token失效回调 错误码为 -500
                                } else {
                                    callback.onDataLoadeSucceedCallback(rspModel);
                                }
                            }
                        });
    }

    /**
     * The public name cancelParkAppointment maps to the service method parkCanceAppointment, so
     * searching for one name will not find the other.
     */
    public static void cancelParkAppointment(Map<String, String> map,
                                final DataSource.Callback<RspModel<CreateOrderModel>> callback) {
        RemoteService service = Network.remote();
        // Shares CreateOrderModel as its payload type with dropLock, so both results can be
        // handled by the same type of callback.
        new HelpUtil<RspModel<CreateOrderModel>>()
                .addSubscribe(service.parkCanceAppointment(map),
                        new ApiCallBack<RspModel<CreateOrderModel>>() {
                            @Override
                            public void onSuccess(RspModel<CreateOrderModel> rspModel) {
                                handleResult(rspModel);
                            }

                            @Override
                            public void onNetError(@StringRes int resId) {
                                callback.onDataNetError(resId);
                            }

                            public void handleResult(RspModel<CreateOrderModel> rspModel) {
                                // Example: code -500 with message m calls
                                // callback.onDataTokenLoseEfficacy(m). Any other code, such as 0
                                // or -1, hands the full CreateOrderModel response to
                                // onDataLoadeSucceedCallback.
                                if (rspModel.getCode() == -500) {
                                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());    //token失效回调 错误码为 -500
                                } else {
                                    callback.onDataLoadeSucceedCallback(rspModel);
                                }
                            }
                        });
    }

}
