/*
 * Wraps two remote calls, the banner list and the order list, as static methods. Each method gets
 * its RemoteService from Network.remote(), registers the call with HelpUtil.addSubscribe and
 * reports the outcome to a DataSource.Callback. Each builds its own anonymous ApiCallBack. On
 * success the callback casts the result to the typed RspModel and branches on the response code.
 * On a network failure it forwards the string resource id unchanged. No state is stored between
 * calls, so the methods can be called in any order.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.OrderModel;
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
 * 广告和订单
 */

public class BannerOrderRequest extends BaseRemote {

    /**
     * 加载广告
     */
    public static void loadBannerList(Map<String,String> map, final DataSource.Callback<RspModel<List<BannerModel>>> callback){
        RemoteService remoteService = Network.remote();
        // The RspModel type argument given to HelpUtil must match the type that the cast in
        // onSuccess expects, so change the two together.
        new HelpUtil<RspModel<List<BannerModel>>>().addSubscribe(remoteService.getBannerList(map), new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleResult((RspModel<List<BannerModel>>)o);
            }

            public void handleResult(RspModel<List<BannerModel>> rsp) {
                // Code -500 is the only code sent to onDataTokenLoseEfficacy, and only its message
                // goes with it. Every other code, including other non-zero ones, reaches
                // onDataLoadeSucceedCallback with the whole response, so callers must check the
                // code themselves.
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
     * 查询订单
     */
    public static void loadLockOrderList(Map<String,String> map, final DataSource.Callback<RspModel<List<OrderModel>>> callback){
        RemoteService remoteService = Network.remote();
        // The code handling is the same as in loadBannerList, but the payload is a list of
        // OrderModel.
        new HelpUtil<RspModel<List<OrderModel>>>().addSubscribe(remoteService.getParkingLockOrderLove(map), new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleResult((RspModel<List<OrderModel>>)o);
            }

            public void handleResult(RspModel<List<OrderModel>> rsp) {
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
