/*
 * Contract for a screen showing parking orders and banners. The presenter takes free-form string
 * arguments for each load, and the view receives the RspModel reply as a list of ParkingOrderModel
 * or BannerModel.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.ParkingOrderModel;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;

import java.util.List;

public interface ParkingOrderContract3 {
    interface Presenter extends PresenterContract.BasePresenter {
        void loadParkingOrders(String... strings);

        void loadBanners(String... strings);
    }

    interface View2 extends PresenterContract.View2<Presenter> {
        void showParkingOrders(RspModel<List<ParkingOrderModel>> data);

        void showBanners(RspModel<List<BannerModel>> data);
    }
}
