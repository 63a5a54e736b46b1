/*
 * Sends wallet and account requests to the remote service and reports each reply to a
 * DataSource.Callback. The requests cover charges, coupons, deposits, coupon exchange, packages,
 * the personal center and a purchase check. Each method obtains the RemoteService, subscribes its
 * call through a new HelpUtil, and routes the reply: code -500 goes to the token handler, other
 * codes go to the load handler, and network failures go to the net-error handler. refundDeposit,
 * checkDepositIllegal and exchangeCoupon use a raw RspModel callback, so their payload is untyped.
 * The other methods use a typed one. No state is shared between calls.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.ChargeBean;
import cn.com.gallelia.ml.common.bean.DepositDetailBean;
import cn.com.gallelia.ml.common.bean.MyCouponBean;
import cn.com.gallelia.ml.common.bean.PackageBean;
import cn.com.gallelia.ml.common.bean.PersonalCenterBean;
import cn.com.gallelia.ml.common.bean.ReturnBean;
import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;
import java.util.Map;

public class WalletRequests extends BaseRemote {

    /**
     * Fetches a list of ChargeBean through getChargeListData. The callback receives the full
     * RspModel with its code and msg.
     */
    public static void getChargeList(Map<String, String> coupons,final DataSource.Callback<RspModel<List<ChargeBean>>> callback){
        // Network.remote() is fetched on every call instead of being stored in a field; the class
        // keeps no state of its own.
        RemoteService service = Network.remote();
        HelpUtil<List<ChargeBean>> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.getChargeListData(coupons), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                // The cast checks only the RspModel class. A mismatched payload type would show up
                // only when the caller reads the list.
                handleResponse((RspModel<List<ChargeBean>>) object);
            }

            private void handleResponse(RspModel<List<ChargeBean>> response) {
                // For example, a reply with code -500 ends in onDataTokenLoseEfficacy with its
                // msg. A reply with code 0, or any other non -500 code, ends in
                // onDataLoadeSucceedCallback, so the caller must check the code itself.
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
     * Fetches a list of MyCouponBean through getCouponListData, using the same routing as
     * getChargeList.
     */
    public static void getCouponList(Map<String, String> coupons,final DataSource.Callback<RspModel<List<MyCouponBean>>> callback){
        RemoteService service = Network.remote();
        HelpUtil<List<MyCouponBean>> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.getCouponListData(coupons), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                handleResponse((RspModel<List<MyCouponBean>>) object);
            }

            private void handleResponse(RspModel<List<MyCouponBean>> response) {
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
     * The callback takes a raw RspModel and HelpUtil is typed Object, so the payload arrives
     * untyped and the caller must cast it. The onSuccess cast checks only that the reply is an
     * RspModel.
     */
    public static void refundDeposit(Map<String, String> map,final DataSource.Callback<RspModel> callback){
        RemoteService service = Network.remote();
        HelpUtil<Object> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.depositRefund(map), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                handleResponse((RspModel) object);
            }

            private void handleResponse(RspModel response) {
                // A raw RspModel still exposes getCode and getMsg, so the -500 check works the
                // same way as for typed replies.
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
     * Same raw-RspModel flow as refundDeposit, except that the map is sent to checkDepositIllgel.
     */
    public static void checkDepositIllegal(Map<String, String> map,final DataSource.Callback<RspModel> callback){
        RemoteService service = Network.remote();
        HelpUtil<Object> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.checkDepositIllgel(map), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                handleResponse((RspModel) object);
            }

            private void handleResponse(RspModel response) {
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
     * Fetches a single DepositDetailBean through getDepositData.
     */
    public static void getDepositDetail(Map<String, String> map, final DataSource.Callback<RspModel<DepositDetailBean>> callback){
        RemoteService service = Network.remote();
        HelpUtil<DepositDetailBean> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.getDepositData(map), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                handleResponse((RspModel<DepositDetailBean>) object);
            }

            private void handleResponse(RspModel<DepositDetailBean> response) {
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
     * Sends the map to getDepositListData. The payload is a single ReturnBean rather than a List,
     * and both HelpUtil and the cast use ReturnBean.
     */
    public static void getDepositList(Map<String, String> map, final DataSource.Callback<RspModel<ReturnBean>> callback){
        RemoteService service = Network.remote();
        HelpUtil<ReturnBean> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.getDepositListData(map), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                // The ReturnBean type argument is erased at run time, so this cast cannot detect a
                // different payload class.
                handleResponse((RspModel<ReturnBean>) object);
            }

            private void handleResponse(RspModel<ReturnBean> response) {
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
     * Sends the map to exchangeCoupon with a raw RspModel callback. As with refundDeposit, the
     * caller gets only an untyped payload alongside the code and msg.
     */
    public static void exchangeCoupon(Map<String, String> coupons, final DataSource.Callback<RspModel> callback){

        RemoteService service = Network.remote();
        HelpUtil<Object> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.exchangeCoupon(coupons), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                handleResponse((RspModel) object);
            }

            private void handleResponse(RspModel response) {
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
     * Fetches a list of PackageBean through getPackage, with the same three outcome paths as the
     * typed methods above.
     */
    public static void getPackageList(Map<String, String> coupons, final DataSource.Callback<RspModel<List<PackageBean>>> callback){

        RemoteService service = Network.remote();
        HelpUtil<List<PackageBean>> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.getPackage(coupons), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                handleResponse((RspModel<List<PackageBean>>) object);
            }

            private void handleResponse(RspModel<List<PackageBean>> response) {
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
     * Loads one PersonalCenterBean through getPersonalCenter. A -500 code reaches only the token
     * handler, and the bean is not delivered in that case.
     */
    public static void getPersonalCenter(Map<String, String> coupons, final DataSource.Callback<RspModel<PersonalCenterBean>> callback){

        RemoteService service = Network.remote();
        HelpUtil<PersonalCenterBean> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.getPersonalCenter(coupons), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                handleResponse((RspModel<PersonalCenterBean>) object);
            }

            private void handleResponse(RspModel<PersonalCenterBean> response) {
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
     * Posts the map to judgeBuy and returns one PackageBean, the same type as the elements of
     * getPackageList's list.
     */
    public static void judgeBuy(Map<String, String> coupons, final DataSource.Callback<RspModel<PackageBean>> callback){

        RemoteService service = Network.remote();
        HelpUtil<PackageBean> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.judgeBuy(coupons), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                handleResponse((RspModel<PackageBean>) object);
            }

            private void handleResponse(RspModel<PackageBean> response) {
                // The -500 branch passes only the msg. The PackageBean is reported only through
                // onDataLoadeSucceedCallback.
                if(response.getCode()==-500){
                    callback.onDataTokenLoseEfficacy(response.getMsg());
                }else {
                    callback.onDataLoadeSucceedCallback(response);
                }
            }

            @Override
            public void onNetError(@StringRes int msgId) {
                // A network failure ends the request with only the string resource id; the caller
                // receives no PackageBean or code.
                callback.onDataNetError(msgId);
            }
        });
    }
}
