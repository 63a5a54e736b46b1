/*
 * Declares the deposit-detail view and presenter. The presenter loads the details or starts a
 * refund from positional strings, and the view shows either the typed detail reply or a raw
 * RspModel result.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.DepositDetailBean;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface DepositDetailContract {
    interface View2 extends PresenterContract.View2<Presenter> {
        void showDepositDetail(RspModel<DepositDetailBean> rspModel);
        void showDepositResult(RspModel rspModel);
    }

    interface Presenter extends PresenterContract.IPresenter {
        void loadDepositDetail(String... param);
        void refundDeposit(String... param);
    }
}
