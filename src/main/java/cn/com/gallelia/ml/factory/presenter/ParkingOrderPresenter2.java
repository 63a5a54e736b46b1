/*
 * Implements ParkingOrderContract3 by querying paged parking orders and a banner list through
 * ParkingOrderApi. Each method wraps its key names in an anonymous NetRequestParam whose setValue
 * clears the presenter's shared paramValues list and appends the caller's strings, then passes
 * getParam() with a callback to the API. Replies go to showParkingOrders or showBanners, and
 * network errors and expired tokens go to showNetError and onTokenExpired, each only when
 * getView() is non-null.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.ParkingOrderModel;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.factory.api.ParkingOrderApi;

import java.util.Collections;
import java.util.List;

public class ParkingOrderPresenter2 extends BasePresenter<ParkingOrderContract3.View2> implements ParkingOrderContract3.Presenter {

    public ParkingOrderPresenter2(ParkingOrderContract3.View2 view2) {
        super(view2);
    }

    @Override
    public void loadParkingOrders(final String... strings) {
        // The keys are memberNo, pageNo and pageSize; for example loadParkingOrders("M1", "2",
        // "10") makes setValue return [M1, 2, 10].
        ParkingOrderApi.queryParkingOrders(new NetRequestParam("memberNo", "pageNo", "pageSize") {
            @Override
            public List<String> setValue() {
                ParkingOrderPresenter2.this.resetParamValues();
                Collections.addAll(ParkingOrderPresenter2.this.paramValues, strings);
                return ParkingOrderPresenter2.this.paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<List<ParkingOrderModel>>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel data) {
                handleResult(data);
            }

            @Override
            public void onDataNetError(int code) {
                // If no view is attached, the error code is discarded.
                if (getView() != null)
                    getView().showNetError(code);
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null)
                    getView().onTokenExpired(msg);
            }

            public void handleResult(RspModel<List<ParkingOrderModel>> data) {
                if (getView() != null)
                    getView().showParkingOrders(data);
            }
        });
    }

    @Override
    public void loadBanners(final String... strings) {
        // Uses a single "type" key, and the banner list reply goes to showBanners.
        ParkingOrderApi.queryBannerList(new NetRequestParam("type") {
            @Override
            public List<String> setValue() {
                ParkingOrderPresenter2.this.resetParamValues();
                Collections.addAll(ParkingOrderPresenter2.this.paramValues, strings);
                return ParkingOrderPresenter2.this.paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<List<BannerModel>>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel data) {
                handleResult(data);
            }

            @Override
            public void onDataNetError(int code) {
                if (getView() != null)
                    getView().showNetError(code);
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null)
                    getView().onTokenExpired(msg);
            }

            public void handleResult(RspModel<List<BannerModel>> data) {
                if (getView() != null)
                    getView().showBanners(data);
            }
        });
    }
}
