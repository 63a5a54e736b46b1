/*
 * Backs a StationContract view with requests sent through ChargingRequests for the terminal list,
 * collecting a station, station details, the billing scheme and one memberNo-only query. Each
 * method builds a NetRequestParam whose key names fix the order the caller's strings must follow.
 * It passes that with a raw DataSource.Callback and casts the success payload to the RspModel type
 * its show method expects. Network error codes and expired-token messages take the same route in
 * every method, and each view call is skipped when getView() returns null.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.BillingSchemeDetailModel;
import cn.com.gallelia.ml.common.bean.ChargingStationDetails;
import cn.com.gallelia.ml.common.bean.TerminalModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.ChargingRequests;

import java.util.Collections;
import java.util.List;

public class StationPresenter extends BasePresenter<StationContract.View2> implements StationContract.Presenter {


    public StationPresenter(StationContract.View2 view) {
        super(view);
    }

    @Override
    public void queryTerminals(String... params) {
        // Four values in order: memberNo, stationNo, pageNo, pageSize. pageNo and pageSize pass as
        // strings like the rest, and nothing here checks that they are numeric.
        ChargingRequests.getTerminalList(new NetRequestParam("memberNo", "stationNo", "pageNo", "pageSize") {
            @Override
            public List<String> setValue() {
                // resetParamValues runs before Collections.addAll appends params in call order. An
                // empty call adds nothing, and a null params array throws NullPointerException.
                resetParamValues();
                Collections.addAll(paramValues, params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {

            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // The cast confirms only that data is an RspModel. The List of TerminalModel
                // inside is unchecked, so a wrong element type fails when the view reads an
                // element.
                handleResult((RspModel<List<TerminalModel>>) data);
            }

            @Override
            public void onDataNetError(int value) {
                if (getView() != null) getView().showNetError(value);
            }

            @Override
            public void onDataTokenLoseEfficacy(String data) {
                if (getView() != null) getView().onTokenExpired(data);
            }

            public void handleResult(RspModel<List<TerminalModel>> rspModel) {
                if (getView() != null) getView().showTerminals(rspModel);
            }
        });
    }

    @Override
    public void collectStation(String... params) {
        // Three values in order: stationNo, memberNo, collectionType. stationNo comes first here,
        // while queryTerminals and queryStationDetails take memberNo first. collectionType is
        // passed through exactly as the caller gives it.
        ChargingRequests.getCollection(new NetRequestParam("stationNo", "memberNo", "collectionType") {

            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {

            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // The body is left as Object, so the view receives whatever the request layer
                // produced.
                handleResult((RspModel<Object>) data);
            }

            @Override
            public void onDataNetError(int value) {
                if (getView() != null) getView().showNetError(value);
            }

            @Override
            public void onDataTokenLoseEfficacy(String data) {
                if (getView() != null) getView().onTokenExpired(data);
            }

            public void handleResult(RspModel<Object> rspModel) {
                if (getView() != null) getView().showCollectResult(rspModel);
            }
        });
    }

    @Override
    public void queryCollections(String... params) {
        ChargingRequests.verifyNoEndChargeOrder(new NetRequestParam("memberNo") {

            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                handleResult((RspModel<Object>) data);
            }

            @Override
            public void onDataNetError(int value) {
                if (getView() != null) getView().showNetError(value);
            }

            @Override
            public void onDataTokenLoseEfficacy(String data) {
                if (getView() != null) getView().onTokenExpired(data);
            }

            public void handleResult(RspModel<Object> rspModel) {
                if (getView() != null) getView().showCancelResult(rspModel);
            }
        });
    }

    @Override
    public void queryStationDetails(String... params) {
        // Four values in order: memberNo, stationNo, longitude, latitude. The coordinates are
        // strings, so their format is whatever the caller supplies.
        ChargingRequests.getStationDetails(new NetRequestParam("memberNo", "stationNo", "longitude", "latitude") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // Only the RspModel part of this cast is checked; the ChargingStationDetails
                // argument is not.
                handleResult((RspModel<ChargingStationDetails>) data);
            }

            @Override
            public void onDataNetError(int value) {
                if (getView() != null) getView().showNetError(value);
            }

            @Override
            public void onDataTokenLoseEfficacy(String data) {
                if (getView() != null) getView().onTokenExpired(data);
            }

            public void handleResult(RspModel<ChargingStationDetails> rspModel) {
                if (getView() != null) getView().showStationDetails(rspModel);
            }
        });
    }

    @Override
    public void queryBillingScheme(String... params) {
        // One value: stationNo. This is the only method here that sends no memberNo.
        ChargingRequests.getBillingSchemeDetails(new NetRequestParam("stationNo") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {

            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // The reply carries a list of BillingSchemeDetailModel; as elsewhere, only the
                // RspModel part of the cast is checked.
                handleResult((RspModel<List<BillingSchemeDetailModel>>) data);
            }

            @Override
            public void onDataNetError(int value) {
                if (getView() != null) getView().showNetError(value);
            }

            @Override
            public void onDataTokenLoseEfficacy(String data) {
                if (getView() != null) getView().onTokenExpired(data);
            }

            public void handleResult(RspModel<List<BillingSchemeDetailModel>> rspModel) {
                if (getView() != null) getView().showBillingScheme(rspModel);
            }
        });
    }
}
