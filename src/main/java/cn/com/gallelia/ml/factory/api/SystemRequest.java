/*
 * Provides the system-information calls: the feedback list, the invite code, feedback submission
 * and the version check. Unlike the other request classes, it does not extend BaseRemote and has
 * only static methods. Each method gets the RemoteService from Network.remote() and hands the
 * call, with an anonymous ApiCallBack, to HelpUtil.addSubscribe. The callback casts the reply,
 * sends code -500 to onDataTokenLoseEfficacy and any other code to onDataLoadeSucceedCallback, and
 * forwards network errors as a string resource id.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.FeedBackBean;
import cn.com.gallelia.ml.common.bean.InviteBean;
import cn.com.gallelia.ml.common.bean.VersionBesn;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;
import java.util.Map;

/**
 * 系统信息
 */

public class SystemRequest {

    /**
     * 意见反馈列表
     */
    public static void loadFeedBackList(Map<String,String> map, final DataSource.Callback<RspModel<List<FeedBackBean>>> callback){
        RemoteService remoteService = Network.remote();
        // The map is forwarded as it is; the caller builds its keys.
        new HelpUtil<RspModel<List<FeedBackBean>>>().addSubscribe(remoteService.getFeedBackListData(map), new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleResult((RspModel<List<FeedBackBean>>)o);
            }

            // handleResult exists only inside this anonymous callback and is reached only through
            // onSuccess.
            public void handleResult(RspModel<List<FeedBackBean>> rsp) {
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
     * 查询邀请码
     */
    public static void loadInviteCode(Map<String,String> map, final DataSource.Callback<RspModel<InviteBean>> callback){
        RemoteService remoteService = Network.remote();
        // The reply is a single InviteBean rather than a list, so the cast here differs from the
        // one in loadFeedBackList.
        new HelpUtil<RspModel<InviteBean>>().addSubscribe(remoteService.getInviteCodeData(map), new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleResult((RspModel<InviteBean>)o);
            }

            public void handleResult(RspModel<InviteBean> rsp) {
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
     * 意见反馈
     */
    public static void submitFeedBack(Map<String,String> map, final DataSource.Callback<RspModel<Object>> callback){
        RemoteService remoteService = Network.remote();
        // The reply is typed as RspModel<Object>, so any payload stays untyped for the caller.
        new HelpUtil<RspModel<Object>>().addSubscribe(remoteService.feedBack(map), new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleResult((RspModel<Object>)o);
            }

            public void handleResult(RspModel<Object> rsp) {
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
     * 查询版本信息
     */
    public static void checkVersion(final DataSource.Callback<RspModel<VersionBesn>> callback){
        // checkV() is called with no arguments, so the caller supplies nothing but the callback.
        RemoteService remoteService = Network.remote();
        new HelpUtil<RspModel<VersionBesn>>().addSubscribe(remoteService.checkV(), new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleResult((RspModel<VersionBesn>)o);
            }

            public void handleResult(RspModel<VersionBesn> rsp) {
                // As in the other methods, -500 is the only code kept from the success callback. A
                // failed version check with any other code is still passed to
                // onDataLoadeSucceedCallback.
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
