/*
 * Requests two lists of AdvertBottomList records from the remote service and passes each reply to
 * a DataSource.Callback supplied by the caller. Both methods give a RemoteService call and an
 * ApiCallBack to a new HelpUtil. The reply is then routed by its code: -500 goes to the token
 * handler, any other code goes to the load handler, and a network failure goes to the net-error
 * handler.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.AdvertBottomList;
import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;
import java.util.Map;

public class AdvertRequests extends BaseRemote {

    /**
     * Sends the map to getManyDevelopmentList. The caller receives the whole RspModel, not just
     * the list, so the code and message can still be read.
     */
    public static void getAdvertList(Map<String, String> coupons, final DataSource.Callback<RspModel<List<AdvertBottomList>>> callback){

        RemoteService service = Network.remote();
        HelpUtil<List<AdvertBottomList>> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.getManyDevelopmentList(coupons), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                // The reply arrives as Object. The cast checks only that it is an RspModel,
                // because the list type parameter is erased at run time.
                handleResponse((RspModel<List<AdvertBottomList>>) object);
            }

            private void handleResponse(RspModel<List<AdvertBottomList>> response) {
                // Only -500 is singled out. A reply with code -500 reaches onDataTokenLoseEfficacy
                // with its msg. A code such as 0 or -1 still reaches onDataLoadeSucceedCallback,
                // so the caller must check the code itself.
                if(response.getCode()==-500){
                    callback.onDataTokenLoseEfficacy(response.getMsg());
                }else {
                    callback.onDataLoadeSucceedCallback(response);
                }
            }

            @Override
            public void onNetError(@StringRes int msgId) {
                callback.onDataNetError(msgId);
            }
        });

    }

    /**
     * Same flow as getAdvertList, except that the map goes to getParkingDevelopmentList.
     */
    public static void getParkingAdvertList(Map<String, String> map, final DataSource.Callback<RspModel<List<AdvertBottomList>>> callback){

        RemoteService service = Network.remote();
        HelpUtil<List<AdvertBottomList>> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.getParkingDevelopmentList(map), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                handleResponse((RspModel<List<AdvertBottomList>>) object);
            }

            private void handleResponse(RspModel<List<AdvertBottomList>> response) {
                if(response.getCode()==-500){
                    callback.onDataTokenLoseEfficacy(response.getMsg());
                }else {
                    callback.onDataLoadeSucceedCallback(response);
                }
            }

            @Override
            public void onNetError(@StringRes int msgId) {
                callback.onDataNetError(msgId);
            }
        });

    }
}
