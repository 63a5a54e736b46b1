/*
 * Sends one stopReporting request built from the caller's map and reports the outcome through a
 * DataSource.Callback. It uses a Network.remote() service, HelpUtil.addSubscribe and an anonymous
 * ApiCallBack.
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

public class ReportingApi extends BaseRemote {

    public static void requestStopReporting(Map<String, String> map, final DataSource.Callback<RspModel<Object>> callback) {
        RemoteService remote = Network.remote();
        // The payload is typed only as Object, so the callback receives it without any model type.
        new HelpUtil<>().addSubscribe(remote.stopReporting(map), new ApiCallBack<RspModel<Object>>() {
            @Override
            public void onSuccess(RspModel<Object> data) {
                handleResponse(data);
            }

            // Code -500 sends only the message to onDataTokenLoseEfficacy. Any other code passes
            // the full reply on as a success, and a network failure passes only a resource id.
            public void handleResponse(RspModel<Object> data) {
                if (data.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(data.getMsg());
                }else{
                    callback.onDataLoadeSucceedCallback(data);
                }
            }

            @Override
            public void onNetError(@StringRes int stringRes) {
                callback.onDataNetError(stringRes);
            }
        });
    }
}
