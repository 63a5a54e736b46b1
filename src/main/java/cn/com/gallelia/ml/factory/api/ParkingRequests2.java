/*
 * Sends three parking requests: lowering a lock, parking at once, and looking up parking info by
 * lock number. Each comes from a static method that returns immediately and answers through a
 * DataSource.Callback. Each method gets the RemoteService, gives its call to a new HelpUtil, and
 * lets an anonymous ApiCallBack route the reply: code -500 to onDataTokenLoseEfficacy, any other
 * reply to onDataLoadeSucceedCallback, and a network failure to onDataNetError. No state is
 * shared, so each call is independent.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkingInfoByLockNoBean;
import cn.com.gallelia.ml.common.bean.ParkingInfoModel;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.base.BaseRemote;

import java.util.Map;

public class ParkingRequests2 extends BaseRemote {

    /**
     * 放下车锁
     * @param queryMap
     * @param callback
     */
    public static void dropLock(Map<String, String> queryMap, final DataSource.Callback<RspModel<CreateOrderModel>> callback) {
        // The reply to dropLock is read as CreateOrderModel, so lowering the lock yields an order
        // model for the receiver.
        RemoteService service = Network.remote();
        HelpUtil<CreateOrderModel> helpUtil = new HelpUtil<CreateOrderModel>();
        helpUtil.addSubscribe(service.dropLock(queryMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                RspModel<CreateOrderModel> rspModel = (RspModel<CreateOrderModel>) data;
                if (rspModel.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());
                } else {
                    callback.onDataLoadeSucceedCallback(rspModel);
                }
            }

            @Override
            public void onNetError(@StringRes int msgRes) {
                callback.onDataNetError(msgRes);
            }
        });
    }

    /**
     * 立即停泊
     * @param queryMap
     * @param callback
     */
    public static void stopImmediately(Map<String, String> queryMap, final DataSource.Callback<RspModel<ParkingInfoModel>> callback) {
        // immediatelyStop delivers a ParkingInfoModel, a different type from the
        // ParkingInfoByLockNoBean the lock-number lookup delivers.
        RemoteService service = Network.remote();
        HelpUtil<ParkingInfoModel> helpUtil = new HelpUtil<ParkingInfoModel>();
        helpUtil.addSubscribe(service.immediatelyStop(queryMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                RspModel<ParkingInfoModel> rspModel = (RspModel<ParkingInfoModel>) data;
                if (rspModel.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());
                } else {
                    callback.onDataLoadeSucceedCallback(rspModel);
                }
            }

            @Override
            public void onNetError(@StringRes int msgRes) {
                callback.onDataNetError(msgRes);
            }
        });
    }

    /**
     * 获取泊车信息（根据锁编号）
     */
    public static void fetchParkingInfoByLockNo(Map<String, String> queryMap, final DataSource.Callback<RspModel<ParkingInfoByLockNoBean>> callback) {
        RemoteService service = Network.remote();
        // The fully qualified type argument names the same imported ParkingInfoByLockNoBean, so it
        // is equivalent to the short name.
        HelpUtil<cn.com.gallelia.ml.common.bean.ParkingInfoByLockNoBean> helpUtil = new HelpUtil<cn.com.gallelia.ml.common.bean.ParkingInfoByLockNoBean>();
        helpUtil.addSubscribe(service.getParkingInfoByLockNo(queryMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                RspModel<ParkingInfoByLockNoBean> rspModel = (RspModel<ParkingInfoByLockNoBean>) data;
                // Only -500 is diverted. A reply with any other code, for example -1, still
                // reaches the success callback whole, so the receiver must check the code.
                if (rspModel.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());
                } else {
                    callback.onDataLoadeSucceedCallback(rspModel);
                }
            }

            @Override
            public void onNetError(@StringRes int msgRes) {
                // msgRes is a string resource id, forwarded unchanged.
                callback.onDataNetError(msgRes);
            }
        });
    }
}
