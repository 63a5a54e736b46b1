/*
 * Pairs a presenter that starts banner-list and order-list requests with a view that receives each
 * response wrapped in RspModel.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.OrderModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;

public interface BannerOrderContract2 {
    interface Presenter extends PresenterContract.BasePresenter {
        void loadBannerList(String... params);
        void loadOrderList(String... params);
    }

    /**
     * Each show method gets the RspModel exactly as the request callback delivered it.
     */
    interface View2 extends PresenterContract.View2<Presenter> {
        void showBannerList(RspModel<List<BannerModel>> rspModel);
        void showOrderList(RspModel<List<OrderModel>> rspModel);
    }
}
