/*
 * Implements the four service requests on ServiceApi: banners, nearby service cars, a new service
 * order and service instructions. Each method wraps its varargs in an anonymous NetRequestParam
 * and passes getParam() to the matching ServiceApi call. The reply arrives in an anonymous
 * DataSource.Callback that casts the payload to the type the view method expects. Network error
 * codes and expired tokens take the same path in all four, and every callback does nothing when
 * getView() returns null.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.ServiceCarModel;
import cn.com.gallelia.ml.common.bean.ServiceOrderModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.ServiceApi;

import java.util.Collections;
import java.util.List;

public class ServicePresenterImpl extends BasePresenter<ServiceContract.ServiceView> implements ServiceContract.ServicePresenter {
    public ServicePresenterImpl(ServiceContract.ServiceView view) {
        super(view);
    }

    @Override
    public void loadBanners(final String... args) {
        // Banners need only a type value, yet any args past the first are still appended, because
        // setValue adds everything passed.
        ServiceApi.queryServiceBanners(new NetRequestParam("type") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            public void onResult(RspModel<List<BannerModel>> model) {
                if (getView() != null) {
                    getView().showBanners(model);
                }
            }

            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // The cast assumes queryServiceBanners yields an RspModel holding a list of
                // BannerModel. Generics are erased, so a wrong element type fails only when the
                // view reads an element.
                onResult((RspModel<List<BannerModel>>) data);
            }

            @Override
            public void onDataNetError(int code) {
                if (getView() != null) {
                    getView().showNetError(code);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) {
                    getView().onTokenExpired(msg);
                }
            }
        });
    }

    @Override
    public void loadServiceCars(final String... args) {
        // Position comes first here, lat then lon, followed by pageNo and pageSize. For example,
        // ("31.2", "121.5", "1", "20") asks for the first page of twenty cars.
        ServiceApi.queryServiceCars(new NetRequestParam("lat", "lon", "pageNo", "pageSize") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            public void onResult(RspModel<List<ServiceCarModel>> model) {
                if (getView() != null) {
                    getView().showServiceCars(model);
                }
            }

            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                onResult((RspModel<List<ServiceCarModel>>) data);
            }

            @Override
            public void onDataNetError(int code) {
                if (getView() != null) {
                    getView().showNetError(code);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) {
                    getView().onTokenExpired(msg);
                }
            }
        });
    }

    @Override
    public void createServiceOrder(final String... args) {
        // Ten values are expected, in the listed order from memberNo to parkNo, and the request
        // goes to ServiceApi.queryServiceOrder. The reply is read as a ServiceOrderModel and shown
        // through showServiceOrder.
        ServiceApi.queryServiceOrder(new NetRequestParam("memberNo", "carNo", "orderType", "orderAmount", "distance",
                "actualTakeLoacton", "lat", "lon", "orderSource", "parkNo") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            public void onResult(RspModel<ServiceOrderModel> model) {
                if (getView() != null) {
                    getView().showServiceOrder(model);
                }
            }

            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                onResult((RspModel<ServiceOrderModel>) data);
            }

            @Override
            public void onDataNetError(int code) {
                if (getView() != null) {
                    getView().showNetError(code);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) {
                    getView().onTokenExpired(msg);
                }
            }
        });
    }

    /**
     * Service instructions come back as RspModel<Object>, so showServiceDetail receives the
     * payload with no declared data type.
     */
    @Override
    public void loadServiceDetail(final String... args) {
        // No names are given to NetRequestParam, yet args are still added to paramValues in call
        // order.
        ServiceApi.queryServiceInstructions(new NetRequestParam() {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            public void onResult(RspModel<Object> model) {
                if (getView() != null) {
                    getView().showServiceDetail(model);
                }
            }

            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                onResult((RspModel<Object>) data);
            }

            // The int is passed on unchanged; in AuthPresenterImpl the same callback method marks
            // it as a string resource id.
            @Override
            public void onDataNetError(int code) {
                if (getView() != null) {
                    getView().showNetError(code);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) {
                    getView().onTokenExpired(msg);
                }
            }
        });
    }
}
