/*
 * Uploads a car photo by passing the caller's parameter map to the remote uploadCarPhoto call
 * through a new HelpUtil subscription. The outcome goes to the supplied callback: a network
 * failure by resource id, code -500 as the token callback, and any other response as
 * load-succeeded.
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

public class CarPhotoUploadRequests extends BaseRemote {

    /**
     * The photo data travels only inside the string map, so any encoding of the image must already
     * be done by the caller.
     */
    public static void uploadCarPhoto(Map<String, String> map,
                                      final DataSource.Callback<RspModel<Object>> callback) {
        RemoteService service = Network.remote();

        new HelpUtil<RspModel<Object>>()
                .addSubscribe(service.uploadCarPhoto(map),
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
                                // An untyped RspModel<Object> is forwarded whole, so the caller
                                // reads both the code and the message from it.
                                if (rspModel.getCode() == -500) {
                                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());    //token失效回调 错误码为 -500
                                } else {
                                    callback.onDataLoadeSucceedCallback(rspModel);
                                }
                            }
                        });
    }
}
