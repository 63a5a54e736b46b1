/*
 * Result of one request: the data, or a string resource id for an error.
 */
package cn.com.gallelia.ml.common.net;

import android.support.annotation.StringRes;

public interface ApiCallBack<T> {

    void onSuccess(T data);

    void onNetError(@StringRes int resId);
}
