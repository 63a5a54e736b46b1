/*
 * Uploads license and head-photo data by passing the caller's string map to the matching remote
 * service call through a new HelpUtil subscription. An anonymous ApiCallBack reports network
 * failures by resource id. It sends responses with code -500 to the token callback and all other
 * responses, whatever their code, to the load-succeeded callback. Both methods return
 * RspModel<Object>, so the caller uses only the code and message.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.Map;

public class UploadRequests extends BaseRemote {

    /**
     * Returns nothing. The upload data must already be encoded as strings in the map, because that
     * map is the only input.
     */
    public static void uploadLicense(Map<String, String> map, final DataSource.Callback<RspModel<Object>> cb) {
        RemoteService service = Network.remote();

        new HelpUtil<RspModel<Object>>()
                .addSubscribe(service.uploadLicense(map),
                        new ApiCallBack<RspModel<Object>>() {
                            // The parameter is named subRspModel here but is the same response
                            // object that handleResult receives.
                            @Override
                            public void onSuccess(RspModel<Object> subRspModel) {
                                handleResult(subRspModel);
                            }

                            @Override
                            public void onNetError(@StringRes int resId) {
                                cb.onDataNetError(resId);
                            }

                            public void handleResult(RspModel<Object> rspModel) {
                                if (rspModel.getCode() == -500) {
                                    cb.onDataTokenLoseEfficacy(rspModel.getMsg());    //token失效回调 错误码为 -500
                                } else {
                                    cb.onDataLoadeSucceedCallback(rspModel);
                                }
                            }
                        });
    }

    /**
     * Same flow as uploadLicense, calling uploadHeadPhoto on the service.
     */
    public static void uploadHeadPhoto(Map<String, String> map, final DataSource.Callback<RspModel<Object>> cb) {
        RemoteService service = Network.remote();

        new HelpUtil<RspModel<Object>>()
                .addSubscribe(service.uploadHeadPhoto(map),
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
                                // The payload is not inspected; only the code decides between
                                // onDataTokenLoseEfficacy and onDataLoadeSucceedCallback.
                                if (rspModel.getCode() == -500) {
                                    cb.onDataTokenLoseEfficacy(rspModel.getMsg());    //token失效回调 错误码为 -500
                                } else {
                                    cb.onDataLoadeSucceedCallback(rspModel);
                                }
                            }
                        });
    }

}
