/*
 * Loads banners, car lists, a single order and instruction data from the server, and passes each
 * outcome to a DataSource.Callback. All four methods share one path: Network.remote() gives a
 * RemoteService, and the request made from the caller's map is paired with an anonymous
 * ApiCallBack in HelpUtil.addSubscribe. That callback later routes a parsed reply by its code, or
 * forwards a network error as a string resource id. The class holds no fields, so the calls do not
 * depend on one another.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.ServiceCarModel;
import cn.com.gallelia.ml.common.bean.ServiceOrderModel;
import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;
import java.util.Map;

public class ServiceApi extends BaseRemote {

    /**
     * Banners here come from getServiceBannerList, not from the getBannerList request used in
     * AccountApi and ParkingOrderApi.
     */
    public static void queryServiceBanners(Map<String, String> map, final DataSource.Callback<RspModel<List<BannerModel>>> callback){
        RemoteService remote = Network.remote();
        new HelpUtil<>().addSubscribe(remote.getServiceBannerList(map), new ApiCallBack<RspModel<List<BannerModel>>>() {
            @Override
            public void onSuccess(RspModel<List<BannerModel>> data) {
                handleResponse(data);
            }

            // Code -500 is the only value treated apart, and it sends just the message to
            // onDataTokenLoseEfficacy. A reply with code 1, for example, goes whole to
            // onDataLoadeSucceedCallback.
            public void handleResponse(RspModel<List<BannerModel>> data) {
                if (data.getCode() == -500){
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
     * Fetches ServiceCarModel rows through getServiceCarList, and the map is passed on without
     * checks.
     */
    public static void queryServiceCars(Map<String, String> map, final DataSource.Callback<RspModel<List<ServiceCarModel>>> callback){
        RemoteService remote = Network.remote();
        new HelpUtil<>().addSubscribe(remote.getServiceCarList(map), new ApiCallBack<RspModel<List<ServiceCarModel>>>() {

            @Override
            public void onSuccess(RspModel<List<ServiceCarModel>> data) {
                handleResponse(data);
            }

            public void handleResponse(RspModel<List<ServiceCarModel>> data) {
                if (data.getCode() == -500){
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
     * Unlike the list queries, the payload is a single ServiceOrderModel, so the success callback
     * receives one object rather than a List.
     */
    public static void queryServiceOrder(Map<String, String> map, final DataSource.Callback<RspModel<ServiceOrderModel>> callback){
        RemoteService remote = Network.remote();
        new HelpUtil<>().addSubscribe(remote.getServiceOrder(map), new ApiCallBack<RspModel<ServiceOrderModel>>() {

            @Override
            public void onSuccess(RspModel<ServiceOrderModel> data) {
                handleResponse(data);
            }

            public void handleResponse(RspModel<ServiceOrderModel> data) {
                if (data.getCode() == -500){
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
     * The instruction payload stays an untyped Object for the caller to interpret.
     */
    public static void queryServiceInstructions(Map<String, String> map, final DataSource.Callback<RspModel<Object>> callback){
        RemoteService remote = Network.remote();
        new HelpUtil<>().addSubscribe(remote.getServiceInstructions(map), new ApiCallBack<RspModel<Object>>() {
            @Override
            public void onSuccess(RspModel<Object> data) {
                handleResponse(data);
            }

            public void handleResponse(RspModel<Object> data) {
                if (data.getCode() == -500){
                    callback.onDataTokenLoseEfficacy(data.getMsg());
                }else{
                    callback.onDataLoadeSucceedCallback(data);
                }
            }

            @Override
            public void onNetError(@StringRes int stringRes) {
                // A failure carries only the resource id and never the reply, so the -500 split
                // above does not apply on this path.
                callback.onDataNetError(stringRes);
            }
        });
    }
}
