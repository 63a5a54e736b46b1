/*
 * Fetches banner data and the list of charge orders, each through its own static method. Each
 * method hands a RemoteService call to a fresh HelpUtil and answers through a DataSource.Callback,
 * not a return value. Neither method keeps state, so they can be called in any order and each call
 * sends its own request.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.OrderModel;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.base.BaseRemote;

import java.util.List;
import java.util.Map;

/**
 * Each method sends one request and splits the result three ways. Code -500 goes to the
 * token-expiry callback, any other response to the success callback, and a network failure to
 * onDataNetError with a string resource id.
 */
public class ChargeOrderRequests extends BaseRemote {

    /**
     * Calls the same getBannerList service method as the banner fetchers in ChargingBannerRequests
     * and WalletPayRequests. The three differ only in which class the caller goes through.
     */
    public static void fetchBanners(Map<String, String> queryMap, final DataSource.Callback<RspModel<List<BannerModel>>> callback) {
        RemoteService service = Network.remote();
        HelpUtil<List<BannerModel>> helpUtil = new HelpUtil<List<BannerModel>>();
        helpUtil.addSubscribe(service.getBannerList(queryMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                RspModel<List<BannerModel>> rspModel = (RspModel<List<BannerModel>>) data;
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
     * queryMap is passed straight to getChargeOrderLove without being read or changed here.
     */
    public static void fetchChargeOrders(Map<String, String> queryMap, final DataSource.Callback<RspModel<List<OrderModel>>> callback) {
        RemoteService service = Network.remote();
        HelpUtil<List<OrderModel>> helpUtil = new HelpUtil<List<OrderModel>>();
        helpUtil.addSubscribe(service.getChargeOrderLove(queryMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The cast is unchecked because of erasure, so the elements are not checked to be
                // OrderModel here. A mismatch would surface only when the receiver reads an
                // element.
                RspModel<List<OrderModel>> rspModel = (RspModel<List<OrderModel>>) data;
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
