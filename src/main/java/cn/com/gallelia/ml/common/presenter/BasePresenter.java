package cn.com.gallelia.ml.common.presenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter 基类：持有 View，以及每次请求前清空、再按 key 顺序填入的参数值
 */
public class BasePresenter<V> {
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
}
