/*
 * Loads a member's coupon list and exchanges codes for coupons through WalletRequests, forwarding
 * each outcome to the view. Both requests fill the presenter's paramValues list from the caller's
 * values through an anonymous NetRequestParam. The list request uses a raw callback and casts its
 * reply. The exchange request uses a callback typed to RspModel, so its reply needs no cast, and
 * both check for an attached view before each call.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.MyCouponBean;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.factory.api.WalletRequests;

import java.util.Collections;
import java.util.List;

public class MyCouponPresenter extends BasePresenter<MyCouponContract.View2> implements MyCouponContract.Presenter {

    public MyCouponPresenter(MyCouponContract.View2 view) {
        super(view);
    }

    @Override
    public void requestCoupons(String... params) {
        // Takes three values in key order. For example, requestCoupons("m1", "1", t) pairs
        // memberNo, pageNo and type with "m1", "1" and t.
        WalletRequests.getCouponList(new NetRequestParam("memberNo", "pageNo", "type") {
            @Override
            public List<String> setValue() {
                // Both methods of this presenter write to the same paramValues field, so the reset
                // comes before the append.
                resetParamValues();
                Collections.addAll(MyCouponPresenter.this.paramValues, params);
                return MyCouponPresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object o) {
                // This cast is unchecked; only RspModel itself is verified at run time, not the
                // List or its MyCouponBean elements.
                onResult((RspModel<List<MyCouponBean>>) o);
            }

            public void onResult(RspModel<List<MyCouponBean>> model) {
                if (getView() != null) {
                    getView().showCoupons(model);
                }
            }

            @Override
            public void onDataNetError(int code) {
                if (getView() != null) {
                    getView().showNetError(code);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String token) {
                if (getView() != null) {
                    getView().onTokenExpired(token);
                }
            }
        });
    }

    /**
     * Exchanges a code for a coupon (member/getMyChangeCoupon.do); the reply goes to
     * showExchangeResult.
     */
    @Override
    public void exchangeCoupon(String... params) {
        WalletRequests.exchangeCoupon(new NetRequestParam("memberNo", "exchangeCode") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(MyCouponPresenter.this.paramValues, params);
                return MyCouponPresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel>() {
            // With DataSource.Callback<RspModel>, the reply arrives already typed, so it is
            // forwarded without an onResult helper or a cast.
            @Override
            public void onDataLoadeSucceedCallback(RspModel model) {
                if (getView() != null) {
                    getView().showExchangeResult(model);
                }
            }

            @Override
            public void onDataNetError(int code) {
                if (getView() != null) {
                    getView().showNetError(code);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String token) {
                if (getView() != null) {
                    getView().onTokenExpired(token);
                }
            }
        });
    }
}
