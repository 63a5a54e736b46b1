/*
 * Declares the contract between a booking screen and its presenter: four request methods that take
 * strings, each matched by a view method that receives that request's wrapped result. Order
 * creation and order query both deliver CreateOrderModel, so the view tells them apart only by
 * which method is called.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.LockBookingModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;

public interface BookingContract {
    interface Presenter extends PresenterContract.BasePresenter{
        void loadBanners(String... values);
        void lockBooking(String... values);
        void createOrder(String... values);
        void queryOrder(String... values);
    }

    interface View2 extends PresenterContract.View2<Presenter>{
        void showBanners(RspModel<List<BannerModel>> result);
        void showLockBooking(RspModel<LockBookingModel> result);
        void showCreateOrder(RspModel<CreateOrderModel> result);
        void showQueryOrder(RspModel<CreateOrderModel> result);
    }

}
