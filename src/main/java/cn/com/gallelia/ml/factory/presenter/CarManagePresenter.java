/*
 * Presenter for the AddCarsContract screen; it issues three separate requests through
 * CarBannerRequests and routes each outcome to the view. submitCars fetches a banner list with no
 * declared key names and hands it to showBannerList. cancelCars submits a set of vehicle fields
 * and delivers an AddCarsSuccessModel to showAddCarsSuccess. deleteCars sends memberNo and type to
 * verifyOrderOrDelete and passes an untyped result to showResult. No method keeps state, and every
 * callback checks getView() for null before touching the view.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.AddCarsSuccessModel;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.CarBannerRequests;

import java.util.Collections;
import java.util.List;

public class CarManagePresenter extends BasePresenter<AddCarsContract.View2> implements AddCarsContract.Presenter {
    public CarManagePresenter(AddCarsContract.View2 view) {
        super(view);
    }

    @Override
    public void submitCars(final String... values) {
        // The parameter object declares no key names. setValue still appends whatever strings the
        // caller passes, and passing none appends nothing after resetParamValues.
        CarBannerRequests.getCarBannerList(new NetRequestParam() {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues,values);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<List<BannerModel>>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<List<BannerModel>> data) {
                handleResult(data);
            }

            @Override
            public void onDataNetError(int errCode) {
                if (getView() != null)
                    getView().showNetError(errCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String errMsg) {
                if (getView() != null)
                    getView().onTokenExpired(errMsg);
            }

            // The success result is a BannerModel list, delivered to showBannerList.
            public void handleResult(RspModel<List<BannerModel>> result) {
                if (getView() != null)
                    getView().showBannerList(result);
            }
        });
    }

    @Override
    public void cancelCars(final String... values) {
        // Six key names are declared here; a successful response carries an AddCarsSuccessModel
        // for showAddCarsSuccess.
        CarBannerRequests.submitCarLove(new NetRequestParam("memberNo","loveCarNo","vehicleBrand","vehicleModel","drivingLicense","drivingLicenseCopy") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues,values);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<AddCarsSuccessModel>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<AddCarsSuccessModel> data) {
                handleResult(data);
            }

            @Override
            public void onDataNetError(int errCode) {
                if (getView() != null)
                    getView().showNetError(errCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String errMsg) {
                if (getView() != null)
                    getView().onTokenExpired(errMsg);
            }

            public void handleResult(RspModel<AddCarsSuccessModel> result) {
                if (getView() != null)
                    getView().showAddCarsSuccess(result);
            }
        });
    }

    @Override
    public void deleteCars(final String... values) {
        // deleteCars types its response as RspModel of Object, so the view receives the wrapper
        // without a typed payload and must inspect it itself.
        CarBannerRequests.verifyOrderOrDelete(new NetRequestParam("memberNo","type") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues,values);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<Object>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<Object> data) {
                handleResult(data);
            }

            // Network and token failures take the same view paths in all three methods, so the
            // screen cannot tell from these callbacks which request failed.
            @Override
            public void onDataNetError(int errCode) {
                if (getView() != null)
                    getView().showNetError(errCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String errMsg) {
                if (getView() != null)
                    getView().onTokenExpired(errMsg);
            }

            public void handleResult(RspModel<Object> result) {
                if (getView() != null)
                    getView().showResult(result);
            }
        });
    }
}
