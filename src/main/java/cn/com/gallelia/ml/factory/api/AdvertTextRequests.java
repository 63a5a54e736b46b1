/*
 * Fetches text details from the remote service and delivers the outcome through a caller-supplied
 * callback instead of a return value. Each public method takes its request parameters as a string
 * map and obtains a RemoteService from Network.remote(). It then registers the matching service
 * call with a fresh HelpUtil, together with an anonymous ApiCallBack. That ApiCallBack passes a
 * network failure's string resource id on unchanged. A received response is split on its code:
 * -500 goes to the token callback with the server message, and any other code goes to the
 * load-succeeded callback.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.AdvertTextDetails;
import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.Map;

public class AdvertTextRequests extends BaseRemote {

    /**
     * Returns nothing; the result arrives later through callback. The map goes straight into
     * WebViewTextDetails and is neither read nor changed here, so the caller supplies every
     * request parameter.
     */
    public static void getAdvertWebViewText(Map<String, String> map,
                                            final DataSource.Callback<RspModel<AdvertTextDetails>> callback) {
        RemoteService service = Network.remote();
        // callback is declared final so that the anonymous ApiCallBack below can capture it.
        new HelpUtil<RspModel<AdvertTextDetails>>()
                .addSubscribe(service.WebViewTextDetails(map),
                        new ApiCallBack<RspModel<AdvertTextDetails>>() {
                            @Override
                            public void onSuccess(RspModel<AdvertTextDetails> rspModel) {
                                handleResult(rspModel);
                            }

                            @Override
                            public void onNetError(@StringRes int resId) {
                                callback.onDataNetError(resId);
                            }

                            public void handleResult(RspModel<AdvertTextDetails> rspModel) {
                                // Only the exact code -500 is treated specially. A response with
                                // code 0, or with any other failure code such as -1, still reaches
                                // onDataLoadeSucceedCallback, so the caller must check getCode()
                                // itself.
                                if (rspModel.getCode() == -500) {
                                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());    //token失效回调 错误码为 -500
                                } else {
                                    callback.onDataLoadeSucceedCallback(rspModel);
                                }
                            }
                        });
    }

    /**
     * Same flow as getAdvertWebViewText, except that the service call used is ServiceTextDetails.
     */
    public static void getServiceText(Map<String, String> map,
                                      final DataSource.Callback<RspModel<AdvertTextDetails>> callback) {
        RemoteService service = Network.remote();
        new HelpUtil<RspModel<AdvertTextDetails>>()
                .addSubscribe(service.ServiceTextDetails(map),
                        new ApiCallBack<RspModel<AdvertTextDetails>>() {
                            @Override
                            public void onSuccess(RspModel<AdvertTextDetails> rspModel) {
                                handleResult(rspModel);
                            }

                            @Override
                            public void onNetError(@StringRes int resId) {
                                callback.onDataNetError(resId);
                            }

                            public void handleResult(RspModel<AdvertTextDetails> rspModel) {
                                if (rspModel.getCode() == -500) {
                                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());    //token失效回调 错误码为 -500
                                } else {
                                    callback.onDataLoadeSucceedCallback(rspModel);
                                }
                            }
                        });
    }

}
