/*
 * Connects a park search view to its presenter: searchParksByText feeds showParkSearchResult and
 * createParkOrder feeds showAddOrderResult. Each presenter method takes its request values as
 * varargs strings.
 */
package cn.com.gallelia.fs_factory.rental;

import cn.com.gallelia.ml.common.bean.GoAddOrderBean;
import cn.com.gallelia.ml.common.bean.ParkListByTextBean;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface ParkSearchContract {
    interface ParkSearchView extends PresenterContract.View2<ParkSearchPresenter> {
        void showParkSearchResult(RspModel<ParkListByTextBean> result);

        void showAddOrderResult(RspModel<GoAddOrderBean> result);
    }

    interface ParkSearchPresenter extends PresenterContract.Presenter {
        void searchParksByText(String... args);

        void createParkOrder(String... args);
    }
}
