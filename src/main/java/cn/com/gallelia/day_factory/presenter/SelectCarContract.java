/*
 * Declares a car-selection screen contract with two independent requests, banners by type and car
 * categories. Each is answered through its own CarView callback carrying the raw response model.
 */
package cn.com.gallelia.day_factory.presenter;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.DayCarTypeBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;

import java.util.List;

/**
 * 选择车型：广告与车型分类
 */
public interface SelectCarContract {

    interface CarView extends PresenterContract.View2<Presenter> {

        void showCarTypes(RspModel<List<DayCarTypeBean>> t);

        void showBanners(RspModel<List<BannerModel>> t);
    }

    interface Presenter extends PresenterContract.BasePresenter {

        void loadBanners(String type);

        void loadCarTypes();
    }
}
