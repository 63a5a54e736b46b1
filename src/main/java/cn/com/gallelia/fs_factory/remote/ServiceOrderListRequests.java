/*
 * Loads the list of service orders by calling getServiceOrderList on the shared RemoteService and
 * routing the reply through an anonymous ApiCallBack: code -500 goes to onDataTokenLoseEfficacy,
 * any other code to onDataLoadeSucceedCallback, and network failures to onDataNetError.
 */
package cn.com.gallelia.fs_factory.remote;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.ServiceOrderModel;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;
import java.util.Map;

/**
 * Does not extend BaseRemote; its single method is static and uses nothing inherited, so it works
 * without that superclass.
 */
public class ServiceOrderListRequests {

    /**
     * 获取工单列表
     */
    public static void getServiceOrderList(Map<String,String> params, DataSource.Callback<RspModel<List<ServiceOrderModel>>> callback){
        RemoteService service = Network.remote();
        new HelpUtil<RspModel<List<ServiceOrderModel>>>().addSubscribe(service.getServiceOrderList(params),new ApiCallBack<RspModel<List<ServiceOrderModel>>>() {

            @Override
            public void onSuccess(RspModel<List<ServiceOrderModel>> modle) {
                handleResult(modle);
            }

            void handleResult(RspModel<List<ServiceOrderModel>> model) {
                // The List payload is never inspected, so an empty order list arrives at
                // onDataLoadeSucceedCallback like any other reply whose code is not -500.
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
