/*
 * Declares the presenter and view pair for charging stations and parking: five requests that each
 * take string values, and five view callbacks that receive the server reply as an RspModel.
 * Station lists, favourite station lists and parking lists come back as lists, while charging and
 * parking orders each come back as a single CreateOrderModel.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.ChargingStationListModel;
import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkingListModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;

public interface ChargingParkingContract {
    interface Presenter extends PresenterContract.BasePresenter{
        void getChargingStations(String... ids);

        void getFavoriteChargingStations(String... ids);

        void getParkingList(String... ids);

        void createChargingOrder(String... ids);

        void createParkingOrder(String... ids);
    }

    interface View2 extends PresenterContract.View2<Presenter>{
        void showChargingStations(RspModel<List<ChargingStationListModel>> rsp);

        void showFavoriteChargingStations(RspModel<List<ChargingStationListModel>> rsp);

        void showParkingList(RspModel<List<ParkingListModel>> rsp);

        void showChargingOrder(RspModel<CreateOrderModel> rsp);

        void showParkingOrder(RspModel<CreateOrderModel> rsp);
    }
}
