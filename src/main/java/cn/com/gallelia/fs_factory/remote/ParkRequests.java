/*
 * Issues three park queries: parks by city, park suggestions from typed input, and a check for
 * whether a park exists. Each static method gets the shared RemoteService, calls its endpoint with
 * the caller's map, and subscribes a new HelpUtil with an anonymous ApiCallBack. handleResult
 * sends code -500 to onDataTokenLoseEfficacy and every other reply to onDataLoadeSucceedCallback,
 * while network failures reach onDataNetError.
 */
package cn.com.gallelia.fs_factory.remote;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.GoAddOrderBean;
import cn.com.gallelia.ml.common.bean.ParkListBean;
import cn.com.gallelia.ml.common.bean.ParkListByTextBean;
import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;
import java.util.Map;

public class ParkRequests extends BaseRemote {

    /**
     * 获取城市的停车位数据
     */
    public static void getParkListByCity(Map<String,String> params, DataSource.Callback<RspModel<List<ParkListBean>>> callback){
        RemoteService service = Network.remote();
        // The list payload is passed on unchanged, so an empty or null list in a normal reply
        // still reaches the success callback, because only the code is checked.
        new HelpUtil<RspModel<List<ParkListBean>>>().addSubscribe(service.getParkListByCity(params),new ApiCallBack<RspModel<List<ParkListBean>>>() {

            @Override
            public void onSuccess(RspModel<List<ParkListBean>> modle) {
                handleResult(modle);
            }

            void handleResult(RspModel<List<ParkListBean>> model) {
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
     * 根据输入地址返回推荐子
     */
    public static void getParkListByInput(Map<String,String> params, DataSource.Callback<RspModel<ParkListByTextBean>> callback){
        RemoteService service = Network.remote();
        // The reply data is a single ParkListByTextBean rather than a list; the caller unpacks any
        // entries from it.
        new HelpUtil<RspModel<ParkListByTextBean>>().addSubscribe(service.getParkListByInput(params),new ApiCallBack<RspModel<ParkListByTextBean>>() {

            @Override
            public void onSuccess(RspModel<ParkListByTextBean> modle) {
                handleResult(modle);
            }

            void handleResult(RspModel<ParkListByTextBean> model) {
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
     * @discribe 判断停车位是否存在
     */
    public static void judgeParkExist(Map<String,String> params, DataSource.Callback<RspModel<GoAddOrderBean>> callback){
        RemoteService service = Network.remote();
        // The existence check still answers through onDataLoadeSucceedCallback for any code but
        // -500. The caller must read whether the park exists from the GoAddOrderBean reply or its
        // code.
        new HelpUtil<RspModel<GoAddOrderBean>>().addSubscribe(service.judgeParkIsExist(params),new ApiCallBack<RspModel<GoAddOrderBean>>() {

            @Override
            public void onSuccess(RspModel<GoAddOrderBean> modle) {
                handleResult(modle);
            }

            void handleResult(RspModel<GoAddOrderBean> model) {
                if (model.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(model.getMsg());
                } else {
                    callback.onDataLoadeSucceedCallback(model);
                }
            }

            // onNetError bypasses handleResult, so a failed request can never trigger
            // onDataTokenLoseEfficacy.
            @Override
            public void onNetError(@StringRes int messageId) {
                callback.onDataNetError(messageId);
            }
        });
    }
}
