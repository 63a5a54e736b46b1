/*
 * Pairs a presenter that submits feedback values as positional varargs with a view that receives
 * the untyped server reply for that submission.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface FeedbackContract {
    interface FeedbackPresenter extends PresenterContract.BasePresenter {
        void submitFeedback(String... args);
    }

    interface FeedbackView extends PresenterContract.View2<FeedbackPresenter> {
        void showFeedbackResult(RspModel<Object> model);
    }
}
