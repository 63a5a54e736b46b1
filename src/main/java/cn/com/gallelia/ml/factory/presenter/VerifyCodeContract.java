/*
 * Declares the verification code contract: requestVerifyCode on the presenter is answered by
 * showVerifyCodeResult on the view, with an untyped RspModel payload.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;

public interface VerifyCodeContract {
    interface View2 extends PresenterContract.View2<Presenter> {
        void showVerifyCodeResult(RspModel<Object> model);
    }

    interface Presenter extends PresenterContract.BasePresenter {
        void requestVerifyCode(String... params);
    }
}
