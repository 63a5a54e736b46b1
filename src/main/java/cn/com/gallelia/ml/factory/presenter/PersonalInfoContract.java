/*
 * Declares a profile-only contract: the presenter loads personal info from caller-supplied
 * strings, and the view receives it as a wrapped PersonalCenterBean.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.PersonalCenterBean;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface PersonalInfoContract {
    interface Presenter extends PresenterContract.BasePresenter{
        void loadPersonalInfo(String... values);
    }

    interface View2 extends PresenterContract.View2<Presenter>{
        void showPersonalInfo(RspModel<PersonalCenterBean> result);

    }
}
