/*
 * Declares the password reset contract: submitResetPassword on the presenter is answered by
 * showResetResult on the view, whose payload is untyped.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;

public interface ResetPasswordContract {
    interface View2 extends PresenterContract.View2<Presenter> {
        void showResetResult(RspModel<Object> model);
    }

    interface Presenter extends PresenterContract.BasePresenter {
        void submitResetPassword(String... params);
    }
}
