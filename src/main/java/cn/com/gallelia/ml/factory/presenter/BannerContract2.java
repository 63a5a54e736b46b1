/*
 * Declares a banner-only contract: the presenter exposes loadBanners with caller-supplied strings,
 * and the view receives the wrapped banner list through showBanners.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;

public interface BannerContract2 {
    interface Presenter extends PresenterContract.BasePresenter{
        void loadBanners(String... values);
    }

    interface View2 extends PresenterContract.View2<Presenter>{
        void showBanners(RspModel<List<BannerModel>> result);
    }

}
