/*
 * Declares the login contract: the presenter offers login and an account check. The view receives
 * a PersonalCenterBean on login and an untyped result for the check.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.PersonalCenterBean;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface LoginContract {
    interface Presenter extends PresenterContract.BasePresenter{
        void login(String... values);
        void checkAccount(String... values);
    }
    interface View2 extends PresenterContract.View2<Presenter>{
        void showLoginResult(RspModel<PersonalCenterBean> result);
        void showCheckResult(RspModel<Object> result);
    }
}
