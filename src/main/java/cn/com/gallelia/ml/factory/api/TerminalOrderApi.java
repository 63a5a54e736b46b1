/*
 * Fetches terminal details and creates two kinds of order, passing each result to a
 * DataSource.Callback. Every method builds its request from the caller's map and hands it with an
 * anonymous ApiCallBack to HelpUtil.addSubscribe. That callback routes replies by code and
 * forwards network errors as a string resource id. The first two methods use Network.remote(),
 * while createChargingOrder takes its RemoteService from Network.remoteSanCode() instead.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.TerminalDetails;
import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.Map;

public class TerminalOrderApi extends BaseRemote {

    /**
     * The payload is a single TerminalDetails object rather than a list.
     */
    public static void queryTerminalDetails(Map<String, String> map, final DataSource.Callback<RspModel<TerminalDetails>> callback){
        RemoteService remote = Network.remote();
        new HelpUtil<>().addSubscribe(remote.getTerminalDetails(map), new ApiCallBack<RspModel<TerminalDetails>>() {
            @Override
            public void onSuccess(RspModel<TerminalDetails> data) {
                handleResponse(data);
            }

            // A code of -500 sends only the message to onDataTokenLoseEfficacy. Any other code
            // delivers the whole reply to onDataLoadeSucceedCallback.
            public void handleResponse(RspModel<TerminalDetails> data) {
                if (data.getCode()==-500){
                    callback.onDataTokenLoseEfficacy(data.getMsg());
                }else {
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
     * Creates an order through getCreateOrderLove and returns a CreateOrderModel payload.
     */
    public static void createLoveOrder(Map<String, String> map, final DataSource.Callback<RspModel<CreateOrderModel>> callback){
        RemoteService remote = Network.remote();
        new HelpUtil<>().addSubscribe(remote.getCreateOrderLove(map), new ApiCallBack<RspModel<CreateOrderModel>>() {
            @Override
            public void onSuccess(RspModel<CreateOrderModel> data) {
                handleResponse(data);
            }

            public void handleResponse(RspModel<CreateOrderModel> data) {
                if (data.getCode() == -500){
                    callback.onDataTokenLoseEfficacy(data.getMsg());
                }else {
                    callback.onDataLoadeSucceedCallback(data);
                }
            }

            @Override
            public void onNetError(@StringRes int stringRes) {
                callback.onDataNetError(stringRes);
            }
        });
    }

    public static void createChargingOrder(Map<String, String> map, final DataSource.Callback<RspModel<CreateOrderModel>> callback){
        // Only this method takes its RemoteService from Network.remoteSanCode() instead of
        // Network.remote(), and getCreateChargingOrderLove is called on that instance.
        RemoteService remote = Network.remoteSanCode();
        new HelpUtil<>().addSubscribe(remote.getCreateChargingOrderLove(map), new ApiCallBack<RspModel<CreateOrderModel>>() {
            @Override
            public void onSuccess(RspModel<CreateOrderModel> data) {
                handleResponse(data);
            }

            // Uses the same split as the other handlers, so a charging order reply with code -500
            // never reaches the success callback.
            public void handleResponse(RspModel<CreateOrderModel> data) {
                if (data.getCode() == -500){
                    callback.onDataTokenLoseEfficacy(data.getMsg());
                }else {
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
