/*
 * Declares the view and presenter for a screen that loads banners, a parking lock order and an
 * order payment; each load method on the presenter has a matching show method on the view that
 * receives an RspModel.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkingLockOrderDetails;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;

public interface BannerParkingLockContract {

    interface View2 extends PresenterContract.View2<Presenter>{
        void showBanners(RspModel<List<BannerModel>> data);
        void showParkingLockOrder(RspModel<ParkingLockOrderDetails> data);
        void showOrderPayment(RspModel<CreateOrderModel> data);
    }

    interface Presenter extends PresenterContract.BasePresenter{
        void loadBanners(String... params);
        void loadParkingLockOrder(String... params);
        void loadOrderPayment(String... params);
    }
}
