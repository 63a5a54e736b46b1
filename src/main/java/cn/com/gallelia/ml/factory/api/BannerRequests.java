/*
 * Loads the BannerModel list through the remote service's getBannerList and passes the reply to a
 * DataSource.Callback. It uses the same HelpUtil subscription and the same -500 token check as the
 * other request classes.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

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

public class BannerRequests extends BaseRemote {
    public static void loadBanners(Map<String, String> coupons,final DataSource.Callback<RspModel<List<BannerModel>>> callback){

        RemoteService service = Network.remote();
        HelpUtil<List<BannerModel>> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.getBannerList(coupons), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                handleResponse((RspModel<List<BannerModel>>) object);
            }

            private void handleResponse(RspModel<List<BannerModel>> response) {
                // A reply with code -500 reports the server msg through onDataTokenLoseEfficacy.
                // Every other code, successful or not, goes to onDataLoadeSucceedCallback with the
                // full response.
                if(response.getCode()==-500){
                    callback.onDataTokenLoseEfficacy(response.getMsg());
                }else {
                    callback.onDataLoadeSucceedCallback(response);
                }
            }

            @Override
            public void onNetError(@StringRes int msgId) {
                // A network failure carries only a string resource id and no response, so no code
                // check applies here.
                callback.onDataNetError(msgId);
            }
        });
    }
}
