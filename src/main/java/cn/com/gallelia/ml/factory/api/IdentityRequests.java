/*
 * Sends identity-related requests to the remote service: member review lookup, an ID check, a
 * getZhimaUrl request and two OCR calls. Each method gets a RemoteService from Network.remote(),
 * passes the caller's map to the matching service method, and subscribes it through a new HelpUtil
 * with an anonymous ApiCallBack. Network errors go to onDataNetError by resource id. Responses
 * with code -500 go to onDataTokenLoseEfficacy with the message, and all others go to
 * onDataLoadeSucceedCallback. The last three methods use the raw RspModel type, so their payloads
 * reach the caller untyped and need a cast.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.CheckIdBean;
import cn.com.gallelia.ml.common.bean.searchMemberCensor;
import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.Map;

public class IdentityRequests extends BaseRemote {

    /**
     * Delivers a searchMemberCensor payload. The class name is lowercase as declared and must be
     * used exactly as written.
     */
    public static void getMemberCensor(Map<String, String> map,
                                       final DataSource.Callback<RspModel<searchMemberCensor>> callback) {
        RemoteService service = Network.remote();
        new HelpUtil<RspModel<searchMemberCensor>>()
                .addSubscribe(service.getMemberCensor(map),
                        new ApiCallBack<RspModel<searchMemberCensor>>() {
                            @Override
                            public void onSuccess(RspModel<searchMemberCensor> rspModel) {
                                handleResult(rspModel);
                            }

                            @Override
                            public void onNetError(@StringRes int resId) {
                                callback.onDataNetError(resId);
                            }

                            public void handleResult(RspModel<searchMemberCensor> rspModel) {
                                if (rspModel.getCode() == -500) {
                                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());    //token失效回调 错误码为 -500
                                } else {
                                    callback.onDataLoadeSucceedCallback(rspModel);
                                }
                            }
                        });
    }

    /**
     * Same flow, calling checkId with a CheckIdBean payload. The map holds whatever fields the
     * server expects; none are added here.
     */
    public static void checkId(Map<String, String> map,
                               final DataSource.Callback<RspModel<CheckIdBean>> callback){
        RemoteService service = Network.remote();
        new HelpUtil<RspModel<CheckIdBean>>()
                .addSubscribe(service.checkId(map),
                        new ApiCallBack<RspModel<CheckIdBean>>() {

                            @Override
                            public void onSuccess(RspModel<CheckIdBean> rspModel) {
                                handleResult(rspModel);
                            }

                            @Override
                            public void onNetError(@StringRes int resId) {
                                callback.onDataNetError(resId);
                            }

                            public void handleResult(RspModel<CheckIdBean> rspModel) {
                                if (rspModel.getCode() == -500) {
                                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());    //token失效回调 错误码为 -500
                                } else {
                                    callback.onDataLoadeSucceedCallback(rspModel);
                                }
                            }
                        });
    }

    /**
     * Uses the raw RspModel, so getData() on the result gives an untyped value. The compiler
     * cannot check what the caller casts it to.
     */
    public static void getZhimaUrl(Map<String, String> map,
                               final DataSource.Callback<RspModel> callback){
        RemoteService service = Network.remote();
        // With a raw type argument, HelpUtil and ApiCallBack lose generic checking, and the
        // compiler reports unchecked warnings instead of errors.
        new HelpUtil<RspModel>()
                .addSubscribe(service.getZhimaUrl(map),
                        new ApiCallBack<RspModel>() {

                            @Override
                            public void onSuccess(RspModel rspModel) {
                                handleResult(rspModel);
                            }

                            @Override
                            public void onNetError(@StringRes int resId) {
                                callback.onDataNetError(resId);
                            }

                            // The code and message are read through the raw type. Routing is the
                            // same as in the typed methods: -500 goes to the token callback,
                            // everything else to success.
                            public void handleResult(RspModel rspModel) {
                                if (rspModel.getCode() == -500) {
                                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());    //token失效回调 错误码为 -500
                                } else {
                                    callback.onDataLoadeSucceedCallback(rspModel);
                                }
                            }
                        });
    }

    /**
     * Calls ocrId on the service; the recognition result comes back as an untyped payload in the
     * raw RspModel.
     */
    public static void recognizeId(Map<String, String> map,
                               final DataSource.Callback<RspModel> callback){
        RemoteService service = Network.remote();
        new HelpUtil<RspModel>()
                .addSubscribe(service.ocrId(map),
                        new ApiCallBack<RspModel>() {

                            @Override
                            public void onSuccess(RspModel rspModel) {
                                handleResult(rspModel);
                            }

                            @Override
                            public void onNetError(@StringRes int resId) {
                                callback.onDataNetError(resId);
                            }

                            public void handleResult(RspModel rspModel) {
                                if (rspModel.getCode() == -500) {
                                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());    //token失效回调 错误码为 -500
                                } else {
                                    callback.onDataLoadeSucceedCallback(rspModel);
                                }
                            }
                        });
    }

    /**
     * Calls ocrDriving with the same raw-type handling as recognizeId.
     */
    public static void recognizeDriving(Map<String, String> map,
                                   final DataSource.Callback<RspModel> callback){
        RemoteService service = Network.remote();
        new HelpUtil<RspModel>()
                .addSubscribe(service.ocrDriving(map),
                        new ApiCallBack<RspModel>() {

                            @Override
                            public void onSuccess(RspModel rspModel) {
                                handleResult(rspModel);
                            }

                            @Override
                            public void onNetError(@StringRes int resId) {
                                callback.onDataNetError(resId);
                            }

                            public void handleResult(RspModel rspModel) {
                                // A response with code -500 is never passed to
                                // onDataLoadeSucceedCallback, so only its message reaches the
                                // caller.
                                if (rspModel.getCode() == -500) {
                                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());    //token失效回调 错误码为 -500
                                } else {
                                    callback.onDataLoadeSucceedCallback(rspModel);
                                }
                            }
                        });
    }
}
