/*
 * Declares the feedback view and presenter pair: submitFeedback takes string params, and
 * showFeedbackResult receives an RspModel with an untyped Object body.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface FeedbackContract2 {
    
    interface View2 extends PresenterContract.View2<Presenter>{
        void showFeedbackResult(RspModel<Object> rspModel);
    }

    interface Presenter extends PresenterContract.BasePresenter{
        void submitFeedback(String... params);
    }
}
