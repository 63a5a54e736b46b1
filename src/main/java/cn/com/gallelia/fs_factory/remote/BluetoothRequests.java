/*
 * Wraps three Bluetooth-related server calls as static methods that each take a parameter map and
 * a DataSource.Callback. Each method gets the shared RemoteService from Network.remote(), builds
 * the endpoint request and passes it, with an anonymous ApiCallBack, to HelpUtil.addSubscribe.
 * Server replies go to handleResult, which sends code -500 to onDataTokenLoseEfficacy and every
 * other code to onDataLoadeSucceedCallback. Transport failures reach onDataNetError as a string
 * resource id. Nothing is returned, so callers learn the outcome only through the callback.
 */
package cn.com.gallelia.fs_factory.remote;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.BlueToothReturnCarBean;
import cn.com.gallelia.ml.common.bean.CarStatusBean;
import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.Map;

public class BluetoothRequests extends BaseRemote {

    /**
     * @discribe 跟新车辆信息
     */
    public static void updateBluetoothData(Map<String,String> params, DataSource.Callback<RspModel<CarStatusBean>> callback){
        RemoteService service = Network.remote();
        // The anonymous class captures the callback parameter, so the parameter must stay
        // effectively final; assigning to it anywhere in this method would stop compilation.
        new HelpUtil<RspModel<CarStatusBean>>().addSubscribe(service.bluetoothUpdateData(params),new ApiCallBack<RspModel<CarStatusBean>>() {

            @Override
            public void onSuccess(RspModel<CarStatusBean> modle) {
                handleResult(modle);
            }

            void handleResult(RspModel<CarStatusBean> model) {
                // Only the exact value -500 is treated specially. Any other code, including other
                // negative values, still goes to onDataLoadeSucceedCallback; for example, code 0
                // and code -1 both take the success branch, so the caller must check the code
                // itself.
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
     * 蓝牙还车反馈接口
     */
    public static void returnCarFeedback(Map<String,String> params, DataSource.Callback<RspModel<BlueToothReturnCarBean>> callback){
        RemoteService service = Network.remote();
        new HelpUtil<RspModel<BlueToothReturnCarBean>>().addSubscribe(service.bluetoothReturnCar_FeedBack(params),new ApiCallBack<RspModel<BlueToothReturnCarBean>>() {

            @Override
            public void onSuccess(RspModel<BlueToothReturnCarBean> model) {
                handleResult(model);
            }

            // Uses the same routing as updateBluetoothData; here the model that reaches the
            // callback carries a BlueToothReturnCarBean payload.
            void handleResult(RspModel<BlueToothReturnCarBean> model) {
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
     * @discribe 更新用车时间
     */
    public static void updateBluetoothTime(Map<String,String> params, DataSource.Callback<RspModel<Object>> callback){
        RemoteService service = Network.remote();
        // The payload type is Object, so the success callback receives a model whose data has no
        // specific compile-time type.
        new HelpUtil<RspModel<Object>>().addSubscribe(service.bluetoothUpdateTime(params),new ApiCallBack<RspModel<Object>>() {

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

            @Override
            public void onNetError(@StringRes int messageId) {
                callback.onDataNetError(messageId);
            }
        });
    }
}
