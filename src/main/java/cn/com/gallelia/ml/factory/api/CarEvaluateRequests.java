/*
 * Issues two unrelated requests, one for car banner data and one that submits an evaluation. Both
 * take the same path: Network.remote() supplies the service call, a new HelpUtil subscribes to it,
 * and an anonymous ApiCallBack routes the answer to the caller's DataSource.Callback. The methods
 * share no state and can be called in any order.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.base.BaseRemote;

import java.util.List;
import java.util.Map;

public class CarEvaluateRequests extends BaseRemote {

    /**
     * Uses getCarBannerList, not the getBannerList call the other banner fetchers use, so this
     * list comes from a different service method.
     */
    public static void fetchCarBanners(Map<String, String> queryMap, final DataSource.Callback<RspModel<List<BannerModel>>> callback) {
        RemoteService service = Network.remote();
        HelpUtil<List<BannerModel>> helpUtil = new HelpUtil<List<BannerModel>>();
        helpUtil.addSubscribe(service.getCarBannerList(queryMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                RspModel<List<BannerModel>> rspModel = (RspModel<List<BannerModel>>) data;
                // Only -500 is singled out. A response with code 0 or -501 alike takes the else
                // branch, so the receiver must check the code itself.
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

    /**
     * 提交评价
     * @param queryMap
     * @param callback
     */
    public static void submitEvaluation(Map<String, String> queryMap, final DataSource.Callback<RspModel<Object>> callback) {
        // The payload is typed as Object, so no shape is fixed here. The receiver gets the
        // RspModel exactly as the service returned it.
        RemoteService remoteService = Network.remote();
        HelpUtil<Object> helpUtil = new HelpUtil<Object>();
        helpUtil.addSubscribe(remoteService.setEvaluate(queryMap), new ApiCallBack() {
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
