/*
 * Wraps three charging-station requests in one shape: a pile list, a station resource lookup and a
 * collection action. Each method gets the RemoteService, hands its call to a new HelpUtil, and
 * lets an anonymous ApiCallBack turn the reply into a call on the caller's DataSource.Callback.
 * Results never come back as return values, and the methods share nothing, so callers may use them
 * in any order.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.ChargingStationListModel;
import cn.com.gallelia.ml.common.bean.ResourceModel;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.base.BaseRemote;

import java.util.List;
import java.util.Map;

public class ChargingStationRequests extends BaseRemote {

    /**
     * Delivers RspModel<List<ChargingStationListModel>> from getChargingPileList. The query map is
     * passed on unread and unchanged.
     */
    public static void fetchChargingPiles(Map<String, String> queryMap, final DataSource.Callback<RspModel<List<ChargingStationListModel>>> callback) {
        RemoteService service = Network.remote();
        HelpUtil<List<ChargingStationListModel>> helpUtil = new HelpUtil<List<ChargingStationListModel>>();
        helpUtil.addSubscribe(service.getChargingPileList(queryMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Unchecked cast: because of erasure, the list's elements are not checked against
                // ChargingStationListModel here. A mismatch would appear only where an element is
                // read.
                RspModel<List<ChargingStationListModel>> rspModel = (RspModel<List<ChargingStationListModel>>) data;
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
     * 获取充电站资源
     *
     * @param queryMap
     * @param callback
     */
    public static void fetchStationResource(Map<String, String> queryMap, final DataSource.Callback<RspModel<ResourceModel>> callback) {
        // Only the response type differs from fetchChargingPiles: a single ResourceModel instead
        // of a list.
        RemoteService remoteService = Network.remote();
        HelpUtil<ResourceModel> helpUtil = new HelpUtil<ResourceModel>();
        helpUtil.addSubscribe(remoteService.chargingStationResource(queryMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                RspModel<ResourceModel> rspModel = (RspModel<ResourceModel>) data;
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
     * 收藏
     *
     * @param queryMap
     * @param callback
     */
    public static void fetchCollection(Map<String, String> queryMap, final DataSource.Callback<RspModel<Object>> callback) {
        RemoteService remoteService = Network.remote();
        HelpUtil<Object> helpUtil = new HelpUtil<Object>();
        // The reply payload is typed as Object, so no payload type is fixed here. The receiver
        // gets the RspModel as the service returned it.
        helpUtil.addSubscribe(remoteService.getCollection(queryMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                RspModel<Object> rspModel = (RspModel<Object>) data;
                // Any code but -500 reaches the success callback, so the receiver must check the
                // code before treating the collection as done.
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
