/*
 * Declares the personal center screen: one presenter method starts the load, and one view method
 * receives the result as an RspModel of PersonalCenterBean.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.PersonalCenterBean;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface PersonalCenterContract2 {

    interface View2 extends PresenterContract.View2<Presenter>{
        void showPersonalCenter(RspModel<PersonalCenterBean> data);
    }

    interface Presenter extends PresenterContract.BasePresenter{
        void loadPersonalCenter(String... params);
    }
}
