/*
 * Declares a list screen of MyOrderBean items: the view extends the list view type and takes each
 * loaded order list as an RspModel, and the presenter exposes one load method.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.MyOrderBean;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;

public interface MyOrderContract {

    interface View2 extends PresenterContract.IListView<Presenter,MyOrderBean>{
        void showMyOrders(RspModel<List<MyOrderBean>> data);
    }

    interface Presenter extends PresenterContract.BasePresenter{
        void loadMyOrders(String... params);
    }
}
