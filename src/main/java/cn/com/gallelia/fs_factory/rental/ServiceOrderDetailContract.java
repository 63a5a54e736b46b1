/*
 * Defines the service-order detail screen: loadServiceOrderDetail feeds showServiceOrderDetail,
 * finishServiceOrder feeds showServiceOperationResult, and rentCar feeds showRentCarResult. Each
 * presenter method takes its request values as varargs strings.
 */
package cn.com.gallelia.fs_factory.rental;

import cn.com.gallelia.ml.common.bean.RentCarBean;
import cn.com.gallelia.ml.common.bean.ServiceOrderDetailsModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface ServiceOrderDetailContract {
    interface ServiceOrderDetailView extends PresenterContract.View2<ServiceOrderDetailPresenter> {
        void showServiceOrderDetail(RspModel<ServiceOrderDetailsModel> result);

        void showServiceOperationResult(RspModel<Object> result);

        void showRentCarResult(RspModel<RentCarBean>  result);

    }

    interface ServiceOrderDetailPresenter extends PresenterContract.Presenter {

        void finishServiceOrder(String... args);

        void loadServiceOrderDetail(String... args);

        void rentCar(String... args);
    }
}
