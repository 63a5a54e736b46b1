/*
 * Declares the charging-station view and presenter pair. The presenter's five query methods take
 * string params. The view's five show methods receive their replies as RspModel values: a list of
 * TerminalModel or BillingSchemeDetailModel, a single ChargingStationDetails, or an Object-bodied
 * result for collecting and cancelling.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.BillingSchemeDetailModel;
import cn.com.gallelia.ml.common.bean.ChargingStationDetails;
import cn.com.gallelia.ml.common.bean.TerminalModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;

public interface StationContract {
    
    interface View2 extends PresenterContract.View2<Presenter>{
        void showTerminals(RspModel<List<TerminalModel>> rspModel);
        void showCollectResult(RspModel<Object> rspModel);
        void showStationDetails(RspModel<ChargingStationDetails> rspModel);
        void showCancelResult(RspModel<Object> rspModel);
        void showBillingScheme(RspModel<List<BillingSchemeDetailModel>> rspModel);
    }

    interface Presenter extends PresenterContract.BasePresenter{
        void queryTerminals(String... params);
        void collectStation(String... params);//收藏或取消收藏
        void queryCollections(String... params);
        void queryStationDetails(String... params);
        void queryBillingScheme(String... params);
    }

}
