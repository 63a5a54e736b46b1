/*
 * Contract pairing the park order details presenter with its view. Each of the four request
 * methods takes free-form string arguments, and the view has one show method per request,
 * receiving the RspModel reply for banners, order details, a created order or a created
 * reservation.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkOrderDetailsModel;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;

import java.util.List;

public interface ParkOrderDetailsContract {
    interface Presenter extends PresenterContract.BasePresenter {
        void loadBanners(String... strings);

        void loadOrderDetails(String... strings);

        void createOrder(String... strings);

        void createReservation(String... strings);
    }

    interface View2 extends PresenterContract.View2<Presenter> {
        void showBanners(RspModel<List<BannerModel>> data);

        void showOrderDetails(RspModel<ParkOrderDetailsModel> data);

        void showOrderCreated(RspModel<CreateOrderModel> data);

        void showReservationCreated(RspModel<CreateOrderModel> data);
    }
}
