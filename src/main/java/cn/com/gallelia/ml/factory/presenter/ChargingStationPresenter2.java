/*
 * Loads charging-station data for one view through three ChargingStationRequests calls: a paged
 * station list, a resource fetch, and the fetchCollection call behind loadStationDetail. Each
 * method turns the caller's varargs into request parameters with an anonymous NetRequestParam and
 * supplies a DataSource.Callback. That callback forwards network errors, token expiry and the
 * success RspModel to the view. No method returns a value; results arrive only through the view,
 * and nothing reaches it while getView() is null.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.ChargingStationListModel;
import cn.com.gallelia.ml.common.bean.ResourceModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.ChargingStationRequests;

import java.util.Collections;
import java.util.List;

/**
 * All three requests fill the same paramValues field, and resetParamValues() comes before each fill.
 */
public class ChargingStationPresenter2 extends BasePresenter<ChargingStationContract.View2> implements ChargingStationContract.Presenter{
    public ChargingStationPresenter2(ChargingStationContract.View2 view) {
        super(view);
    }

    @Override
    public void loadStations(String... params) {
        // Seven keys are named here; params are appended as given, so a call with fewer than seven
        // values fills a shorter list than the key list.
        ChargingStationRequests.fetchChargingPiles(new NetRequestParam("memberNo", "longitude", "latitude", "cityId", "labelList", "pageNo", "pageSize") {
            @Override
            public List<String> setValue() {
                ChargingStationPresenter2.this.resetParamValues();
                Collections.addAll(ChargingStationPresenter2.this.paramValues, params);
                return ChargingStationPresenter2.this.paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataNetError(int netCode) {
                if (getView() != null) getView().showNetError(netCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) getView().onTokenExpired(msg);
            }

            @Override
            public void onDataLoadeSucceedCallback(Object model) {
                // Unchecked cast to RspModel; the element type List<ChargingStationListModel> is
                // assumed, not checked.
                onSucceed((RspModel) model);
            }

            public void onSucceed(RspModel<List<ChargingStationListModel>> rspModel) {
                if (getView() != null) getView().showStations(rspModel);
            }
        });
    }

    @Override
    public void loadResource(String... params) {
        // The no-argument constructor names no keys, yet the caller's params are still appended
        // and returned by setValue.
        ChargingStationRequests.fetchStationResource(new NetRequestParam() {
            @Override
            public List<String> setValue() {
                ChargingStationPresenter2.this.resetParamValues();
                Collections.addAll(ChargingStationPresenter2.this.paramValues, params);
                return ChargingStationPresenter2.this.paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataNetError(int netCode) {
                if (getView() != null) getView().showNetError(netCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) getView().onTokenExpired(msg);
            }

            @Override
            public void onDataLoadeSucceedCallback(Object model) {
                onSucceed((RspModel) model);
            }

            public void onSucceed(RspModel<ResourceModel> rspModel) {
                // The resource reply goes to showResource as RspModel<ResourceModel>, without any
                // check of the payload.
                if (getView() != null) getView().showResource(rspModel);
            }
        });
    }

    @Override
    public void loadStationDetail(String... params) {
        // loadStationDetail calls fetchCollection with keys stationNo and memberNo; the response
        // goes to showStationDetail as RspModel<Object>.
        ChargingStationRequests.fetchCollection(new NetRequestParam("stationNo", "memberNo") {
            @Override
            public List<String> setValue() {
                ChargingStationPresenter2.this.resetParamValues();
                Collections.addAll(ChargingStationPresenter2.this.paramValues, params);
                return ChargingStationPresenter2.this.paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataNetError(int netCode) {
                if (getView() != null) getView().showNetError(netCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) getView().onTokenExpired(msg);
            }

            @Override
            public void onDataLoadeSucceedCallback(Object model) {
                // Any RspModel is accepted, since the view method expects Object payloads; a model
                // that is not an RspModel throws ClassCastException.
                onSucceed((RspModel) model);
            }

            public void onSucceed(RspModel<Object> rspModel) {
                // Skipped silently when there is no view; the response is not retried or queued
                // here.
                if (getView() != null) getView().showStationDetail(rspModel);
            }
        });
    }
}
