/*
 * Wraps car operations against the server: status and detail lookups, price rules, renting, the
 * pre-return check and returning, door unlock and lock, car search, lookup by number, member
 * status and service-order verification. Most methods repeat one pattern: Network.remote(), an
 * endpoint call with the caller's map, then HelpUtil.addSubscribe with an anonymous ApiCallBack.
 * That callback's handleResult sends code -500 to onDataTokenLoseEfficacy and everything else to
 * onDataLoadeSucceedCallback. The unlock, lock and search commands also read a string from SPUtil
 * at call time and pass it to the endpoint before the map. getMemberStatus goes through the
 * request helper inherited from BaseRemote instead.
 */
package cn.com.gallelia.fs_factory.remote;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.CarDetailBean;
import cn.com.gallelia.ml.common.bean.CarStatusBean;
import cn.com.gallelia.ml.common.bean.MemberStatus;
import cn.com.gallelia.ml.common.bean.PriceRuleBean;
import cn.com.gallelia.ml.common.bean.RentCarBean;
import cn.com.gallelia.ml.common.bean.ReturnCarBean;
import cn.com.gallelia.ml.common.bean.ServiceOrderModel;
import cn.com.gallelia.ml.common.bean.ServiceReturnCarModel;
import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.SPUtil;

import java.util.Map;

public class CarRequests extends BaseRemote{

    /**
     * @discribe 获取车辆状态信息
     */
    public static void fetchCarStatus(Map<String,String> params, DataSource.Callback<RspModel<CarStatusBean>> callback){
        // The service is looked up on every call rather than cached in a field, so each request
        // uses whatever Network.remote() returns at that moment.
        RemoteService service = Network.remote();
        new HelpUtil<RspModel<CarStatusBean>>().addSubscribe(service.getCarStatus(params),new ApiCallBack<RspModel<CarStatusBean>>() {

            @Override
            public void onSuccess(RspModel<CarStatusBean> modle) {
                handleResult(modle);
            }

            void handleResult(RspModel<CarStatusBean> model) {
                // The comparison is against the exact value -500. A reply with code 200 or -1, for
                // example, goes to onDataLoadeSucceedCallback, so any other status checks are up
                // to the caller.
                if (model.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(model.getMsg());
                } else {
                    callback.onDataLoadeSucceedCallback(model);
                }
            }

            @Override
            public void onNetError(@StringRes int messageId) {
                callback.onDataNetError(messageId);
            }
        });
    }

    /**
     * @discribe 还车
     */
    public static void returnCar(Map<String,String> params, DataSource.Callback<RspModel<ReturnCarBean>> callback){
        RemoteService service = Network.remote();
        // Returning a car yields a ReturnCarBean payload; this method does not call
        // checkBeforeReturnCar itself.
        new HelpUtil<RspModel<ReturnCarBean>>().addSubscribe(service.returnCar(params),new ApiCallBack<RspModel<ReturnCarBean>>() {

            @Override
            public void onSuccess(RspModel<ReturnCarBean> modle) {
                handleResult(modle);
            }

            void handleResult(RspModel<ReturnCarBean> model) {
                if (model.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(model.getMsg());
                } else {
                    callback.onDataLoadeSucceedCallback(model);
                }
            }

            @Override
            public void onNetError(@StringRes int messageId) {
                callback.onDataNetError(messageId);
            }
        });
    }

    /**
     * @discribe 开车门
     */
    public static void unlockCar(Map<String,String> params, DataSource.Callback<RspModel<Object>> callback){
        RemoteService service = Network.remote();
        // The first argument to openDoor is the string stored under the key carUnlock. It is read
        // fresh on each call, with an empty-string default when nothing is stored, so a value
        // saved later takes effect on the next unlock.
        new HelpUtil<RspModel<Object>>().addSubscribe(service.openDoor(SPUtil.getString("carUnlock",""),params),new ApiCallBack<RspModel<Object>>() {

            @Override
            public void onSuccess(RspModel<Object> modle) {
                handleResult(modle);
            }

            void handleResult(RspModel<Object> model) {
                if (model.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(model.getMsg());
                } else {
                    callback.onDataLoadeSucceedCallback(model);
                }
            }

            @Override
            public void onNetError(@StringRes int messageId) {
                callback.onDataNetError(messageId);
            }
        });
    }

    /**
     * @discribe 关车门
     */
    public static void lockCar(Map<String,String> params, DataSource.Callback<RspModel<Object>> callback){
        RemoteService service = Network.remote();
        // Same shape as unlockCar, but the stored value comes from the key carLock and goes to
        // lockDoor; the two keys are independent, so changing one does not affect the other.
        new HelpUtil<RspModel<Object>>().addSubscribe(service.lockDoor(SPUtil.getString("carLock",""),params),new ApiCallBack<RspModel<Object>>() {

            @Override
            public void onSuccess(RspModel<Object> modle) {
                handleResult(modle);
            }

            void handleResult(RspModel<Object> model) {
                if (model.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(model.getMsg());
                } else {
                    callback.onDataLoadeSucceedCallback(model);
                }
            }

            @Override
            public void onNetError(@StringRes int messageId) {
                callback.onDataNetError(messageId);
            }
        });
    }

    /**
     * @discribe 搜车
     */
    public static void findCar(Map<String,String> params, DataSource.Callback<RspModel<Object>> callback){
        RemoteService service = Network.remote();
        // Reads the key carFind for searchCar. As with the door commands, the reply payload is an
        // untyped Object, so success means only that a reply arrived with a code other than -500.
        new HelpUtil<RspModel<Object>>().addSubscribe(service.searchCar(SPUtil.getString("carFind",""),params),new ApiCallBack<RspModel<Object>>() {

            @Override
            public void onSuccess(RspModel<Object> modle) {
                handleResult(modle);
            }

            void handleResult(RspModel<Object> model) {
                if (model.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(model.getMsg());
                } else {
                    callback.onDataLoadeSucceedCallback(model);
                }
            }

            @Override
            public void onNetError(@StringRes int messageId) {
                callback.onDataNetError(messageId);
            }
        });
    }

    /**
     * @discribe 计价规则
     */
    public static void getPriceRule(Map<String,String> params, DataSource.Callback<RspModel<PriceRuleBean>> callback){
        RemoteService service = Network.remote();
        // The endpoint called is getHintData, and its reply is typed as PriceRuleBean.
        new HelpUtil<RspModel<PriceRuleBean>>().addSubscribe(service.getHintData(params),new ApiCallBack<RspModel<PriceRuleBean>>() {

            @Override
            public void onSuccess(RspModel<PriceRuleBean> modle) {
                handleResult(modle);
            }

            void handleResult(RspModel<PriceRuleBean> model) {
                if (model.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(model.getMsg());
                } else {
                    callback.onDataLoadeSucceedCallback(model);
                }
            }

            @Override
            public void onNetError(@StringRes int messageId) {
                callback.onDataNetError(messageId);
            }
        });
    }

    /**
     * @discribe 获取车辆详情
     */
    public static void getCarDetail(Map<String,String> params, DataSource.Callback<RspModel<CarDetailBean>> callback){
        RemoteService service = Network.remote();
        // The CarDetailBean model is passed on unchanged.
        new HelpUtil<RspModel<CarDetailBean>>().addSubscribe(service.getCarDetail(params),new ApiCallBack<RspModel<CarDetailBean>>() {

            @Override
            public void onSuccess(RspModel<CarDetailBean> modle) {
                handleResult(modle);
            }

            void handleResult(RspModel<CarDetailBean> model) {
                if (model.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(model.getMsg());
                } else {
                    callback.onDataLoadeSucceedCallback(model);
                }
            }

            @Override
            public void onNetError(@StringRes int messageId) {
                callback.onDataNetError(messageId);
            }
        });
    }

    /**
     * @discribe 是否可以还车检查
     */
    public static void checkBeforeReturnCar(Map<String,String> params, DataSource.Callback<RspModel<ServiceReturnCarModel>> callback){
        RemoteService service = Network.remote();
        // The ServiceReturnCarModel reply reaches the caller as is; the callback decides from it
        // whether the car may be returned.
        new HelpUtil<RspModel<ServiceReturnCarModel>>().addSubscribe(service.checkBeforeReturnCar(params),new ApiCallBack<RspModel<ServiceReturnCarModel>>() {

            @Override
            public void onSuccess(RspModel<ServiceReturnCarModel> modle) {
                handleResult(modle);
            }

            void handleResult(RspModel<ServiceReturnCarModel> model) {
                if (model.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(model.getMsg());
                } else {
                    callback.onDataLoadeSucceedCallback(model);
                }
            }

            @Override
            public void onNetError(@StringRes int messageId) {
                callback.onDataNetError(messageId);
            }
        });
    }

    /**
     * @discribe 会员认证与押金状态
     */
    public static void getMemberStatus(Map<String,String> params, DataSource.Callback<RspModel<MemberStatus>> callback){
        // This method builds no ApiCallBack of its own and hands subscription and reply handling
        // to request from BaseRemote. Its routing of codes and errors therefore depends on that
        // helper, not on the handleResult pattern used elsewhere here.
        request(Network.remote().getMemberStates(params), callback);
    }

    /**
     * @discribe 立即取车
     */
    public static void rentCar(Map<String,String> params, DataSource.Callback<RspModel<RentCarBean>> callback){
        RemoteService service = Network.remote();
        // Renting returns a RentCarBean. Like every method here it returns void, and the outcome
        // arrives only through the callback.
        new HelpUtil<RspModel<RentCarBean>>().addSubscribe(service.rentCar(params),new ApiCallBack<RspModel<RentCarBean>>() {

            @Override
            public void onSuccess(RspModel<RentCarBean> modle) {
                handleResult(modle);
            }

            void handleResult(RspModel<RentCarBean> model) {
                if (model.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(model.getMsg());
                } else {
                    callback.onDataLoadeSucceedCallback(model);
                }
            }

            @Override
            public void onNetError(@StringRes int messageId) {
                callback.onDataNetError(messageId);
            }
        });
    }

    /**
     * 按车辆编号获取车辆
     */
    public static void getCarByNo(Map<String,String> params, DataSource.Callback<RspModel> callback){
        RemoteService service = Network.remote();
        // Uses the raw RspModel type, so the data reaches the callback with no compile-time type
        // and the caller must cast it; the raw generic also makes these assignments unchecked
        // conversions.
        new HelpUtil<RspModel>().addSubscribe(service.getCarByNo(params),new ApiCallBack<RspModel>() {

            @Override
            public void onSuccess(RspModel modle) {
                handleResult(modle);
            }

            void handleResult(RspModel model) {
                // A raw-typed model still has getCode and getMsg, so the -500 routing works the
                // same as in the typed methods.
                if (model.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(model.getMsg());
                } else {
                    callback.onDataLoadeSucceedCallback(model);
                }
            }

            @Override
            public void onNetError(@StringRes int messageId) {
                callback.onDataNetError(messageId);
            }
        });
    }

    /**
     * 服务人员确认 检查授权 接口
     */
    public static void verifyServiceOrder(Map<String,String> params, DataSource.Callback<RspModel<ServiceOrderModel>> callback){
        RemoteService service = Network.remote();
        // Sends the service-order verification request; on success the caller gets a
        // ServiceOrderModel, the same type ServiceOrderListRequests uses for list entries.
        new HelpUtil<RspModel<ServiceOrderModel>>().addSubscribe(service.serviceVerify(params),new ApiCallBack<RspModel<ServiceOrderModel>>() {

            @Override
            public void onSuccess(RspModel<ServiceOrderModel> modle) {
                handleResult(modle);
            }

            void handleResult(RspModel<ServiceOrderModel> model) {
                if (model.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(model.getMsg());
                } else {
                    callback.onDataLoadeSucceedCallback(model);
                }
            }

            // The message id is an Android string resource, marked by @StringRes, and is forwarded
            // unchanged; turning it into text is the caller's job.
            @Override
            public void onNetError(@StringRes int messageId) {
                callback.onDataNetError(messageId);
            }
        });
    }
}
