/*
 * Issues the parking-detail query and the create-appointment request. Each is a static method that
 * sends the caller's map through a RemoteService call registered with HelpUtil.addSubscribe. In
 * onSuccess the reply is cast to the typed RspModel. Code -500 goes to onDataTokenLoseEfficacy
 * with its message, every other code goes to onDataLoadeSucceedCallback, and network failures go
 * to onDataNetError.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkingLotDetailsModel;
import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.Map;

/**
 * 停车
 */

public class ParkingRequest extends BaseRemote {

    /**
     * 查询停车详情
     */
    public static void loadParkingDetails(Map<String,String> map, final DataSource.Callback<RspModel<ParkingLotDetailsModel>> callback){
        RemoteService remoteService = Network.remote();
        new HelpUtil<RspModel<ParkingLotDetailsModel>>().addSubscribe(remoteService.getParkingDetails(map), new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                // This cast must match the type argument given to HelpUtil above, so the two must
                // change together.
                handleResult((RspModel<ParkingLotDetailsModel>)o);
            }

            public void handleResult(RspModel<ParkingLotDetailsModel> rsp) {
                if (rsp.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(rsp.getMsg());
                }else {
                    callback.onDataLoadeSucceedCallback(rsp);
                }
            }
            @Override
            public void onNetError(@StringRes int msg) {
               callback.onDataNetError(msg);
            }
        });
    }

    /**
     * 创建停车预约订单
     */
    public static void createParkAppointment(Map<String,String> map, final DataSource.Callback<RspModel<CreateOrderModel>> callback){
        RemoteService remoteService = Network.remote();
        // Each call gets a new HelpUtil and a new anonymous callback, so two appointments created
        // one after the other report separately.
        new HelpUtil<RspModel<CreateOrderModel>>().addSubscribe(remoteService.parkAppointment(map), new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleResult((RspModel<CreateOrderModel>)o);
            }

            public void handleResult(RspModel<CreateOrderModel> rsp) {
                // For example, a reply with code 0 and one with code 1 both reach
                // onDataLoadeSucceedCallback; only -500 goes elsewhere.
                if (rsp.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(rsp.getMsg());
                }else {
                    callback.onDataLoadeSucceedCallback(rsp);
                }
            }
            @Override
            public void onNetError(@StringRes int msg) {
                callback.onDataNetError(msg);
            }
        });
    }
}
