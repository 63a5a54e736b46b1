/*
 * Declares a nickname update: the presenter sends the update, and the view receives the result as
 * an RspModel whose payload type is left as Object.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface NickNameContract {

    interface View2 extends PresenterContract.View2<Presenter>{
        void showNickNameUpdate(RspModel<Object> data);
    }

    interface Presenter extends PresenterContract.BasePresenter{
        void updateNickName(String... params);
    }
}
