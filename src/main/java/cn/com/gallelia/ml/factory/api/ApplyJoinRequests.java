/*
 * Sends one apply-join request through the shared RemoteService and reports the outcome to a
 * DataSource.Callback rather than returning it. A fresh HelpUtil subscribes to the service call,
 * and its anonymous ApiCallBack forwards either the response or a network error to the caller's
 * callback.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.base.BaseRemote;

import java.util.Map;

public class ApplyJoinRequests extends BaseRemote {

    /**
     * Returns before any response arrives. The callback is final so the anonymous ApiCallBack can
     * capture it, and the result reaches the caller only through it.
     */
    public static void applyJoin(Map<String, String> queryMap, final DataSource.Callback<RspModel<Object>> callback) {
        RemoteService service = Network.remote();
        HelpUtil<Object> helpUtil = new HelpUtil<Object>();
        helpUtil.addSubscribe(service.applyJoin(queryMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                RspModel<Object> rspModel = (RspModel<Object>) data;
                if (rspModel.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());
                } else {
                    callback.onDataLoadeSucceedCallback(rspModel);
                }
            }

            @Override
            public void onNetError(@StringRes int msgRes) {
                callback.onDataNetError(msgRes);
            }
        });
    }

}
