/*
 * Declares a join-application contract: one submit method on the presenter and one view method
 * that receives an untyped wrapped result.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface JoinContract {
    interface Presenter extends PresenterContract.BasePresenter{
        void submitJoin(String... values);
    }

    interface View2 extends PresenterContract.View2<Presenter>{
        void showJoinResult(RspModel<Object> result);
    }
}
