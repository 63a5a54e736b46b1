/*
 * Passes the view to BasePresenter and adds no behaviour of its own.
 */
package cn.com.gallelia.ml.common.presenter;

public class BaseListPresenter<T, V extends PresenterContract.View2<?>> extends BasePresenter<V> {

    public BaseListPresenter(V view) {
        super(view);
    }
}
