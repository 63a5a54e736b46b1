/*
 * Presenter, BasePresenter and IPresenter form a chain of empty marker interfaces. View2 is the
 * only interface here that declares methods, and IListView inherits them.
 */
package cn.com.gallelia.ml.common.presenter;

import android.support.annotation.StringRes;

/**
 * MVP 基础契约：各页面契约的 Presenter 与 View 由此扩展
 */
public interface PresenterContract {

    interface Presenter {
    }

    interface BasePresenter extends Presenter {
    }

    interface IPresenter extends BasePresenter {
    }

    interface View2<P> {
        /** 网络不可用 */
        void showNetError(@StringRes int stringRes);

        /** 登录失效 */
        void onTokenExpired(String msg);
    }

    interface IListView<P, T> extends View2<P> {
    }
}
