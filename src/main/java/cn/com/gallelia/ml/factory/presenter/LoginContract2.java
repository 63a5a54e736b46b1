/*
 * Declares the view and presenter pair for registration and verification codes. Each presenter
 * call has its own show method on the view, and both receive an RspModel with an Object body.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface LoginContract2 {

    interface View2 extends PresenterContract.View2<Presenter>{
        void showRegisterResult(RspModel<Object> rspModel);
        void showVerifyCodeResult(RspModel<Object> rspModel);
    }

    interface Presenter extends PresenterContract.BasePresenter{
        void register(String... params);
        void sendVerifyCode(String... params);
    }

}
