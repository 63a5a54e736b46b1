/*
 * Pairs a view that shows banner and order responses with a presenter that starts loading them;
 * both load methods take string varargs, and each result reaches the view wrapped in an RspModel.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.OrderModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;

public interface BannerOrderContract {

    interface View2 extends PresenterContract.View2<Presenter>{
        void showBanners(RspModel<List<BannerModel>> data);
        void showOrders(RspModel<List<OrderModel>> data);
    }

    interface Presenter extends PresenterContract.BasePresenter{
        void loadBanners(String... params);
        void loadOrders(String... params);
    }
}
