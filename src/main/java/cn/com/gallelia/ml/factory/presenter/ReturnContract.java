/*
 * Declares the return view and presenter. This view extends the list-view contract typed to
 * ReturnBean and gets the single RspModel<ReturnBean> reply through showReturn.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.ReturnBean;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface ReturnContract {
    interface View2 extends PresenterContract.IListView<Presenter,ReturnBean> {
        void showReturn(RspModel<ReturnBean> returnBeanRspModel);
    }

    interface Presenter extends PresenterContract.IPresenter {
        void requestReturn(String... param);
    }
}
