/*
 * Loads home page data and car information (CarInfoModel) through two static methods with the same
 * flow. A RemoteService call is handed to a new HelpUtil, and an anonymous ApiCallBack passes the
 * result to the caller's DataSource.Callback once it arrives. The methods share no state, so the
 * two requests can be sent in any order, each independently.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.CarInfoModel;
import cn.com.gallelia.ml.common.bean.HomePageModel;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.base.BaseRemote;

import java.util.Map;

public class HomePageRequests extends BaseRemote {

    /**
     * Loads the home page model. Code -500 goes to onDataTokenLoseEfficacy, any other code to
     * onDataLoadeSucceedCallback, and a network failure to onDataNetError with a string
     * resource id.
     */
    public static void fetchHomePage(Map<String, String> queryMap, final DataSource.Callback<RspModel<HomePageModel>> callback) {
        // Returns before the response arrives. The callback is final so the anonymous ApiCallBack
        // can capture it.
        RemoteService service = Network.remote();
        HelpUtil<HomePageModel> helpUtil = new HelpUtil<HomePageModel>();
        helpUtil.addSubscribe(service.getHomePage(queryMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                RspModel<HomePageModel> rspModel = (RspModel<HomePageModel>) data;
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
     * Same flow as fetchHomePage but through getLoveCar, delivering a single CarInfoModel.
     */
    public static void fetchLoveCar(Map<String, String> queryMap, final DataSource.Callback<RspModel<CarInfoModel>> callback) {
        RemoteService service = Network.remote();
        HelpUtil<CarInfoModel> helpUtil = new HelpUtil<CarInfoModel>();
        helpUtil.addSubscribe(service.getLoveCar(queryMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The cast to RspModel<CarInfoModel> is unchecked because of erasure, so the
                // payload type is not verified here. A mismatch would fail only where the receiver
                // reads it.
                RspModel<CarInfoModel> rspModel = (RspModel<CarInfoModel>) data;
                if (rspModel.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());
                } else {
                    callback.onDataLoadeSucceedCallback(rspModel);
                }
            }

            @Override
            public void onNetError(@StringRes int msgRes) {
                // msgRes is a string resource id, forwarded unchanged for the receiver to resolve.
                callback.onDataNetError(msgRes);
            }
        });
    }
}
