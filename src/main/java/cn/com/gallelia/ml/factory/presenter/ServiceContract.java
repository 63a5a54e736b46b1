/*
 * Defines the service screen's contract: four presenter requests, each taking positional string
 * values, and four view callbacks, one per request. The callbacks receive banners, a list of
 * service cars, a created service order, or an untyped detail payload, each wrapped in RspModel.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.ServiceCarModel;
import cn.com.gallelia.ml.common.bean.ServiceOrderModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;

public interface ServiceContract {

    interface ServicePresenter extends PresenterContract.BasePresenter {
        void loadBanners(String... args);

        void loadServiceCars(String... args);

        void createServiceOrder(String... args);

        void loadServiceDetail(String... args);
    }

    interface ServiceView extends PresenterContract.View2<ServicePresenter> {
        void showBanners(RspModel<List<BannerModel>> rspModel);

        void showServiceCars(RspModel<List<ServiceCarModel>> rspModel);

        void showServiceOrder(RspModel<ServiceOrderModel> rspModel);

        void showServiceDetail(RspModel<Object> rspModel);
    }
}
