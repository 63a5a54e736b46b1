/*
 * Pairs a view that shows a raw RspModel reply with a presenter that sends its request from
 * positional string arguments.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface UrlContract {
    interface View2 extends PresenterContract.View2<Presenter> {
        void showUrl(RspModel rspModel);
    }

    interface Presenter extends PresenterContract.IPresenter {
        void requestUrl(String... param);
    }
}
