/*
 * Contract for a charging-station screen: the presenter loads a station list, a resource and a
 * station detail, and the view gets one RspModel per call.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.ChargingStationListModel;
import cn.com.gallelia.ml.common.bean.ResourceModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;

public interface ChargingStationContract {
    interface Presenter extends PresenterContract.BasePresenter {
        void loadStations(String... params);
        void loadResource(String... params);
        void loadStationDetail(String... params);
    }

    interface View2 extends PresenterContract.View2<Presenter> {
        void showStations(RspModel<List<ChargingStationListModel>> rspModel);
        void showResource(RspModel<ResourceModel> rspModel);
        /**
         * The detail payload is typed only as Object, so any payload shape is accepted here.
         */
        void showStationDetail(RspModel<Object> rspModel);
    }
}
