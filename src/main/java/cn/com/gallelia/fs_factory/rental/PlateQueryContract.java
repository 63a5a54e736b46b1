/*
 * Pairs a plate-query view with its presenter; showPlateQuery takes a raw RspModel, so the
 * contract does not fix the payload type.
 */
package cn.com.gallelia.fs_factory.rental;

import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface PlateQueryContract {
    interface PlateQueryView extends PresenterContract.View2<PlateQueryPresenter> {
        void showPlateQuery(RspModel carBean);
    }

    interface PlateQueryPresenter extends PresenterContract.Presenter {
        void queryPlate(String... args);
    }
}
