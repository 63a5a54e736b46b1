/*
 * Declares the invite screen contract: requestInvite on the presenter is answered by showInvite on
 * the view, with the invite data inside an RspModel.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.InviteBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;

public interface InviteContract {
    interface View2 extends PresenterContract.View2<Presenter> {
        void showInvite(RspModel<InviteBean> model);
    }

    interface Presenter extends PresenterContract.BasePresenter {
        void requestInvite(String... params);
    }
}
