/*
 * Drives the service-order detail screen with three independent requests: fetching details by
 * service order number, ending an order by service id, and renting a car. Each request builds a
 * NetRequestParam from the caller's varargs and sends it through ServiceOrderDetailRequests or
 * CarRequests. The reply is forwarded unchanged to one view method. Network errors go to
 * showNetError and token expiry goes to onTokenExpired, and any callback is skipped while
 * getView() returns null.
 */
package cn.com.gallelia.fs_factory.rental;

import cn.com.gallelia.fs_factory.remote.CarRequests;
import cn.com.gallelia.fs_factory.remote.ServiceOrderDetailRequests;
import cn.com.gallelia.ml.common.bean.RentCarBean;
import cn.com.gallelia.ml.common.bean.ServiceOrderDetailsModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.Collections;
import java.util.List;

public class ServiceOrderDetailPresenterImpl extends BasePresenter<ServiceOrderDetailContract.ServiceOrderDetailView> implements ServiceOrderDetailContract.ServiceOrderDetailPresenter {

    public ServiceOrderDetailPresenterImpl(ServiceOrderDetailContract.ServiceOrderDetailView view) {
        super(view);
    }

    /**
     * Sends the service id to ServiceOrderDetailRequests.cancelServiceOrder; the reply goes to
     * showServiceOperationResult with an Object payload.
     */
    @Override
    public void finishServiceOrder(String... args) {
        String[] tags = {
                "serviceId"
        };
        ServiceOrderDetailRequests.cancelServiceOrder(new NetRequestParam(tags) {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                handleResult((RspModel<Object>) data);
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

            public void handleResult(RspModel<Object> result) {
                if (getView() != null) {
                    getView().showServiceOperationResult(result);
                }
            }
        });
    }

    /**
     * Expects the service order number, not the service id that finishServiceOrder uses, so the
     * two methods identify the order by different values.
     */
    @Override
    public void loadServiceOrderDetail(String... args) {
        String[] tags = {
                "serviceOrderNo"
        };
        ServiceOrderDetailRequests.getServiceOrderDetails(new NetRequestParam(tags) {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                handleResult((RspModel<ServiceOrderDetailsModel>) data);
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

            // The detail reply is forwarded whether or not it reports success.
            public void handleResult(RspModel<ServiceOrderDetailsModel> result) {
                if (getView() != null) {
                    getView().showServiceOrderDetail(result);
                }
            }
        });
    }

    /**
     * Expects car number, member number, isBizOrder and orderSource, in that order. They are sent
     * through CarRequests.rentCar rather than ServiceOrderDetailRequests.
     */
    @Override
    public void rentCar(String... args) {
        String[] tags = {
                "carNo",
                "memberNo",
                "isBizOrder",
                "orderSource"
        };
        CarRequests.rentCar(new NetRequestParam(tags) {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                handleResult((RspModel<RentCarBean>) data);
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

            // The rent reply reaches showRentCarResult whether or not it reports success.
            public void handleResult(RspModel<RentCarBean> result) {
                if (getView() != null) {
                    getView().showRentCarResult(result);
                }
            }
        });
    }
}
