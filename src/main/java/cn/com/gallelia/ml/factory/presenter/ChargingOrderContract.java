/*
 * Contract for a charging-order screen: the presenter can load banners, load an order's details
 * and submit an order, and the view receives each result.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.ChargingOrderDetailsModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;

public interface ChargingOrderContract {
    public interface Presenter extends PresenterContract.BasePresenter {
        void loadBanners(String... params);
        void loadOrderDetail(String... params);
        void submitOrder(String... params);
    }

    public interface View2 extends PresenterContract.View2<Presenter> {
        void showBanners(RspModel<List<BannerModel>> rspModel);
        void showOrderDetail(RspModel<ChargingOrderDetailsModel> rspModel);
        /**
         * Receives the submit response, which carries the same ChargingOrderDetailsModel type as
         * the detail load.
         */
        void showOrderResult(RspModel<ChargingOrderDetailsModel> rspModel);
    }
}
