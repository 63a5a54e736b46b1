/*
 * Sends three list queries and turns each reply into a call on the caller's DataSource.Callback.
 * Two of the queries are typed as ChargingStationListModel and one as ParkingListModel. Every
 * method follows the same path: Network.remote() supplies the RemoteService, and the request built
 * from the map goes with an anonymous ApiCallBack to HelpUtil.addSubscribe. That callback later
 * forwards either a parsed response or a network error. The class keeps no state of its own.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.ChargingStationListModel;
import cn.com.gallelia.ml.common.bean.ParkingListModel;
import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;
import java.util.Map;

/**
 * 充电桩列表数据
 * Query列表的请求数据
 */
public class ChargingStationApi extends BaseRemote {

    /**
     * Search results come from getSearchInfoList, and the map is handed over as given, without
     * checks.
     */
    public static void querySearchInfo(Map<String, String> map, final DataSource.Callback<RspModel<List<ChargingStationListModel>>> callback){
        RemoteService remoteService = Network.remote();
        new HelpUtil<>().addSubscribe(remoteService.getSearchInfoList(map), new ApiCallBack<RspModel<List<ChargingStationListModel>>>() {
            @Override
            public void onSuccess(RspModel<List<ChargingStationListModel>> data) {
            handleResponse(data);
            }

            // Only onSuccess reaches this helper. A response code of exactly -500 sends just the
            // message to onDataTokenLoseEfficacy. Any other code hands the whole RspModel to
            // onDataLoadeSucceedCallback, so a failing code other than -500 still arrives as a
            // success.
            public void handleResponse(RspModel<List<ChargingStationListModel>> data) {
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
     * Collection data from getCollectionData reuses ChargingStationListModel, so its callback has
     * the same type as the one for querySearchInfo.
     */
    public static void queryCollection(Map<String, String> map, final DataSource.Callback<RspModel<List<ChargingStationListModel>>> callback){
        RemoteService remoteService = Network.remote();
        new HelpUtil<>().addSubscribe(remoteService.getCollectionData(map), new ApiCallBack<RspModel<List<ChargingStationListModel>>>() {
            @Override
            public void onSuccess(RspModel<List<ChargingStationListModel>> data) {
                handleResponse(data);
            }

            public void handleResponse(RspModel<List<ChargingStationListModel>> data) {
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

    /**
     * 停车列表数据
     * @param map 停车列表的请求字段
     * @param callback 请求回调
     */
    public static void queryParkingList(Map<String, String> map, final DataSource.Callback<RspModel<List<ParkingListModel>>> callback){
        RemoteService remoteService = Network.remote();
        // Parking data comes from getSearchParkList. It keeps the same -500 split and error
        // forwarding as the two queries above.
        new HelpUtil<>().addSubscribe(remoteService.getSearchParkList(map), new ApiCallBack<RspModel<List<ParkingListModel>>>() {
            @Override
            public void onSuccess(RspModel<List<ParkingListModel>> data) {
                handleResponse(data);
            }

            public void handleResponse(RspModel<List<ParkingListModel>> data) {
                if (data.getCode() == -500){
                    callback.onDataTokenLoseEfficacy(data.getMsg());
                }else {
                    callback.onDataLoadeSucceedCallback(data);
                }
            }

            @Override
            public void onNetError(@StringRes int stringRes) {
                // A failure before any response exists reaches the caller only as a string
                // resource id. No RspModel is delivered on this path.
                callback.onDataNetError(stringRes);
            }
        });
    }
}
