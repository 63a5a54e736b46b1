/*
 * Bridges an RxJava Observable to an ApiCallBack. Subscribing happens at once when addSubscribe is
 * called.
 */
package cn.com.gallelia.ml.common.net;

import cn.com.gallelia.ml.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 在 io 线程请求，在主线程回调；请求失败回调 onNetError
 */
public class HelpUtil<T> {

    public <M> void addSubscribe(Observable<M> observable, final ApiCallBack<M> callBack) {
        // subscribeOn moves the upstream work to the io pool. observeOn makes both consumers run
        // on the Android main thread, so the callback can touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<M>() {
                    @Override
                    public void accept(M m) {
                        callBack.onSuccess(m);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Every failure, whatever its throwable, becomes this one string resource;
                        // the throwable itself is not passed on.
                        callBack.onNetError(R.string.data_network_error);
                    }
                });
    }
}
