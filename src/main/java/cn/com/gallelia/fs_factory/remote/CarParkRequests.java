/*
 * Groups map-related server queries for car, park and polygonal station data, plus the
 * supplyAddPoint request. Every method follows one pattern: get the shared RemoteService from
 * Network.remote(), call one endpoint with the caller's parameter map, and subscribe through a new
 * HelpUtil with an anonymous ApiCallBack. The callback's handleResult sends reply code -500 to
 * onDataTokenLoseEfficacy and all other codes to onDataLoadeSucceedCallback; network failures go
 * to onDataNetError with a string resource id. The methods are static and share no fields, so they
 * can be called in any order, and results arrive only through the callback.
 */
package cn.com.gallelia.fs_factory.remote;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.CarVoBean;
import cn.com.gallelia.ml.common.bean.GetCarAndParkBean;
import cn.com.gallelia.ml.common.bean.GetNearLimitOneBean;
import cn.com.gallelia.ml.common.bean.GoAddOrderBean;
import cn.com.gallelia.ml.common.bean.PolygonalStationBean;
import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;
import java.util.Map;

public class CarParkRequests extends BaseRemote{

    /**
     * @discribe 获取车和桩信息
     */
    public static void getCarsAndParksAround(Map<String,String> params, DataSource.Callback<RspModel<GetCarAndParkBean>> callback){
        // The local is marked final, but capture by the anonymous callback would compile without
        // it because it is effectively final; it is used only for the single request built on the
        // next line.
        final RemoteService service = Network.remote();
        // A new HelpUtil is created for every call rather than kept in a field. Its generic type
        // must match both the endpoint's returned request type and the ApiCallBack.
        new HelpUtil<RspModel<GetCarAndParkBean>>().addSubscribe(service.getCarAndParkByAround(params),new ApiCallBack<RspModel<GetCarAndParkBean>>() {

            @Override
            public void onSuccess(RspModel<GetCarAndParkBean> modle) {
                handleResult(modle);
            }

            void handleResult(RspModel<GetCarAndParkBean> model) {
                // A null model would throw a NullPointerException here before either callback
                // method runs.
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
     * @discribe 获取车
     */
    public static void getGoAddOrderForCar(Map<String,String> params, DataSource.Callback<RspModel<CarVoBean>> callback){
        final RemoteService service = Network.remote();
        new HelpUtil<RspModel<CarVoBean>>().addSubscribe(service.getGoAddOrderForCar(params),new ApiCallBack<RspModel<CarVoBean>>() {

            @Override
            public void onSuccess(RspModel<CarVoBean> modle) {
                handleResult(modle);
            }

            void handleResult(RspModel<CarVoBean> model) {
                // -500 is the only code handled separately. Every other code, success or not,
                // passes the whole RspModel with its CarVoBean payload to
                // onDataLoadeSucceedCallback, and the caller inspects it there.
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
     * @discribe 获取桩详情和车联详情
     */
    public static void getGoAddOrder(Map<String,String> params, DataSource.Callback<RspModel<GoAddOrderBean>> callback){
        final RemoteService service = Network.remote();
        // Takes the same kind of parameter map as getGoAddOrderForCar, but calls getGoAddOrder and
        // returns a GoAddOrderBean payload.
        new HelpUtil<RspModel<GoAddOrderBean>>().addSubscribe(service.getGoAddOrder(params),new ApiCallBack<RspModel<GoAddOrderBean>>() {

            @Override
            public void onSuccess(RspModel<GoAddOrderBean> modle) {
                handleResult(modle);
            }

            void handleResult(RspModel<GoAddOrderBean> model) {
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
     * @discribe 获取附近的车和桩信息
     */
    public static void getNearLimitOne(Map<String,String> params, DataSource.Callback<RspModel<GetNearLimitOneBean>> callback){
        final RemoteService service = Network.remote();
        new HelpUtil<RspModel<GetNearLimitOneBean>>().addSubscribe(service.getNearLimitOne(params),new ApiCallBack<RspModel<GetNearLimitOneBean>>() {

            @Override
            public void onSuccess(RspModel<GetNearLimitOneBean> modle) {
                // The reply is passed on unchanged; this code does no filtering or limiting of the
                // returned data.
                handleResult(modle);
            }

            void handleResult(RspModel<GetNearLimitOneBean> model) {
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
     * @discribe 获取车和桩站点围栏
     */
    public static void getPolygonal(Map<String,String> params, DataSource.Callback<RspModel<List<PolygonalStationBean>>> callback){
        final RemoteService service = Network.remote();
        new HelpUtil<RspModel<List<PolygonalStationBean>>>().addSubscribe(service.getPolygonal(),new ApiCallBack<RspModel<List<PolygonalStationBean>>>() {

            @Override
            public void onSuccess(RspModel<List<PolygonalStationBean>> modle) {
                handleResult(modle);
            }

            // The payload is a List of PolygonalStationBean. An empty list is still a normal reply
            // and goes to onDataLoadeSucceedCallback, because only the code is checked.
            void handleResult(RspModel<List<PolygonalStationBean>> model) {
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
     * 服务人员补充桩接口
     */
    public static void addSupplyPoint(Map<String,String> params, DataSource.Callback<RspModel<Object>> callback){
        // Unlike the query methods above, this service local is not declared final; it compiles
        // either way because it is effectively final.
        RemoteService service = Network.remote();
        new HelpUtil<RspModel<Object>>().addSubscribe(service.supplyAddPoint(params),new ApiCallBack<RspModel<Object>>() {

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

            // Transport failures skip handleResult entirely, so onDataTokenLoseEfficacy can fire
            // only for a reply that actually arrived.
            @Override
            public void onNetError(@StringRes int messageId) {
                callback.onDataNetError(messageId);
            }
        });
    }

}
