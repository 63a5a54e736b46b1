/*
 * Declares a stop car flow whose presenter loads parking info, creates an order and submits it,
 * with one view method for each result. Unlike the other contracts, its types are named
 * StopCarView and StopCarPresenter instead of View2 and Presenter.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkingInfoModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface ParkingOrderContract2 {

    interface StopCarView extends PresenterContract.View2<StopCarPresenter>{
        void showParkingInfo(RspModel<ParkingInfoModel> data);
        void showCreatedOrder(RspModel<CreateOrderModel> data);
        void showSubmittedOrder(RspModel<CreateOrderModel> data);
    }

    interface StopCarPresenter extends PresenterContract.BasePresenter{
        void loadParkingInfo(String... params);
        void createOrder(String... params);
        void submitOrder(String... params);
    }
}
