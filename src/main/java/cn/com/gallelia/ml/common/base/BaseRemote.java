/*
 * Runs a request through HelpUtil and sorts the outcome into three data-source callbacks: token
 * loss, a normal reply, or a network error given as a string resource.
 */
package cn.com.gallelia.ml.common.base;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.RspModel;

import io.reactivex.Observable;

/**
 * 请求类的基类
 */
public class BaseRemote {

    /**
     * -500 表示登录失效，其余结果原样交给回调
     */
    protected static <T> void request(Observable<RspModel<T>> observable, final DataSource.Callback<RspModel<T>> callback) {
        new HelpUtil<T>().addSubscribe(observable, new ApiCallBack<RspModel<T>>() {
            @Override
            public void onSuccess(RspModel<T> rspModel) {
                // Any code other than -500, error codes included, reaches the success callback, so
                // each caller must check success() itself, as showPersonalCenter does.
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
