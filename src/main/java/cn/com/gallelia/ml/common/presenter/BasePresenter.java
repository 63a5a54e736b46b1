package cn.com.gallelia.ml.common.presenter;

import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter 基类：持有 View，以及每次请求前清空、再按 key 顺序填入的参数值
 */
public class BasePresenter<V extends PresenterContract.View2<?>> {
    private V view;
    protected List<String> paramValues = new ArrayList<>();

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    protected void resetParamValues() {
        paramValues.clear();
    }

    /** A request's callback that hands a network error and a lost login to the view, while there is one. */
    protected abstract class ViewCallback<T> implements DataSource.Callback<RspModel<T>> {
        @Override
        public void onDataNetError(int stringRes) {
            if (getView() != null) getView().showNetError(stringRes);
        }

        @Override
        public void onDataTokenLoseEfficacy(String msg) {
            if (getView() != null) getView().onTokenExpired(msg);
        }
    }
}
