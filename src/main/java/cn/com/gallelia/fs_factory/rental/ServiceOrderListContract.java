/*
 * Declares a paged service-order list: loadServiceOrders takes its request values as varargs
 * strings, and the view receives the whole page as a list inside an RspModel.
 */
package cn.com.gallelia.fs_factory.rental;

import cn.com.gallelia.ml.common.bean.ServiceOrderModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;

public interface ServiceOrderListContract {
    interface ServiceOrderListView extends PresenterContract.View2<ServiceOrderListPresenter> {
        void showServiceOrders(RspModel<List<ServiceOrderModel>> result);

    }

    interface ServiceOrderListPresenter extends PresenterContract.Presenter {

        void loadServiceOrders(String... args);
    }
}
