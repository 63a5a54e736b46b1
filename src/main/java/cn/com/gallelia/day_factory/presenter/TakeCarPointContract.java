/*
 * Declares a pick-up and return point contract in which one presenter serves two kinds of view.
 * The city park list is answered through View.onParksLoaded, and the name search through
 * SearchView.onSearchLoaded.
 */
package cn.com.gallelia.day_factory.presenter;

import cn.com.gallelia.ml.common.bean.DayAroundParkListBean;
import cn.com.gallelia.ml.common.bean.DayParkListBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;

import java.util.List;

/**
 * 取还车门店：按区县分组的城市网点，以及按名称搜索网点
 */
public interface TakeCarPointContract {

    interface View extends PresenterContract.View2<Presenter> {

        void onParksLoaded(RspModel<List<DayParkListBean>> rspModel);
    }

    interface SearchView extends PresenterContract.View2<Presenter> {

        void onSearchLoaded(RspModel<List<DayAroundParkListBean>> rspModel);
    }

    interface Presenter extends PresenterContract.BasePresenter {

        /**
         * province and city are sent under the region keys addrRegion1Name and addrRegion2Name.
         */
        void requestParks(String latitude, String longitude, String province, String city);

        void searchParks(String keyword, String cityName, String latitude, String longitude);
    }
}
