/*
 * Declares a list-screen contract for charge records: the presenter loads them from varargs, and
 * the view, a list view over ChargeBean, receives the response through showCharges.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.ChargeBean;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;

public interface ChargeContract {

    public interface View2 extends PresenterContract.IListView<Presenter, ChargeBean> {
        void showCharges(RspModel<List<ChargeBean>> rspModel);
    }

    public interface Presenter extends PresenterContract.BasePresenter {
        void loadCharges(String... params);
    }
}
