/*
 * Sends banner, car-favourite and order verify/delete requests to the remote service and reports
 * each outcome through a DataSource.Callback. Each of the three static methods builds a
 * RemoteService with Network.remote(). It passes the service call built from the caller's map,
 * plus an anonymous ApiCallBack, to a new HelpUtil's addSubscribe. Within each ApiCallBack,
 * onNetError forwards the resource id, and onSuccess hands the response to handleResult.
 * handleResult routes code -500 to onDataTokenLoseEfficacy and every other code to
 * onDataLoadeSucceedCallback. Each method keeps no state between calls, so the methods may be
 * called in any order.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.AddCarsSuccessModel;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;
import java.util.Map;

public class CarBannerRequests extends BaseRemote {

    /**
     * Asynchronous: the list of BannerModel arrives inside the RspModel passed to cb. The method
     * itself returns nothing. An empty or null payload is not checked here and is forwarded as
     * received.
     */
    public static void getCarBannerList(Map<String, String> map, final DataSource.Callback<RspModel<List<BannerModel>>> cb) {
        RemoteService service = Network.remote();

        // A new HelpUtil is created for every call, so no subscription object is shared between
        // requests.
        new HelpUtil<RspModel<List<BannerModel>>>()
                .addSubscribe(service.getCarBannerList(map),
                        new ApiCallBack<RspModel<List<BannerModel>>>() {
                            @Override
                            public void onSuccess(RspModel<List<BannerModel>> rspModel) {
                                handleResult(rspModel);
                            }

                            @Override
                            public void onNetError(@StringRes int resId) {
                                cb.onDataNetError(resId);
                            }

                            // Called from onSuccess. It reads getCode() without a null check, so
                            // it relies on the response object being non-null.
                            public void handleResult(RspModel<List<BannerModel>> rspModel) {
                                // Example: code -500 with message m calls
                                // cb.onDataTokenLoseEfficacy(m) and nothing else. Code 200 or -1
                                // both call cb.onDataLoadeSucceedCallback with the whole response,
                                // leaving the caller to interpret the code.
                                if (rspModel.getCode() == -500) {
                                    cb.onDataTokenLoseEfficacy(rspModel.getMsg());    //token失效回调 错误码为 -500
                                } else {
                                    cb.onDataLoadeSucceedCallback(rspModel);
                                }
                            }
                        });
    }

    /**
     * Uses getSubmitCarLove on the service. The payload type is AddCarsSuccessModel, but the
     * routing matches getCarBannerList exactly.
     */
    public static void submitCarLove(Map<String, String> map,
                                     final DataSource.Callback<RspModel<AddCarsSuccessModel>> cb) {
        RemoteService service = Network.remote();

        new HelpUtil<RspModel<AddCarsSuccessModel>>()
                .addSubscribe(service.getSubmitCarLove(map),
                        new ApiCallBack<RspModel<AddCarsSuccessModel>>() {
                            @Override
                            public void onSuccess(RspModel<AddCarsSuccessModel> rspModel) {
                                handleResult(rspModel);
                            }

                            @Override
                            public void onNetError(@StringRes int resId) {
                                cb.onDataNetError(resId);
                            }

                            public void handleResult(RspModel<AddCarsSuccessModel> rspModel) {
                                if (rspModel.getCode() == -500) {
                                    cb.onDataTokenLoseEfficacy(rspModel.getMsg());    //token失效回调 错误码为 -500
                                } else {
                                    cb.onDataLoadeSucceedCallback(rspModel);
                                }
                            }
                        });
    }

    /**
     * The response payload is typed Object, so the caller gets no typed data. Usually only the
     * code and message matter to it.
     */
    public static void verifyOrderOrDelete(Map<String, String> map,
                                           final DataSource.Callback<RspModel<Object>> cb) {
        RemoteService service = Network.remote();

        new HelpUtil<RspModel<Object>>()
                .addSubscribe(service.verifyOrderOrDelete(map),
                        new ApiCallBack<RspModel<Object>>() {
                            @Override
                            public void onSuccess(RspModel<Object> rspModel) {
                                handleResult(rspModel);
                            }

                            @Override
                            public void onNetError(@StringRes int resId) {
                                cb.onDataNetError(resId);
                            }

                            public void handleResult(RspModel<Object> rspModel) {
                                // This is the same -500 test as in the other methods. Changing the
                                // token code means editing every copy of this check.
                                if (rspModel.getCode() == -500) {
                                    cb.onDataTokenLoseEfficacy(rspModel.getMsg());    //token失效回调 错误码为 -500
                                } else {
                                    cb.onDataLoadeSucceedCallback(rspModel);
                                }
                            }
                        });
    }
}
