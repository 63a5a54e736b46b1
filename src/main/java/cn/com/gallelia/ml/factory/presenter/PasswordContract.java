/*
 * Contract for a password change: the presenter sends it from varargs and the view receives the
 * reply as RspModel<Object>.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface PasswordContract {

    public interface View2 extends PresenterContract.View2<Presenter> {
        void showPasswordResult(RspModel<Object> rspModel);
    }

    public interface Presenter extends PresenterContract.BasePresenter {
        void changePassword(String... params);
    }
}
