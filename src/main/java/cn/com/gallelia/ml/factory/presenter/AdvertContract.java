/*
 * Declares the interfaces a bottom-advert screen and its presenter use. The presenter offers a
 * load call and a refresh call, and the view gets a separate result method for each, so the two
 * outcomes never share a handler.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.AdvertBottomList;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;

public interface AdvertContract {
    interface Presenter extends PresenterContract.BasePresenter{
        void loadBottomAdverts(String... values);
        void refreshBottomAdverts(String... values);
    }

    interface View2 extends PresenterContract.View2<Presenter>{
        void showBottomAdverts(RspModel<List<AdvertBottomList>> result);
        void showRefreshedAdverts(RspModel<List<AdvertBottomList>> result);
    }
}
