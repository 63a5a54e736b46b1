/*
 * Pairs the rental confirmation screen with its presenter. As RentCarPresenter shows, each
 * presenter call has one view callback for its reply: loadPriceRule goes to onPriceRuleLoaded,
 * loadCarDetail to onCarDetailLoaded, loadMemberStatus to onMemberStatusLoaded and rentCar to
 * onRentCarResult.
 */
package cn.com.gallelia.fs_factory.rental;

import cn.com.gallelia.ml.common.bean.CarDetailBean;
import cn.com.gallelia.ml.common.bean.MemberStatus;
import cn.com.gallelia.ml.common.bean.PriceRuleBean;
import cn.com.gallelia.ml.common.bean.RentCarBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;

/**
 * 分时租车确认：计价规则、车辆详情、会员状态与订车
 */
public interface RentCarContract {

    interface View extends PresenterContract.View2<Presenter> {

        void onPriceRuleLoaded(RspModel<PriceRuleBean> rspModel);

        void onCarDetailLoaded(RspModel<CarDetailBean> rspModel);

        void onRentCarResult(RspModel<RentCarBean> rspModel);

        void onMemberStatusLoaded(RspModel<MemberStatus> rspModel);
    }

    interface Presenter extends PresenterContract.BasePresenter {

        void loadPriceRule(String carNo, String memberNo);

        void loadCarDetail(String carNo, String memberNo);

        void loadMemberStatus(String memberNo);

        /**
         * All seven values, coordinates and the insurance flag included, are passed as strings.
         */
        void rentCar(String carNo, String memberNo, String insurancePrice, String orderSource,
                     String latitude, String longitude, String insuranceFlag);
    }
}
