/*
 * Declares the presenter and view pair for account actions. Each presenter call takes its request
 * values as strings, and the view gets the server reply back as an RspModel through the show
 * method that matches the call.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.PersonalCenterBean;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface AccountContract {
    interface Presenter extends PresenterContract.BasePresenter{
        void registerAccount(String... ids);

        void checkMember(String ... ids);

        void sendVerifyCode(String ... ids);
    }

    interface View2 extends PresenterContract.View2<Presenter>{
        void showRegisterResult(RspModel<PersonalCenterBean> rspModel);

        void showCheckResult(RspModel<Object> rspModel);

        void showSendCodeResult(RspModel<Object> rspModel);
    }
}
