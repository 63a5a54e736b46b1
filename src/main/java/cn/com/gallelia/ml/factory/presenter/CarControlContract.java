/*
 * Declares the car-control view and presenter pair: controlCar takes its values as strings, and
 * the outcome returns through showCarControlResult as an RspModel of CarControlBean.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.CarControlBean;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface CarControlContract {
    
    interface View2 extends PresenterContract.View2<Presenter>{
        void showCarControlResult(RspModel<CarControlBean> rspModel);
    }

    interface Presenter extends PresenterContract.BasePresenter{
        void controlCar(String... params);
    }

}
