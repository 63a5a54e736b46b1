/*
 * Declares the personal-centre view and presenter pair. queryPersonalCenter returns a
 * PersonalCenterBean through showPersonalCenter, and updateMemberPhoto reports an Object-bodied
 * RspModel through showPhotoUpdateResult.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.PersonalCenterBean;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface PersonalCenterContract3 {

    interface View2 extends PresenterContract.View2<Presenter>{
       void showPersonalCenter(RspModel<PersonalCenterBean> rspModel);
       void showPhotoUpdateResult(RspModel<Object> rspModel);
    }

    interface Presenter extends PresenterContract.BasePresenter{
        void queryPersonalCenter(String...params);
        void updateMemberPhoto(String...params);//更新用户头像
    }
}
