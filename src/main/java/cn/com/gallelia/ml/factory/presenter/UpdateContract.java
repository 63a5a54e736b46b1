/*
 * Pairs a presenter that requests update information from varargs values with a view that receives
 * the result as an RspModel of UpdateBean.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.update.versiondate.UpdateBean;

public interface UpdateContract {
    interface UpdatePresenter extends PresenterContract.BasePresenter {
        void loadUpdate(String... args);
    }

    interface UpdateView extends PresenterContract.View2<UpdatePresenter> {
        void showUpdate(RspModel<UpdateBean> updateBeanRspModel);
    }
}
