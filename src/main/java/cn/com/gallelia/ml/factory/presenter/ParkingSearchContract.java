/*
 * Contract for the parking search screen. Its four presenter requests take free-form string
 * arguments, and the view has one show method per request, receiving the parking list, a
 * ResourceModel, or a CreateOrderModel for either a created order or a created reservation.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkingListModel;
import cn.com.gallelia.ml.common.bean.ResourceModel;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;

import java.util.List;

public interface ParkingSearchContract {
    interface Presenter extends PresenterContract.BasePresenter {
        void loadParkingList(String... strings);

        void loadResource(String... strings);

        void createOrder(String... strings);

        void createReservation(String... strings);
    }

    interface View2 extends PresenterContract.View2<Presenter> {
        void showParkingList(RspModel<List<ParkingListModel>> data);

        void showResource(RspModel<ResourceModel> data);

        void showOrderCreated(RspModel<CreateOrderModel> data);

        void showReservationCreated(RspModel<CreateOrderModel> data);
    }
}
