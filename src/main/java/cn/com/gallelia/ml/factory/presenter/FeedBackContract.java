/*
 * Pairs a feedback-list view with its presenter. requestFeedBacks sends the request, and the reply
 * comes back through showFeedBacks or through the inherited error and token-expiry calls.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.FeedBackBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;

import java.util.List;

public interface FeedBackContract {
    interface View2 extends PresenterContract.IListView<Presenter, FeedBackBean> {
        void showFeedBacks(RspModel<List<FeedBackBean>> model);
    }

    interface Presenter extends PresenterContract.BasePresenter {
        void requestFeedBacks(String... params);
    }
}
