/*
 * Contract for a paged car-illegal list: the list view holds CarIllegalVosBean items but receives
 * the whole CarIllegalBean response, and the presenter loads it from varargs.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.CarIllegalBean;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface IllegalListContract {

    public interface View2 extends PresenterContract.IListView<Presenter, CarIllegalBean.CarIllegalVosBean> {
        void showIllegalList(RspModel<CarIllegalBean> rspModel);
    }

    public interface Presenter extends PresenterContract.BasePresenter {
        void loadIllegalList(String... params);
    }
}
