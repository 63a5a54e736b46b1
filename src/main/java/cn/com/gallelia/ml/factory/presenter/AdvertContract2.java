/*
 * Declares the view and presenter pair for advert text. The presenter's two query methods take
 * string params, and their replies come back through the matching show method on the view as an
 * RspModel of AdvertTextDetails.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.AdvertTextDetails;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface AdvertContract2 {

    interface View2 extends PresenterContract.View2<Presenter>{
        
        void showAdvertText(RspModel<AdvertTextDetails> rspModel);
        
        void showAdvertDetail(RspModel<AdvertTextDetails> rspModel);
    }

    interface Presenter extends PresenterContract.BasePresenter{

        void queryAdvertText(String... params);

        void queryAdvertDetail(String... params);

    }

}
