/*
 * Requests parking orders and banner lists and passes each result to a DataSource.Callback. Both
 * methods get a RemoteService from Network.remote() and give the request and an anonymous
 * ApiCallBack to HelpUtil.addSubscribe. That callback sorts replies by code and passes network
 * errors on as a string resource id. No fields are shared, so the calls are independent.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.ParkingOrderModel;
import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;
import java.util.Map;

public class ParkingOrderApi extends BaseRemote {

    /**
     * Order rows come from the parkingOrder request and are typed as ParkingOrderModel. The map
     * goes through unchanged.
     */
    public static void queryParkingOrders(Map<String, String> map, final DataSource.Callback<RspModel<List<ParkingOrderModel>>> callback){
        RemoteService remote = Network.remote();
        new HelpUtil<>().addSubscribe(remote.parkingOrder(map), new ApiCallBack<RspModel<List<ParkingOrderModel>>>() {
            @Override
            public void onSuccess(RspModel<List<ParkingOrderModel>> data) {
                handleResponse(data);
            }

            // A reply whose code is -500 goes to onDataTokenLoseEfficacy with only its message. A
            // reply with any other code, for example 0, goes whole to onDataLoadeSucceedCallback.
            public void handleResponse(RspModel<List<ParkingOrderModel>> data) {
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
     * Uses the same getBannerList request and the same callback split as AccountApi.queryBanners.
     */
    public static void queryBannerList(Map<String, String> map, final DataSource.Callback<RspModel<List<BannerModel>>> callback){
        RemoteService remote = Network.remote();
        new HelpUtil<>().addSubscribe(remote.getBannerList(map), new ApiCallBack<RspModel<List<BannerModel>>>() {
            @Override
            public void onSuccess(RspModel<List<BannerModel>> data) {
                handleResponse(data);
            }

            public void handleResponse(RspModel<List<BannerModel>> data) {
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

}
