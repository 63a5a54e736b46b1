/*
 * Pairs the refund view, which shows a raw RspModel reply, with a presenter that starts the refund
 * from positional string arguments.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface RefundContract {
    interface View2 extends PresenterContract.View2<Presenter> {
        void showRefund(RspModel rspModel);
    }

    interface Presenter extends PresenterContract.IPresenter {
        void requestRefund(String... param);
    }
}
