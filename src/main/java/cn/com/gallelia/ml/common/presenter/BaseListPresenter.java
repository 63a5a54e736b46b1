package cn.com.gallelia.ml.common.presenter;

public class BaseListPresenter<T, V> extends BasePresenter<V> {

    public BaseListPresenter(V view) {
        super(view);
    }
}
