/*
 * Declares the personal-center contract: the presenter loads the member profile and an ad list in
 * separate calls. The view gets one display method per result, so each can render on its own.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.AdBean;
import cn.com.gallelia.ml.common.bean.PersonalCenterBean;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;

public interface PersonalCenterContract {
    interface Presenter extends PresenterContract.BasePresenter {
        void loadPersonalInfo(String... values);

        void loadAds(String... values);
    }

    interface View2 extends PresenterContract.View2<Presenter>{
        void showPersonalInfo(RspModel<PersonalCenterBean> result);
        void showAds(RspModel<List<AdBean>> result);
    }
}
