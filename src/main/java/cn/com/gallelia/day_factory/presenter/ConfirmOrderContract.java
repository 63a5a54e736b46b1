package cn.com.gallelia.day_factory.presenter;

import cn.com.gallelia.ml.common.bean.DayOrderBean;
import cn.com.gallelia.ml.common.bean.DayRentCarAmountBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;

/**
 * 日租确认订单：费用明细与下单
 */
public interface ConfirmOrderContract {

    interface View extends PresenterContract.View2<Presenter> {

        void onAmountLoaded(RspModel<DayRentCarAmountBean> rspModel);

        void onOrderCreated(RspModel<DayOrderBean> rspModel);
    }

    interface Presenter extends PresenterContract.BasePresenter {

        /**
         * 参数依次为 days, sumDayAmount, memberNo, insurance, carModelId, startTime, cityName,
         * takeCarType, takeCarLongitude, takeCarLatitude, returnCarType, returnCarLongitude, returnCarLatitude
         */
        void loadRentCarAmount(String... args);

        /**
         * 参数依次为 discountAmount, couponNo, days, orderAmount, memberNo, takeParkId, returnParkId,
         * nonDeductible, startTime, endTime, carModelId, orderSource, takeCarFlag, returnCarFlag,
         * takeCarAddress, returnCarAddress, longitude, latitude, cityName, serviceMaintenance,
         * additionalCosts, additionalCostsAlso
         */
        void createOrder(String... args);
    }
}
