/*
 * Serves the parking order screen with three requests through ParkingRequests2. Each builds its
 * parameters from the caller's values and routes the reply to a dedicated view method. An
 * anonymous NetRequestParam resets and refills the presenter's shared paramValues list, so values
 * must follow the order of the key names. Each raw DataSource.Callback casts the reply to its
 * RspModel type in onResult, and a success, a network error or an expired token reaches the view
 * only while getView() is non-null.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkingInfoByLockNoBean;
import cn.com.gallelia.ml.common.bean.ParkingInfoModel;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.factory.api.ParkingRequests2;

import java.util.Collections;
import java.util.List;

public class ParkingOrderPresenter extends BasePresenter<ParkingOrderContract.View2> implements ParkingOrderContract.Presenter {

    public ParkingOrderPresenter(ParkingOrderContract.View2 view) {
        super(view);
    }

    @Override
    public void loadParkingInfo(String... params) {
        // Takes two values, memberNo then parkNo. The reply goes to showParkingInfo as
        // RspModel<ParkingInfoModel>.
        ParkingRequests2.stopImmediately(new NetRequestParam("memberNo", "parkNo") {
            @Override
            public List<String> setValue() {
                // The three request methods share paramValues, so it is reset before each fill.
                resetParamValues();
                Collections.addAll(ParkingOrderPresenter.this.paramValues, params);
                return ParkingOrderPresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object o) {
                // onResult is defined at the end of this anonymous class; the cast checks only
                // RspModel at run time.
                onResult((RspModel<ParkingInfoModel>) o);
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

            public void onResult(RspModel<ParkingInfoModel> rspModel) {
                if (getView() != null)
                    getView().showParkingInfo(rspModel);
            }
        });
    }

    @Override
    public void loadParkingInfoByLock(String... params) {
        // Takes a single value, the lock number, under the key parkLockNo.
        ParkingRequests2.fetchParkingInfoByLockNo(new NetRequestParam("parkLockNo") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(ParkingOrderPresenter.this.paramValues, params);
                return ParkingOrderPresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object o) {
                // This cast is made for showParkingByLock; the payload type is not checked until
                // the view reads it.
                onResult((RspModel<ParkingInfoByLockNoBean>) o);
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

            public void onResult(RspModel<ParkingInfoByLockNoBean> rspModel) {
                if (getView() != null)
                    getView().showParkingByLock(rspModel);
            }
        });
    }

    @Override
    public void createOrder(String... params) {
        // Takes six values paired by position: memberNo, spaceNo, parkNo, source, lon, lat, as in
        // createOrder("m1", "s1", "p1", src, lon, lat).
        ParkingRequests2.dropLock(new NetRequestParam("memberNo", "spaceNo", "parkNo", "source", "lon", "lat") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(ParkingOrderPresenter.this.paramValues, params);
                return ParkingOrderPresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object o) {
                // The reply to this dropLock request is what the view receives in showOrder as the
                // created order.
                onResult((RspModel<CreateOrderModel>) o);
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

            public void onResult(RspModel<CreateOrderModel> rspModel) {
                if (getView() != null)
                    getView().showOrder(rspModel);
            }
        });
    }
}
