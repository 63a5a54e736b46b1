/*
 * Fetches the details of a service order and cancels one, each through a static method that calls
 * a RemoteService endpoint with the caller's map and subscribes via HelpUtil. Replies with code
 * -500 go to onDataTokenLoseEfficacy, other replies to onDataLoadeSucceedCallback, and network
 * failures to onDataNetError.
 */
package cn.com.gallelia.fs_factory.remote;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.ServiceOrderDetailsModel;
import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.Map;

public class ServiceOrderDetailRequests extends BaseRemote {

    /**
     * 获取工单详情
     */
    public static void getServiceOrderDetails(Map<String,String> params, DataSource.Callback<RspModel<ServiceOrderDetailsModel>> callback){
        RemoteService service = Network.remote();
        // The ServiceOrderDetailsModel reply is forwarded whole; none of its fields are read here.
        new HelpUtil<RspModel<ServiceOrderDetailsModel>>().addSubscribe(service.getServiceOrderDetails(params),new ApiCallBack<RspModel<ServiceOrderDetailsModel>>() {

            @Override
            public void onSuccess(RspModel<ServiceOrderDetailsModel> modle) {
                handleResult(modle);
            }

            void handleResult(RspModel<ServiceOrderDetailsModel> model) {
                if (model.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(model.getMsg());
                } else {
                    callback.onDataLoadeSucceedCallback(model);
                }
            }

            @Override
            public void onNetError(@StringRes int messageId) {
                callback.onDataNetError(messageId);
            }
        });
    }

    /**
     * 服务人员取消订单接口
     */
    public static void cancelServiceOrder(Map<String,String> params, DataSource.Callback<RspModel<Object>> callback){
        RemoteService service = Network.remote();
        // Cancellation replies carry an Object payload, so the caller judges the outcome from the
        // reply's code and message.
        new HelpUtil<RspModel<Object>>().addSubscribe(service.cancelServiceOrder(params),new ApiCallBack<RspModel<Object>>() {

            @Override
            public void onSuccess(RspModel<Object> modle) {
                handleResult(modle);
            }

            void handleResult(RspModel<Object> model) {
                if (model.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(model.getMsg());
                } else {
                    callback.onDataLoadeSucceedCallback(model);
                }
            }

            // Network failures skip handleResult and give the caller only a string resource id,
            // with no RspModel.
            @Override
            public void onNetError(@StringRes int messageId) {
                callback.onDataNetError(messageId);
            }
        });
    }

}
