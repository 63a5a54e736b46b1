/*
 * Sends WxPayBean payment requests and apply-pay requests, each in two variants, and relays each
 * outcome to a DataSource.Callback. Each method builds its request from the caller's map and pairs
 * it with an anonymous ApiCallBack in HelpUtil.addSubscribe. The callback routes replies by code
 * and passes network failures on as a string resource id. requestWxPay and requestApplyPay use
 * Network.remote(), while the two Day methods use Network.remote_day() with wxPay_Day and
 * aplyPay_Day. No state is shared between the methods.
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

public class WxPayApi extends BaseRemote {
    /**
     * Requests a WxPayBean payload through wxPay on the Network.remote() service, with the map
     * passed as given.
     */
    public static void requestWxPay(Map<String, String> map, final DataSource.Callback<RspModel<WxPayBean>> callback) {
        RemoteService service = Network.remote();
        new HelpUtil<>().addSubscribe(service.wxPay(map), new ApiCallBack<RspModel<WxPayBean>>() {
            @Override
            public void onSuccess(RspModel<WxPayBean> data) {
                handleResponse(data);
            }

            // Code -500 routes just the message to onDataTokenLoseEfficacy. Every other code, for
            // example 0, sends the full reply to onDataLoadeSucceedCallback, so the caller still
            // has to check it.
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
     * The apply-pay reply payload is left as Object.
     */
    public static void requestApplyPay(Map<String, String> map, final DataSource.Callback<RspModel<Object>> callback) {
        RemoteService service = Network.remote();
        new HelpUtil<>().addSubscribe(service.aplyPay(map), new ApiCallBack<RspModel<Object>>() {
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

    public static void requestWxPayDay(Map<String, String> map, final DataSource.Callback<RspModel<WxPayBean>> callback) {
        // Here Network.remote_day() supplies the service instead of Network.remote(), and
        // wxPay_Day is called on it.
        RemoteService service = Network.remote_day();
        new HelpUtil<>().addSubscribe(service.wxPay_Day(map), new ApiCallBack<RspModel<WxPayBean>>() {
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
     * Pairs with requestWxPayDay the way requestApplyPay pairs with requestWxPay, again through
     * Network.remote_day().
     */
    public static void requestApplyPayDay(Map<String, String> map, final DataSource.Callback<RspModel<Object>> callback) {
        RemoteService service = Network.remote_day();
        new HelpUtil<>().addSubscribe(service.aplyPay_Day(map), new ApiCallBack<RspModel<Object>>() {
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
                // The error path carries no reply, so the -500 handling cannot happen here.
                callback.onDataNetError(stringRes);
            }
        });
    }

}
