/*
 * Loading callbacks: the data on success, a string resource on network error, a message when login
 * expires.
 */
package cn.com.gallelia.ml.common.net;

import android.support.annotation.StringRes;

public interface DataSource {

    interface Callback<T> {

        void onDataLoadeSucceedCallback(T data);

        void onDataNetError(@StringRes int stringRes);

        void onDataTokenLoseEfficacy(String msg);
    }
}
