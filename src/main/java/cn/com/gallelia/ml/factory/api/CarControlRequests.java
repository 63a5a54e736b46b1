/*
 * Requests car control data from the remote service and delivers it asynchronously to a callback.
 * The request map is passed to getCarControlData on a RemoteService from Network.remote(). The
 * result is subscribed through a new HelpUtil, and an anonymous ApiCallBack routes network errors,
 * the -500 token code and all other responses to three different callback methods.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.CarControlBean;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.Map;

/**
 * Unlike the other request classes here, it does not extend BaseRemote. It only offers a static
 * method.
 */
public class CarControlRequests{

    /**
     * Returns nothing. The outcome reaches cb in one of three ways: onDataNetError,
     * onDataTokenLoseEfficacy or onDataLoadeSucceedCallback.
     */
    public static void getCarControlData(Map<String, String> map, final DataSource.Callback<RspModel<CarControlBean>> cb) {

        RemoteService service = Network.remote();

        new HelpUtil<RspModel<CarControlBean>>()
                .addSubscribe(service.getCarControlData(map),
                        new ApiCallBack<RspModel<CarControlBean>>() {
                            @Override
                            public void onSuccess(RspModel<CarControlBean> rspModel) {
                                handleResult(rspModel);
                            }

                            @Override
                            public void onNetError(@StringRes int resId) {
                                cb.onDataNetError(resId);
                            }

                            public void handleResult(RspModel<CarControlBean> rspModel) {
                                // Any code other than -500 counts as loaded, so a server error
                                // code still arrives at onDataLoadeSucceedCallback.
                                if (rspModel.getCode() == -500) {
                                    cb.onDataTokenLoseEfficacy(rspModel.getMsg());    //token失效回调 错误码为 -500
                                } else {
                                    cb.onDataLoadeSucceedCallback(rspModel);
                                }
                            }
                        });
    }

}
