/*
 * Drives the home screen with three independent requests and hands each reply to its own view
 * method. The home page and car info requests bind their keys to the caller's values through an
 * anonymous NetRequestParam, which fills the presenter's shared paramValues list; the version
 * check builds no such parameters. Replies arrive on raw DataSource.Callback objects, are cast to
 * the expected RspModel type and are forwarded only while a view is attached.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.CarInfoModel;
import cn.com.gallelia.ml.common.bean.HomePageModel;
import cn.com.gallelia.ml.common.bean.VersionBesn;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.factory.api.HomePageRequests;
import cn.com.gallelia.ml.factory.api.SystemRequest;

import java.util.Collections;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View2> implements HomeContract.Presenter {

    public HomePresenter(HomeContract.View2 view) {
        super(view);
    }

    @Override
    public void loadHomePage(String... params) {
        // Values are matched to keys by position, longitude first and then latitude, as in
        // loadHomePage(lon, lat).
        HomePageRequests.fetchHomePage(new NetRequestParam("longitude", "latitude") {
            @Override
            public List<String> setValue() {
                // Every request builder in this presenter writes into the same paramValues field,
                // so the reset comes before the append.
                resetParamValues();
                Collections.addAll(HomePresenter.this.paramValues, params);
                return HomePresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object o) {
                // This cast of the raw reply is unchecked; only the RspModel part is verified at
                // run time.
                onResult((RspModel<HomePageModel>) o);
            }

            public void onResult(RspModel<HomePageModel> pageModel) {
                if (getView() != null) {
                    getView().showHomePage(pageModel);
                }
            }

            // Network failures from the home page and car info requests share the one showNetError
            // entry point on the view.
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

    @Override
    public void loadCarInfo(String... params) {
        // Takes a single value, the member number, under the key memberNo.
        HomePageRequests.fetchLoveCar(new NetRequestParam("memberNo") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(HomePresenter.this.paramValues, params);
                return HomePresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object o) {
                onResult((RspModel<CarInfoModel>) o);
            }

            public void onResult(RspModel<CarInfoModel> carInfoModel) {
                if (getView() != null) {
                    getView().showCarInfo(carInfoModel);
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

    @Override
    public void checkVersion(String... params) {
        // No NetRequestParam is built here; only the callback is passed to
        // SystemRequest.checkVersion.
        SystemRequest.checkVersion(new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object o) {
                onResult((RspModel<VersionBesn>) o);
            }

            public void onResult(RspModel<VersionBesn> model) {
                if (getView() != null) {
                    getView().showVersion(model);
                }
            }

            // Network errors and token expiry during the version check produce no view call, so
            // only a successful reply reaches showVersion.
            @Override
            public void onDataNetError(int code) {
            }

            @Override
            public void onDataTokenLoseEfficacy(String token) {
            }
        });
    }
}
