/*
 * Fetches banner and account record lists from the server and passes each outcome to a
 * DataSource.Callback. Each static method takes a RemoteService from Network.remote(), builds the
 * request from the caller's map, and hands it with an anonymous ApiCallBack to
 * HelpUtil.addSubscribe. That callback then splits a parsed reply by its code, or forwards a
 * network failure as a string resource id. Nothing is kept between calls, so the two methods can
 * be called in any order.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.AccountRecordModel;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;
import java.util.Map;

public class AccountApi extends BaseRemote {

    public static void queryBanners(Map<String, String> map, final DataSource.Callback<RspModel<List<BannerModel>>> callback){
        RemoteService remote = Network.remote();
        new HelpUtil<>().addSubscribe(remote.getBannerList(map), new ApiCallBack<RspModel<List<BannerModel>>>() {
            @Override
            public void onSuccess(RspModel<List<BannerModel>> data) {
                handleResponse(data);
            }

            // Only onSuccess calls this helper. Code -500 is the only value singled out, and only
            // its message goes to onDataTokenLoseEfficacy. Every other code, such as 0 or 1,
            // reaches onDataLoadeSucceedCallback with the whole reply, so callers must read the
            // code themselves.
            public void handleResponse(RspModel<List<BannerModel>> data) {
                if (data.getCode()==-500){
                    callback.onDataTokenLoseEfficacy(data.getMsg());
                }else {
                    callback.onDataLoadeSucceedCallback(data);
                }
            }

            @Override
            public void onNetError(@StringRes int stringRes) {
                // The resource id is passed on as it is, and no response object travels with it.
                callback.onDataNetError(stringRes);
            }
        });
    }

    public static void queryAccountRecords(Map<String, String> map, final DataSource.Callback<RspModel<List<AccountRecordModel>>> callback){
        RemoteService remote = Network.remote();
        // Same flow as queryBanners, but the request goes through setRecordList and the list is
        // typed as AccountRecordModel.
        new HelpUtil<>().addSubscribe(remote.setRecordList(map), new ApiCallBack<RspModel<List<AccountRecordModel>>>() {
            @Override
            public void onSuccess(RspModel<List<AccountRecordModel>> data) {
                handleResponse(data);
            }

            public void handleResponse(RspModel<List<AccountRecordModel>> data) {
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
