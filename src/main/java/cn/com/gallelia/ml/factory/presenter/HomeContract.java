/*
 * Declares the home screen contract. Its three presenter calls load the home page, the member's
 * car info and the app version check, and each is answered by a matching show method on the view.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.CarInfoModel;
import cn.com.gallelia.ml.common.bean.HomePageModel;
import cn.com.gallelia.ml.common.bean.VersionBesn;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;

public interface HomeContract {
    interface View2 extends PresenterContract.View2<Presenter> {
        void showHomePage(RspModel<HomePageModel> pageModel);

        void showCarInfo(RspModel<CarInfoModel> carInfoModel);

        void showVersion(RspModel<VersionBesn> model);
    }

    interface Presenter extends PresenterContract.BasePresenter {
        void loadHomePage(String... params);

        void loadCarInfo(String... params);

        void checkVersion(String... params);
    }
}
