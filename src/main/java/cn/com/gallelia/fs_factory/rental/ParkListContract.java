/*
 * Declares the two sides of the city park list. The presenter's loadNearbyParks takes its values
 * as positional strings, and the view gets the reply through showParkList.
 */
package cn.com.gallelia.fs_factory.rental;

import cn.com.gallelia.ml.common.bean.ParkListBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;

import java.util.List;

/**
 * 城市网点列表（按区县分组）
 */
public interface ParkListContract {

    interface ParkListView extends PresenterContract.View2<ParkListPresenter> {

        /**
         * The view receives the whole reply model, status and message included, not just the list.
         */
        void showParkList(RspModel<List<ParkListBean>> rspModel);
    }

    interface ParkListPresenter extends PresenterContract.BasePresenter {

        /**
         * 参数依次为 memberNo, 省, 市, latitude, longitude
         */
        void loadNearbyParks(String... args);
    }
}
