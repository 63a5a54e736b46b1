/*
 * Pairs the car-order screen's view callbacks with the presenter requests that drive them. Each
 * presenter method takes its request values as varargs strings, and the presenter answers through
 * one or more of the view's show methods. Submit and payment outcomes are split into separate
 * success and failure callbacks, while every other result arrives as a single RspModel.
 */
package cn.com.gallelia.fs_factory.rental;

import cn.com.gallelia.ml.common.bean.BlueToothReturnCarBean;
import cn.com.gallelia.ml.common.bean.CarStatusBean;
import cn.com.gallelia.ml.common.bean.ReturnCarBean;
import cn.com.gallelia.ml.common.bean.ServiceOrderModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface CarOrderContract {
    interface CarOrderView extends PresenterContract.View2<CarOrderPresenter> {

        /**
         * CarOrderPresenterImpl calls this with 0 when returnCar, submitReturnCheck or
         * submitPayment hits a network error, in place of showNetError.
         */
        void onCarCommandSent(int timeSeconds);

        void showCarStatus(RspModel<CarStatusBean> carStatusBeanRspModel);

        /**
         * Receives the returnCar response.
         */
        void showReturnCarResult(RspModel<ReturnCarBean> returnCarResult);

        void showSubmitSuccess(RspModel<Object> model);

        /**
         * CarOrderPresenterImpl sends both responses whose success() is false and a null response
         * here, so implementations must accept null.
         */
        void showSubmitFailure(RspModel<Object> model);

        void showPaymentSuccess(RspModel<Object> model);

        /**
         * Like showSubmitFailure, this can receive null as well as an unsuccessful response.
         */
        void showPaymentFailure(RspModel<Object> model);

        void showCarStatusUpdate(RspModel<CarStatusBean> carStatusBeanRspModel);

        void showBluetoothReturnResult(RspModel<BlueToothReturnCarBean> bluetootBean);

        void showServiceOrder(RspModel<ServiceOrderModel> bean);

    }

    interface CarOrderPresenter extends PresenterContract.Presenter {

        void loadCarStatus(String... args);

        void returnCar(String... args);

        void submitReturnCheck(String... args);

        void submitPayment(String... args);

        void uploadCarStatus(String...args);

        void returnCarByBluetooth(String... args);

        void createServiceOrder(String... args);

    }
}
