/*
 * Declares the home screen's view and presenter: the presenter starts loading the home page and
 * the car info, and the view receives each as an RspModel of its own model type.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.CarInfoModel;
import cn.com.gallelia.ml.common.bean.HomePageModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface HomeContract2 {

    interface View2 extends PresenterContract.View2<Presenter>{
        void showHomePage(RspModel<HomePageModel> data);
        void showCarInfo(RspModel<CarInfoModel> data);
    }

    interface Presenter extends PresenterContract.BasePresenter{
        void loadHomePage(String... params);
        void loadCarInfo(String... params);
    }
}
