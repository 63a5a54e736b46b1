/*
 * Issues four payment requests and reports each outcome through a DataSource.Callback. Two of them
 * yield a WxPayBean, and two leave their payload as a plain Object. Every method takes a
 * RemoteService from Network.remote(), builds the request from the caller's map, and passes it
 * with an anonymous ApiCallBack to HelpUtil.addSubscribe. When a reply arrives, its code decides
 * which callback method runs; when the network fails, only a string resource id travels back. The
 * methods share no state, so the order in which they are used is left to the caller.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.WxPayBean;
import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.Map;

public class PayOrderApi extends BaseRemote {

    /**
     * The reply payload is typed only as Object, so the caller must cast the data inside the
     * RspModel or ignore it.
     */
    public static void queryPayApplyOrder(Map<String, String> map, final DataSource.Callback<RspModel<Object>> callback){
        RemoteService service = Network.remote();
        new HelpUtil<>().addSubscribe(service.getPayApliyOrder(map), new ApiCallBack<RspModel<Object>>() {
            @Override
            public void onSuccess(RspModel<Object> data) {
                handleResponse(data);
            }

            // Code -500 leads to onDataTokenLoseEfficacy with the message. Every other code,
            // whether it marks success or not, leads to onDataLoadeSucceedCallback with the full
            // response.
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

    /**
     * Goes through getPayOrderWX and types the payload as WxPayBean rather than Object.
     */
    public static void queryPayOrderWx(Map<String, String> map, final DataSource.Callback<RspModel<WxPayBean>> callback){
        RemoteService service = Network.remote();
        new HelpUtil<>().addSubscribe(service.getPayOrderWX(map), new ApiCallBack<RspModel<WxPayBean>>() {
            @Override
            public void onSuccess(RspModel<WxPayBean> data) {
                handleResponse(data);
            }

            public void handleResponse(RspModel<WxPayBean> data) {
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

    /**
     * Same shape as queryPayApplyOrder, but the request is sent through getServicePay.
     */
    public static void queryServicePay(Map<String, String> map, final DataSource.Callback<RspModel<Object>> callback){
        RemoteService service = Network.remote();
        new HelpUtil<>().addSubscribe(service.getServicePay(map), new ApiCallBack<RspModel<Object>>() {
            @Override
            public void onSuccess(RspModel<Object> data) {
                handleResponse(data);
            }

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

    /**
     * The WxPayBean counterpart of queryServicePay, sent through getServicePayWX.
     */
    public static void queryServicePayWx(Map<String, String> map, final DataSource.Callback<RspModel<WxPayBean>> callback){
        RemoteService service = Network.remote();
        new HelpUtil<>().addSubscribe(service.getServicePayWX(map), new ApiCallBack<RspModel<WxPayBean>>() {
            @Override
            public void onSuccess(RspModel<WxPayBean> data) {
                handleResponse(data);
            }

            public void handleResponse(RspModel<WxPayBean> data) {
                if (data.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(data.getMsg());
                }else{
                    callback.onDataLoadeSucceedCallback(data);
                }
            }

            @Override
            public void onNetError(@StringRes int stringRes) {
                // As in the other three methods, the error path carries no response object, so no
                // code can be read on failure.
                callback.onDataNetError(stringRes);
            }
        });
    }

}
