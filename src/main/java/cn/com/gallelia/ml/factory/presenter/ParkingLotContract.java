/*
 * Declares a parking lot screen with five operations: loading lot details, creating an order,
 * submitting it, paying for it and toggling a collection. Each presenter method has one view
 * callback; three of them share CreateOrderModel, and the collection result carries only an Object
 * payload.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkingLotDetailsModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface ParkingLotContract {

    public interface View2 extends PresenterContract.View2<Presenter>{
        void showParkingLotDetails(RspModel<ParkingLotDetailsModel> data);
        void showParkingOrder(RspModel<CreateOrderModel> data);
        void showSubmittedParkingOrder(RspModel<CreateOrderModel> data);
        void showPayResult(RspModel<CreateOrderModel> data);
        void showCollectionResult(RspModel<Object> data);

    }

    interface Presenter extends PresenterContract.BasePresenter{

        void loadParkingLotDetails(String... params);
        void createParkingOrder(String... params);
        void submitParkingOrder(String... params);
        void payParkingOrder(String... params);
        void toggleCollection(String... params);
    }
}
