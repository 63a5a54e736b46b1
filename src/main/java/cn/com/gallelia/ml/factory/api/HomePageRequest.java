/*
 * Fetches the park home page through Network.remote().getParkHomePage and reports to a
 * DataSource.Callback. The ApiCallBack given to HelpUtil.addSubscribe casts the success object to
 * RspModel<HomePageModel>. It sends code -500 to onDataTokenLoseEfficacy with its message and
 * every other code to onDataLoadeSucceedCallback, and it passes network errors on as a string
 * resource id.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.HomePageModel;
import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.Map;

/**
 * 首页请求
 */

public class HomePageRequest extends BaseRemote {

    /**
     * 加载首页数据
     */
    public static void loadParkHomePage(Map<String,String> map,final DataSource.Callback<RspModel<HomePageModel>> callback){
        RemoteService remoteService = Network.remote();
        new HelpUtil<RspModel<HomePageModel>>().addSubscribe(remoteService.getParkHomePage(map), new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleResult((RspModel<HomePageModel>)o);
            }

            public void handleResult(RspModel<HomePageModel> rsp) {
                // Only -500 is handled separately; a response with any other error code still
                // arrives at the success callback.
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
