/*
 * Links a feedback view, which receives one RspModel result, to a presenter whose submitFeedback
 * takes its request values as varargs strings.
 */
package cn.com.gallelia.fs_factory.rental;

import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface FeedbackContract {
    interface FeedbackView extends PresenterContract.View2<FeedbackPresenter> {
        void showFeedbackResult(RspModel<Object> result);
    }

    interface FeedbackPresenter extends PresenterContract.Presenter {
        void submitFeedback(String... args);
    }
}
