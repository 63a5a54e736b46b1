/*
 * Groups three charging requests: banner data, charging order details and stopping a charge. Each
 * sends one RemoteService call and reports back through a DataSource.Callback. Every method builds
 * a new HelpUtil, subscribes the service call with an anonymous ApiCallBack and returns at once;
 * the response later reaches the callback after the -500 check. No state is shared between the
 * methods.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.ChargingOrderDetailsModel;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.base.BaseRemote;

import java.util.List;
import java.util.Map;

public class ChargingBannerRequests  extends BaseRemote {

    /**
     * 获取充电bannerList
     * @param queryMap
     * @param callback
     */
    public static void fetchBanners(Map<String, String> queryMap, final DataSource.Callback<RspModel<List<BannerModel>>> callback) {
        // The service comes from Network.remote() on each call and the HelpUtil is created fresh.
        // Neither is stored once the method returns.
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
     * 获取充电订单详情
     * @param queryMap
     * @param callback
     */
    public static void fetchChargingOrderDetails(Map<String, String> queryMap, final DataSource.Callback<RspModel<ChargingOrderDetailsModel>> callback) {
        // Uses the same response type as stopCharging, so a single DataSource.Callback of that
        // type can serve both the details query and the stop result.
        RemoteService service = Network.remote();
        HelpUtil<ChargingOrderDetailsModel> helpUtil = new HelpUtil<ChargingOrderDetailsModel>();
        helpUtil.addSubscribe(service.getChargingOrderOrderDetailsLove(queryMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                RspModel<ChargingOrderDetailsModel> rspModel = (RspModel<ChargingOrderDetailsModel>) data;
                // Example: a reply with code -500 calls onDataTokenLoseEfficacy with the server
                // message and skips the success path. A reply with code -1 is delivered whole to
                // onDataLoadeSucceedCallback.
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
     * 结束充电
     * @param queryMap
     * @param callback
     */
    public static void stopCharging(Map<String, String> queryMap, final DataSource.Callback<RspModel<ChargingOrderDetailsModel>> callback) {
        // Sends the stop through stopCharge. The reply is read as ChargingOrderDetailsModel, the
        // same type fetchChargingOrderDetails delivers.
        RemoteService service = Network.remote();
        HelpUtil<ChargingOrderDetailsModel> helpUtil = new HelpUtil<ChargingOrderDetailsModel>();
        helpUtil.addSubscribe(service.stopCharge(queryMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                RspModel<ChargingOrderDetailsModel> rspModel = (RspModel<ChargingOrderDetailsModel>) data;
                if (rspModel.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());
                } else {
                    callback.onDataLoadeSucceedCallback(rspModel);
                }
            }

            @Override
            public void onNetError(@StringRes int msgRes) {
                // msgRes is an Android string resource id, passed on untouched; the receiver
                // resolves it to text.
                callback.onDataNetError(msgRes);
            }
        });
    }
}
