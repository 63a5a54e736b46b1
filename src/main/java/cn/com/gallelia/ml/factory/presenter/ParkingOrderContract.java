/*
 * Declares the parking order contract. The presenter loads parking info by member and park, loads
 * parking info by lock number and creates an order, and each call is answered by its own show
 * method on the view.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkingInfoByLockNoBean;
import cn.com.gallelia.ml.common.bean.ParkingInfoModel;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;

public interface ParkingOrderContract {
    interface View2 extends PresenterContract.View2<Presenter> {
        void showParkingInfo(RspModel<ParkingInfoModel> parkingInfoModel);

        void showParkingByLock(RspModel<ParkingInfoByLockNoBean> infoByLockNoBean);

        void showOrder(RspModel<CreateOrderModel> orderModel);
    }

    interface Presenter extends PresenterContract.BasePresenter {
        void loadParkingInfo(String... params);

        void loadParkingInfoByLock(String... params);

        /**
         * Values in order: memberNo, spaceNo, parkNo, source, lon, lat.
         */
        void createOrder(String... params);
    }
}
