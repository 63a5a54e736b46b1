/*
 * Sends order-related requests to the remote service and reports each reply to a
 * DataSource.Callback. The requests cover balance and red-packet checks, order lists and details,
 * comment tags, submitting and reading comments, and cancelling an order. Each method obtains the
 * RemoteService and subscribes the chosen service call through a new HelpUtil typed to the
 * payload. Its ApiCallBack casts the reply and splits it by code: -500 goes to
 * onDataTokenLoseEfficacy and any other code goes to onDataLoadeSucceedCallback. Network failures
 * go to onDataNetError. The methods keep only local variables and share no state.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.CommentTagBean;
import cn.com.gallelia.ml.common.bean.GetNowadayOrderBean;
import cn.com.gallelia.ml.common.bean.HongBaoShareBean;
import cn.com.gallelia.ml.common.bean.MyOrderBean;
import cn.com.gallelia.ml.common.bean.TripOrderBean;
import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;
import java.util.Map;

public class OrderRequests extends BaseRemote {

    /**
     * Posts the map to checkBalance. The payload is typed Object, so a caller that needs its
     * contents must cast it.
     */
    public static void checkBalance(Map<String, String> coupons, final DataSource.Callback<RspModel<Object>> callback){
        RemoteService service = Network.remote();
        HelpUtil<Object> helpUtil = new HelpUtil<>();
        // Each call builds its own HelpUtil and fetches the service again, so concurrent calls do
        // not share a subscription object.
        helpUtil.addSubscribe(service.checkBalance(coupons), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                handleResponse((RspModel<Object>) object);
            }

            private void handleResponse(RspModel<Object> response) {
                // Only -500 is treated as an expired token. For example, code -500 calls
                // onDataTokenLoseEfficacy with the msg, while code 0 or -1 both call
                // onDataLoadeSucceedCallback. The callback therefore has to tell success from a
                // server error by reading the code.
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
     * Reads a finished order through getFinshOrderDetail. It yields the same TripOrderBean payload
     * as getOrderDetail; only the service method differs.
     */
    public static void getFinishedOrderDetail(Map<String, String> coupons, final DataSource.Callback<RspModel<TripOrderBean>> callback){

        RemoteService service = Network.remote();
        HelpUtil<TripOrderBean> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.getFinshOrderDetail(coupons), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                // The cast verifies only that the reply is an RspModel. The TripOrderBean type
                // argument is erased and is not checked here.
                handleResponse((RspModel<TripOrderBean>) object);
            }

            private void handleResponse(RspModel<TripOrderBean> response) {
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
     * Posts the map to checkHongbao. The HongBaoShareBean payload reaches the load handler
     * whenever the code is not -500.
     */
    public static void checkHongbao(Map<String, String> coupons, final DataSource.Callback<RspModel<HongBaoShareBean>> callback){
        RemoteService service = Network.remote();
        HelpUtil<HongBaoShareBean> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.checkHongbao(coupons), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                handleResponse((RspModel<HongBaoShareBean>) object);
            }

            private void handleResponse(RspModel<HongBaoShareBean> response) {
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
     * Fetches a list of CommentTagBean items through getOrderCommentItemData. getOrderComment
     * below returns a single CommentTagBean instead.
     */
    public static void getOrderCommentItems(Map<String, String> coupons,final DataSource.Callback<RspModel<List<CommentTagBean>>> callback){
        RemoteService service = Network.remote();
        HelpUtil<List<CommentTagBean>> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.getOrderCommentItemData(coupons), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                handleResponse((RspModel<List<CommentTagBean>>) object);
            }

            private void handleResponse(RspModel<List<CommentTagBean>> response) {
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
     * Sends the map through service.comment. The payload is typed Object, and any code other than
     * -500 is delivered to onDataLoadeSucceedCallback whatever its value.
     */
    public static void submitComment(Map<String, String> coupons, final DataSource.Callback<RspModel<Object>> callback){
        RemoteService service = Network.remote();
        HelpUtil<Object> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.comment(coupons), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                handleResponse((RspModel<Object>) object);
            }

            private void handleResponse(RspModel<Object> response) {
                if(response.getCode()==-500){
                    callback.onDataTokenLoseEfficacy(response.getMsg());
                }else {
                    callback.onDataLoadeSucceedCallback(response);
                }
            }

            @Override
            public void onNetError(@StringRes int msgId) {
                // A network failure skips the code check entirely and forwards only the string
                // resource id.
                callback.onDataNetError(msgId);
            }
        });
    }

    /**
     * Loads one CommentTagBean through getOrderCommentData. It is the single-item counterpart of
     * getOrderCommentItems.
     */
    public static void getOrderComment(Map<String, String> coupons, final DataSource.Callback<RspModel<CommentTagBean>> callback){
        RemoteService service = Network.remote();
        HelpUtil<CommentTagBean> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.getOrderCommentData(coupons), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                handleResponse((RspModel<CommentTagBean>) object);
            }

            private void handleResponse(RspModel<CommentTagBean> response) {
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
     * Fetches a list of MyOrderBean through getMyOrderListData. The caller's map fully shapes the
     * request; this method reads none of its entries.
     */
    public static void getMyOrderList(Map<String, String> coupons, final DataSource.Callback<RspModel<List<MyOrderBean>>> callback){
        RemoteService service = Network.remote();
        HelpUtil<List<MyOrderBean>> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.getMyOrderListData(coupons), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                handleResponse((RspModel<List<MyOrderBean>>) object);
            }

            private void handleResponse(RspModel<List<MyOrderBean>> response) {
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
     * Requests the current order through getNowadayOrder and returns a single GetNowadayOrderBean
     * payload.
     */
    public static void getNowadayOrder(Map<String, String> coupons, final DataSource.Callback<RspModel<GetNowadayOrderBean>> callback){
        RemoteService service = Network.remote();
        HelpUtil<GetNowadayOrderBean> helpUtil = new HelpUtil<>();
        // The service call's result and the callback are handed to addSubscribe together. The
        // reply reaches the caller only through the callback.
        helpUtil.addSubscribe(service.getNowadayOrder(coupons), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                handleResponse((RspModel<GetNowadayOrderBean>) object);
            }

            private void handleResponse(RspModel<GetNowadayOrderBean> response) {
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
     * Fetches one order through getOrderDetail. It shares the TripOrderBean payload type with
     * getFinishedOrderDetail, so the same caller code can read either reply.
     */
    public static void getOrderDetail(Map<String, String> coupons, final DataSource.Callback<RspModel<TripOrderBean>> callback){
        RemoteService service = Network.remote();
        HelpUtil<TripOrderBean> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.getOrderDetail(coupons), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                handleResponse((RspModel<TripOrderBean>) object);
            }

            private void handleResponse(RspModel<TripOrderBean> response) {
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
     * Sends the map to cancelOrder. As with checkBalance and submitComment, the payload is Object,
     * so the callback type provides no typed payload fields.
     */
    public static void cancelOrder(Map<String, String> coupons, final DataSource.Callback<RspModel<Object>> callback){
        RemoteService service = Network.remote();
        HelpUtil<Object> helpUtil = new HelpUtil<>();
        helpUtil.addSubscribe(service.cancelOrder(coupons), new ApiCallBack() {

            @Override
            public void onSuccess(Object object) {
                handleResponse((RspModel<Object>) object);
            }

            // The helper belongs to the anonymous ApiCallBack, so onSuccess only casts. The branch
            // is identical to the one in every other method of this class.
            private void handleResponse(RspModel<Object> response) {
                if(response.getCode()==-500){
                    callback.onDataTokenLoseEfficacy(response.getMsg());
                }else {
                    callback.onDataLoadeSucceedCallback(response);
                }
            }

            @Override
            public void onNetError(@StringRes int msgId) {
                // The resource id is passed on unchanged, and no RspModel exists on this path.
                callback.onDataNetError(msgId);
            }
        });
    }
}
