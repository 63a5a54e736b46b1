/*
 * Gathers the parking-lock remote calls: the banner list, the lock details for an order, and
 * raising the lock. Each static method takes the request's key/value map, starts the matching
 * RemoteService call through HelpUtil.addSubscribe, and translates the reply for a
 * DataSource.Callback in an anonymous ApiCallBack. Every method uses the same three-way split:
 * code -500 goes to onDataTokenLoseEfficacy, any other reply goes to onDataLoadeSucceedCallback,
 * and a network failure goes to onDataNetError as a string resource id. No state is kept, so calls
 * are independent.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkingLockOrderDetails;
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
 * 车位锁
 */

public class ParkingLockRequest extends BaseRemote {

    /**
     * 加载广告
     */
    public static void loadBannerList(Map<String,String> map, final DataSource.Callback<RspModel<List<BannerModel>>> callback){
        RemoteService remoteService = Network.remote();
        // The request and code handling are the same as in BannerOrderRequest.loadBannerList, so
        // callers can use either.
        new HelpUtil<RspModel<List<BannerModel>>>().addSubscribe(remoteService.getBannerList(map), new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleResult((RspModel<List<BannerModel>>)o);
            }

            public void handleResult(RspModel<List<BannerModel>> rsp) {
                if (rsp.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(rsp.getMsg());
                }else {
                    callback.onDataLoadeSucceedCallback(rsp);
                }
            }
            @Override
            public void onNetError(@StringRes int msg) {
                callback.onDataNetError(msg);
            }
        });
    }

    /**
     * 根据订单查车位锁详情
     */
    public static void loadLockOrderDetails(Map<String,String> map, final DataSource.Callback<RspModel<ParkingLockOrderDetails>> callback){
        RemoteService remoteService = Network.remote();
        new HelpUtil<RspModel<ParkingLockOrderDetails>>().addSubscribe(remoteService.getParkingLockOrderDetailsLove(map), new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                // handleResult is a plain helper of this anonymous class, not an ApiCallBack
                // override, so it runs only from onSuccess.
                handleResult((RspModel<ParkingLockOrderDetails>)o);
            }

            public void handleResult(RspModel<ParkingLockOrderDetails> rsp) {
                if (rsp.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(rsp.getMsg());
                }else {
                    callback.onDataLoadeSucceedCallback(rsp);
                }
            }
            @Override
            public void onNetError(@StringRes int msg) {
                callback.onDataNetError(msg);
            }
        });
    }

    /**
     * 升起车位锁
     */
    public static void raiseLock(Map<String,String> map, final DataSource.Callback<RspModel<CreateOrderModel>> callback){
        // The map is passed to roseLock as it is. The reply is typed as CreateOrderModel, the same
        // model that ParkingRequest.createParkAppointment uses.
        RemoteService remoteService = Network.remote();
        new HelpUtil<RspModel<CreateOrderModel>>().addSubscribe(remoteService.roseLock(map), new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleResult((RspModel<CreateOrderModel>)o);
            }

            public void handleResult(RspModel<CreateOrderModel> rsp) {
                // A -500 reply never reaches the success callback, so a caller waiting for the
                // lock result must also handle onDataTokenLoseEfficacy.
                if (rsp.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(rsp.getMsg());
                }else {
                    callback.onDataLoadeSucceedCallback(rsp);
                }
            }
            @Override
            public void onNetError(@StringRes int msg) {
                callback.onDataNetError(msg);
            }
        });
    }
}
