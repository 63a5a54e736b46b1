/*
 * Handles wallet and payment requests: reading the charging wallet, fetching banner data,
 * submitting an Alipay or WeChat Pay order to the server, and listing packages. Each static method
 * gets the RemoteService from Network.remote(), subscribes its call through a new HelpUtil and
 * returns at once. Results therefore arrive only through the caller's DataSource.Callback. The
 * methods keep no shared state and can be called in any order.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.ChargingWallet;
import cn.com.gallelia.ml.common.bean.PackageBean;
import cn.com.gallelia.ml.common.bean.WxPayBean;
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
 * des:数据的请求流程
 */

public class WalletPayRequests extends BaseRemote {

    /**
     * 获取充电钱包
     * @param queryMap
     * @param callback
     */
    public static void fetchWallet(Map<String, String> queryMap, final DataSource.Callback<RspModel<ChargingWallet>> callback) {
        // Wallet fetch. Code -500 goes to the token-expiry callback, every other response to the
        // success callback, and a network failure to onDataNetError.
        RemoteService service = Network.remote();
        // The HelpUtil is created per call and not stored, so this method keeps no handle on the
        // subscription after it returns.
        HelpUtil<ChargingWallet> helpUtil = new HelpUtil<ChargingWallet>();
        helpUtil.addSubscribe(service.getChargingWallet(queryMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Unchecked cast because of erasure: the payload is not verified as ChargingWallet
                // here, so a mismatch would fail only where the receiver reads it.
                RspModel<ChargingWallet> rspModel = (RspModel<ChargingWallet>) data;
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
     * 获取充电bannerList
     * @param queryMap
     * @param callback
     */
    public static void fetchBanners(Map<String, String> queryMap, final DataSource.Callback<RspModel<List<BannerModel>>> callback) {
        // Calls getBannerList, the same service method as the banner fetchers in
        // ChargeOrderRequests and ChargingBannerRequests, and delivers the same
        // RspModel<List<BannerModel>> type.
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
     * 支付宝支付--提交服务器进行下一步生成账单
     * @param queryMap
     * @param callback
     */
    public static void fetchAliPayment(Map<String, String> queryMap, final DataSource.Callback<RspModel<Object>> callback) {
        // The Alipay reply is typed as Object, so no payload shape is fixed here. The receiver
        // gets the RspModel exactly as returned.
        RemoteService service = Network.remote();
        HelpUtil<Object> helpUtil = new HelpUtil<Object>();
        helpUtil.addSubscribe(service.getPayApliyMent(queryMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                RspModel<Object> rspModel = (RspModel<Object>) data;
                // Any code but -500, for example -1, reaches the success callback, so the receiver
                // must check the code before going on with the payment.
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
     * 微信支付--提交服务器进行下一步生成账单
     * @param queryMap
     * @param callback
     */
    public static void fetchWxPayment(Map<String, String> queryMap, final DataSource.Callback<RspModel<WxPayBean>> callback) {
        // Unlike the Alipay call, the WeChat reply is typed as WxPayBean, so the receiver gets a
        // typed payload rather than Object.
        RemoteService service = Network.remote();
        HelpUtil<WxPayBean> helpUtil = new HelpUtil<WxPayBean>();
        helpUtil.addSubscribe(service.getPayMentWX(queryMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                RspModel<WxPayBean> rspModel = (RspModel<WxPayBean>) data;
                if (rspModel.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());
                } else {
                    callback.onDataLoadeSucceedCallback(rspModel);
                }
            }

            @Override
            public void onNetError(@StringRes int msgRes) {
                // msgRes is a string resource id forwarded unchanged for the receiver to resolve.
                callback.onDataNetError(msgRes);
            }
        });
    }

    /**
     * 套餐列表
     * @param queryMap
     * @param callback
     */
    public static void fetchPackages(Map<String, String> queryMap, final DataSource.Callback<RspModel<List<PackageBean>>> callback) {
        // queryMap goes to getChargingPackage unread and unchanged. The result is a list of
        // PackageBean.
        RemoteService service = Network.remote();
        HelpUtil<List<PackageBean>> helpUtil = new HelpUtil<List<PackageBean>>();
        helpUtil.addSubscribe(service.getChargingPackage(queryMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                RspModel<List<PackageBean>> rspModel = (RspModel<List<PackageBean>>) data;
                // Example: code -500 passes only the message to onDataTokenLoseEfficacy, while
                // code 0 passes the whole RspModel with its PackageBean list to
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
}
