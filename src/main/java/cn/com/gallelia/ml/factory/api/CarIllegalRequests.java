/*
 * Fetches a car's violation list and a single violation's detail from the remote service. Both
 * methods follow the same steps: they get a RemoteService from Network.remote(), call the service
 * method with the caller's map, and hand that call and an anonymous ApiCallBack to a new HelpUtil.
 * The ApiCallBack forwards network errors by string resource id. It sends responses with code -500
 * to the token callback and all other responses to the load-succeeded callback.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.CarIllegalBean;
import cn.com.gallelia.ml.common.bean.CarIllegalDetailBean;
import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.Map;

public class CarIllegalRequests extends BaseRemote{

    /**
     * 获取车辆违章列表
     * @param map
     * @param cb
     */
    public static void getCarIllegalList(Map<String, String> map,
                                         final DataSource.Callback<RspModel<CarIllegalBean>> cb) {
        // A fresh RemoteService reference is fetched on every call rather than stored in a field.
        RemoteService service = Network.remote();

        // The result type RspModel<CarIllegalBean> must match what getCarIllegalListData produces,
        // or the call will not compile.
        new HelpUtil<RspModel<CarIllegalBean>>()
                .addSubscribe(service.getCarIllegalListData(map),
                        new ApiCallBack<RspModel<CarIllegalBean>>() {
                            @Override
                            public void onSuccess(RspModel<CarIllegalBean> rspModel) {
                                handleResult(rspModel);
                            }

                            @Override
                            public void onNetError(@StringRes int resId) {
                                cb.onDataNetError(resId);
                            }

                            // This helper decides between the two response callbacks. It runs only
                            // after a response has been received; a network failure skips it and
                            // goes to onNetError instead.
                            public void handleResult(RspModel<CarIllegalBean> rspModel) {
                                if (rspModel.getCode() == -500) {
                                    cb.onDataTokenLoseEfficacy(rspModel.getMsg());    //token失效回调 错误码为 -500
                                } else {
                                    cb.onDataLoadeSucceedCallback(rspModel);
                                }
                            }
                        });
    }


    /**
     * 获取车辆违章详情
     * @param map
     * @param cb
     */
    public static void getCarIllegalDetail(Map<String, String> map,
                                           final DataSource.Callback<RspModel<CarIllegalDetailBean>> cb) {
        // Same flow as getCarIllegalList, using getCarIllegalDetailData and a CarIllegalDetailBean
        // payload.
        RemoteService service = Network.remote();

        new HelpUtil<RspModel<CarIllegalDetailBean>>()
                .addSubscribe(service.getCarIllegalDetailData(map),
                        new ApiCallBack<RspModel<CarIllegalDetailBean>>() {
                            @Override
                            public void onSuccess(RspModel<CarIllegalDetailBean> rspModel) {
                                handleResult(rspModel);
                            }

                            @Override
                            public void onNetError(@StringRes int resId) {
                                cb.onDataNetError(resId);
                            }

                            public void handleResult(RspModel<CarIllegalDetailBean> rspModel) {
                                // Example: a detail response with code 1 and a populated payload
                                // goes to onDataLoadeSucceedCallback. Code -500 forwards only
                                // getMsg() and drops the payload.
                                if (rspModel.getCode() == -500) {
                                    cb.onDataTokenLoseEfficacy(rspModel.getMsg());    //token失效回调 错误码为 -500
                                } else {
                                    cb.onDataLoadeSucceedCallback(rspModel);
                                }
                            }
                        });
    }
}
