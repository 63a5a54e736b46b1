/*
 * Wraps five charging-related remote calls: station details, terminal list, collection, an
 * unfinished-charge-order check, and billing scheme details. Each static method uses the same
 * pattern. It gets a RemoteService from Network.remote(), calls the service method with the
 * caller's string map, and subscribes the result through a new HelpUtil with an anonymous
 * ApiCallBack. That ApiCallBack forwards a network error's resource id to the callback. On a
 * response it calls onDataTokenLoseEfficacy with the message when the code is -500, and
 * onDataLoadeSucceedCallback otherwise. The class holds no fields, so calls do not depend on one
 * another or on their order.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.BillingSchemeDetailModel;
import cn.com.gallelia.ml.common.bean.ChargingStationDetails;
import cn.com.gallelia.ml.common.bean.TerminalModel;
import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;
import java.util.Map;

/**
 * Extends BaseRemote but uses no inherited member in the code shown; every method is static.
 */
public class ChargingRequests extends BaseRemote {

    /**
     * Calls chargingStationDatils; the service method name is spelled that way and must match the
     * RemoteService declaration.
     */
    public static void getStationDetails(Map<String, String> map,
                                         final DataSource.Callback<RspModel<ChargingStationDetails>> callback) {
        RemoteService service = Network.remote();
        // The generic type given to HelpUtil, ApiCallBack and the callback must be identical; a
        // mismatch in any one of the three is a compile error.
        new HelpUtil<RspModel<ChargingStationDetails>>()
                .addSubscribe(service.chargingStationDatils(map),
                        new ApiCallBack<RspModel<ChargingStationDetails>>() {
                            @Override
                            public void onSuccess(RspModel<ChargingStationDetails> rspModel) {
                                handleResult(rspModel);
                            }

                            @Override
                            public void onNetError(@StringRes int resId) {
                                callback.onDataNetError(resId);
                            }

                            // The branch is taken on the code alone. The payload is neither
                            // checked nor unwrapped here, so a null ChargingStationDetails on a
                            // non-500 code still counts as a success.
                            public void handleResult(RspModel<ChargingStationDetails> rspModel) {
                                if (rspModel.getCode() == -500) {
                                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());    //token失效回调 错误码为 -500
                                } else {
                                    callback.onDataLoadeSucceedCallback(rspModel);
                                }
                            }
                        });
    }


    /**
     * Delivers the terminals as a List<TerminalModel> inside the response. An empty list is passed
     * on as is, with no special case.
     */
    public static void getTerminalList(Map<String, String> map,
                                         final DataSource.Callback<RspModel<List<TerminalModel>>> callback) {
        RemoteService service = Network.remote();
        new HelpUtil<RspModel<List<TerminalModel>>>()
                .addSubscribe(service.getTerminalList(map),
                        new ApiCallBack<RspModel<List<TerminalModel>>>() {
                            @Override
                            public void onSuccess(RspModel<List<TerminalModel>> rspModel) {
                                handleResult(rspModel);
                            }

                            @Override
                            public void onNetError(@StringRes int resId) {
                                callback.onDataNetError(resId);
                            }

                            public void handleResult(RspModel<List<TerminalModel>> rspModel) {
                                if (rspModel.getCode() == -500) {
                                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());    //token失效回调 错误码为 -500
                                } else {
                                    callback.onDataLoadeSucceedCallback(rspModel);
                                }
                            }
                        });
    }

    /**
     * The payload is untyped Object, so the callback can rely only on the code and message.
     * Parameter keys are left entirely to the caller's map.
     */
    public static void getCollection(Map<String, String> map,
                                         final DataSource.Callback<RspModel<Object>> callback) {
        RemoteService service = Network.remote();
        new HelpUtil<RspModel<Object>>()
                .addSubscribe(service.getCollection(map),
                        new ApiCallBack<RspModel<Object>>() {
                            @Override
                            public void onSuccess(RspModel<Object> rspModel) {
                                handleResult(rspModel);
                            }

                            @Override
                            public void onNetError(@StringRes int resId) {
                                callback.onDataNetError(resId);
                            }

                            public void handleResult(RspModel<Object> rspModel) {
                                if (rspModel.getCode() == -500) {
                                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());    //token失效回调 错误码为 -500
                                } else {
                                    callback.onDataLoadeSucceedCallback(rspModel);
                                }
                            }
                        });
    }

    /**
     * Calls verifyNoEndChargeOrder and reports the result in the same three ways as the other
     * methods. Interpreting the returned code is left to the caller.
     */
    public static void verifyNoEndChargeOrder(Map<String, String> map,
                                         final DataSource.Callback<RspModel<Object>> callback) {
        RemoteService service = Network.remote();
        new HelpUtil<RspModel<Object>>()
                .addSubscribe(service.verifyNoEndChargeOrder(map),
                        new ApiCallBack<RspModel<Object>>() {
                            @Override
                            public void onSuccess(RspModel<Object> rspModel) {
                                handleResult(rspModel);
                            }

                            @Override
                            public void onNetError(@StringRes int resId) {
                                callback.onDataNetError(resId);
                            }

                            public void handleResult(RspModel<Object> rspModel) {
                                // Example: a response with code -500 and message m produces
                                // callback.onDataTokenLoseEfficacy(m). Code 0 produces
                                // callback.onDataLoadeSucceedCallback with the full response.
                                if (rspModel.getCode() == -500) {
                                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());    //token失效回调 错误码为 -500
                                } else {
                                    callback.onDataLoadeSucceedCallback(rspModel);
                                }
                            }
                        });
    }


    /**
     * Calls getBillingSchemeDetailList on the service and delivers a
     * List<BillingSchemeDetailModel> payload.
     */
    public static void getBillingSchemeDetails(Map<String, String> map,
                                        final DataSource.Callback<RspModel<List<BillingSchemeDetailModel>>> callback) {
        RemoteService service = Network.remote();
        new HelpUtil<RspModel<List<BillingSchemeDetailModel>>>()
                .addSubscribe(service.getBillingSchemeDetailList(map),
                        new ApiCallBack<RspModel<List<BillingSchemeDetailModel>>>() {
                            @Override
                            public void onSuccess(RspModel<List<BillingSchemeDetailModel>> rspModel) {
                                handleResult(rspModel);
                            }

                            @Override
                            public void onNetError(@StringRes int resId) {
                                callback.onDataNetError(resId);
                            }

                            public void handleResult(RspModel<List<BillingSchemeDetailModel>> rspModel) {
                                // Same -500 routing as the other methods. Responses with any other
                                // code, including other errors, go to the success callback.
                                if (rspModel.getCode() == -500) {
                                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());    //token失效回调 错误码为 -500
                                } else {
                                    callback.onDataLoadeSucceedCallback(rspModel);
                                }
                            }
                        });
    }

}
