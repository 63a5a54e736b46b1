/*
 * Declares the coupon screen contract: requestCoupons fetches a member's coupon list for
 * showCoupons, and exchangeCoupon redeems a code, with the reply going to showExchangeResult.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.MyCouponBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;

import java.util.List;

public interface MyCouponContract {
    interface View2 extends PresenterContract.View2<Presenter> {
        void showCoupons(RspModel<List<MyCouponBean>> model);

        void showExchangeResult(RspModel model);
    }

    interface Presenter extends PresenterContract.BasePresenter {
        /**
         * Values in order: memberNo, pageNo, type.
         */
        void requestCoupons(String... params);

        /**
         * Values: memberNo, exchangeCode.
         */
        void exchangeCoupon(String... params);
    }
}
