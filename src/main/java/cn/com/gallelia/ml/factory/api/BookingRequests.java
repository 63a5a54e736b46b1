/*
 * Sends booking requests to the remote service and reports each reply to a DataSource.Callback.
 * The requests cover banners, a parking reservation, creating an appointment, verifying an order
 * and an appointment brake call. Each method gets the RemoteService and subscribes its call
 * through a new HelpUtil typed to the expected payload. It then routes the result: code -500 goes
 * to the token handler, other codes go to the load handler, and network failures go to the
 * net-error handler. The methods are static and keep only local variables, so they share no state.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.LockBookingModel;
import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;
import java.util.Map;

public class BookingRequests extends BaseRemote {
    /**
     * Calls the same getBannerList service method as BannerRequests.loadBanners and handles the
     * reply the same way.
     */
    public static void loadBanners(Map<String, String> coupons,final DataSource.Callback<RspModel<List<BannerModel>>> callback){

        RemoteService service = Network.remote();
        HelpUtil<List<BannerModel>> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.getBannerList(coupons), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                // The cast checks only the RspModel class at run time, not the List<BannerModel>
                // type argument.
                handleResponse((RspModel<List<BannerModel>>) object);
            }

            private void handleResponse(RspModel<List<BannerModel>> response) {
                // For example, a reply with code -500 triggers only onDataTokenLoseEfficacy with
                // its msg. A reply with code 0 or any other value goes to
                // onDataLoadeSucceedCallback unchanged.
                if(response.getCode()==-500){
                    callback.onDataTokenLoseEfficacy(response.getMsg());
                }else {
                    callback.onDataLoadeSucceedCallback(response);
                }
            }

            @Override
            public void onNetError(@StringRes int msgId) {
                callback.onDataNetError(msgId);
            }
        });
    }

    /**
     * Posts the map to parkingReservation and expects a LockBookingModel payload. The HelpUtil
     * type argument matches the RspModel cast in onSuccess.
     */
    public static void loadParkingReservation(Map<String, String> coupons,final DataSource.Callback<RspModel<LockBookingModel>> callback){

        RemoteService service = Network.remote();
        HelpUtil<LockBookingModel> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.parkingReservation(coupons), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                handleResponse((RspModel<LockBookingModel>) object);
            }

            private void handleResponse(RspModel<LockBookingModel> response) {
                if(response.getCode()==-500){
                    callback.onDataTokenLoseEfficacy(response.getMsg());
                }else {
                    callback.onDataLoadeSucceedCallback(response);
                }
            }

            @Override
            public void onNetError(@StringRes int msgId) {
                callback.onDataNetError(msgId);
            }
        });
    }

    /**
     * Submits the map to parkAppointment. The reply payload is a CreateOrderModel, the same type
     * that verifyOrder and requestAppointmentBrake return.
     */
    public static void createParkAppointment(Map<String, String> coupons,final DataSource.Callback<RspModel<CreateOrderModel>> callback){

        RemoteService service = Network.remote();
        HelpUtil<CreateOrderModel> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.parkAppointment(coupons), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                handleResponse((RspModel<CreateOrderModel>) object);
            }

            private void handleResponse(RspModel<CreateOrderModel> response) {
                if(response.getCode()==-500){
                    callback.onDataTokenLoseEfficacy(response.getMsg());
                }else {
                    callback.onDataLoadeSucceedCallback(response);
                }
            }

            @Override
            public void onNetError(@StringRes int msgId) {
                callback.onDataNetError(msgId);
            }
        });
    }

    /**
     * Sends the map to verifyOrder. Any code other than -500 reaches the load handler even when
     * the server reports a failure, so the caller has to read the code.
     */
    public static void verifyOrder(Map<String, String> coupons,final DataSource.Callback<RspModel<CreateOrderModel>> callback){

        RemoteService service = Network.remote();
        HelpUtil<CreateOrderModel> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.verifyOrder(coupons), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                handleResponse((RspModel<CreateOrderModel>) object);
            }

            private void handleResponse(RspModel<CreateOrderModel> response) {
                if(response.getCode()==-500){
                    callback.onDataTokenLoseEfficacy(response.getMsg());
                }else {
                    callback.onDataLoadeSucceedCallback(response);
                }
            }

            @Override
            public void onNetError(@StringRes int msgId) {
                callback.onDataNetError(msgId);
            }
        });
    }

    /**
     * Sends the map to appointmentBrake and reports through the same three callback paths as the
     * other methods in this class.
     */
    public static void requestAppointmentBrake(Map<String, String> coupons,final DataSource.Callback<RspModel<CreateOrderModel>> callback){

        RemoteService service = Network.remote();
        HelpUtil<CreateOrderModel> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.appointmentBrake(coupons), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                handleResponse((RspModel<CreateOrderModel>) object);
            }

            private void handleResponse(RspModel<CreateOrderModel> response) {
                if(response.getCode()==-500){
                    callback.onDataTokenLoseEfficacy(response.getMsg());
                }else {
                    callback.onDataLoadeSucceedCallback(response);
                }
            }

            @Override
            public void onNetError(@StringRes int msgId) {
                // The msgId is an Android string resource id, as marked by @StringRes. It is
                // passed through untouched for the caller to resolve.
                callback.onDataNetError(msgId);
            }
        });
    }
}
