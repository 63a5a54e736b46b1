/*
 * Pairs a presenter that submits authentication values as positional varargs with a view that
 * receives the server reply as an untyped RspModel.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface AuthContract {
    interface AuthPresenter extends PresenterContract.BasePresenter {
        void submitAuth(String... args);
    }

    interface AuthView extends PresenterContract.View2<AuthPresenter> {
        void showAuthResult(RspModel<Object> model);
    }
}
