/*
 * Pairs the add-car view callbacks with the presenter actions that drive them. The presenter
 * methods take positional string arguments, and the view receives whole RspModel replies for an
 * added car, for banners and for other results.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.AddCarsSuccessModel;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;

/*
 * 描述:  添加车辆接口
 */

public interface AddCarsContract {
    interface View2 extends PresenterContract.View2<Presenter> {
        void showAddCarsSuccess(RspModel<AddCarsSuccessModel> addCarsSuccessModel);
        void showBannerList(RspModel<List<BannerModel>> listRspModel);
        void showResult(RspModel<Object> rspModel);
    }

    interface Presenter extends PresenterContract.IPresenter {
        void submitCars(String... param);
        void cancelCars(String... param);
        void deleteCars(String... param);
    }
}
