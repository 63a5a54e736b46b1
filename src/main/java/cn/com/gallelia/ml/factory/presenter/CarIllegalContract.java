/*
 * Declares the view and presenter pair for CarIllegalDetailBean lookups: queryIllegalDetail takes
 * string params, and the result comes back through showIllegalDetail wrapped in an RspModel.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.CarIllegalDetailBean;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface CarIllegalContract {

    interface View2 extends PresenterContract.View2<Presenter>{
        
        void showIllegalDetail(RspModel<CarIllegalDetailBean> rspModel);
        
    } 

    interface Presenter extends PresenterContract.BasePresenter{
        void queryIllegalDetail(String... params);
    }

    
}
