/*
 * Defines the view and presenter pair for the banner screen. The two presenter loaders take
 * positional strings, and the view has one display method for each reply.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;

public interface BannerContract {
    interface View2 extends PresenterContract.View2<Presenter> {
        void showBannerList(RspModel<List<BannerModel>> listRspModel);
        void showLockOrderList(RspModel<Object> rspModel);
    }

    interface Presenter extends PresenterContract.IPresenter {
        void loadBannerList(String... param);
        void loadLockOrderList(String... param);
    }
}
