/*
 * Drives a TerminalContract view through four requests: loading terminal details, creating an
 * order, creating a charging order and raising a parking lock. Each method packs the caller's
 * strings under fixed key names into a NetRequestParam and sends it through TerminalOrderApi or
 * ParkingLockRequest. The callback then forwards the reply, a network error code or an
 * expired-token message to the view. payTerminalOrder is the only method that reaches
 * showPayResult. Every view call is skipped when getView() returns null.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.TerminalDetails;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.ParkingLockRequest;
import cn.com.gallelia.ml.factory.api.TerminalOrderApi;

import java.util.Collections;
import java.util.List;

public class ChargingOrderPresenter extends BasePresenter<TerminalContract.TerminalView> implements TerminalContract.TerminalPresenter {

    public ChargingOrderPresenter(TerminalContract.TerminalView view) {
        super(view);
    }

    @Override
    public void loadTerminalDetails(String... params) {
        // Two values in order: chargingPileNo, parkingLockNo. The reply, an RspModel of
        // TerminalDetails, goes to showTerminalDetails.
        TerminalOrderApi.queryTerminalDetails(new NetRequestParam("chargingPileNo", "parkingLockNo") {
            @Override
            public List<String> setValue() {
                // The list is reset before appending, then Collections.addAll adds params in call
                // order. An empty call adds nothing, and a null params array throws
                // NullPointerException.
                resetParamValues();
                Collections.addAll(paramValues, params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {

            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // The callback is raw, so the cast checks only that data is an RspModel. The
                // TerminalDetails type argument is unchecked, so a wrong payload fails later,
                // where the view reads it.
                handleResult((RspModel<TerminalDetails>) data);
            }

            @Override
            public void onDataNetError(int value) {
                if (getView() != null) getView().showNetError(value);
            }

            @Override
            public void onDataTokenLoseEfficacy(String data) {
                if (getView() != null) getView().onTokenExpired(data);
            }

            public void handleResult(RspModel<TerminalDetails> rspModel) {
                if (getView() != null) getView().showTerminalDetails(rspModel);
            }
        });
    }

    @Override
    public void loadTerminalOrder(String... params) {
        // Five values in order: lockid, memberNo, deviceTp, longitude, latitude. The response goes
        // to showTerminalOrder, not showPayResult.
        TerminalOrderApi.createLoveOrder(new NetRequestParam("lockid", "memberNo", "deviceTp", "longitude", "latitude") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {

            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                handleResult((RspModel<CreateOrderModel>) data);
            }

            @Override
            public void onDataNetError(int value) {
                if (getView() != null) getView().showNetError(value);
            }

            @Override
            public void onDataTokenLoseEfficacy(String data) {
                if (getView() != null) getView().onTokenExpired(data);
            }

            public void handleResult(RspModel<CreateOrderModel> rspModel) {
                if (getView() != null) getView().showTerminalOrder(rspModel);
            }
        });
    }

    @Override
    public void payTerminalOrder(String... params) {
        // Five values in order: chargingGunNo, memberNo, deviceTp, longitude, latitude. This has
        // the same shape as loadTerminalOrder but is keyed by the gun number rather than the lock
        // and is sent through createChargingOrder.
        TerminalOrderApi.createChargingOrder(new NetRequestParam("chargingGunNo", "memberNo", "deviceTp", "longitude", "latitude") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {

            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                handleResult((RspModel<CreateOrderModel>) data);
            }

            @Override
            public void onDataNetError(int value) {
                if (getView() != null) getView().showNetError(value);
            }

            @Override
            public void onDataTokenLoseEfficacy(String data) {
                if (getView() != null) getView().onTokenExpired(data);
            }

            public void handleResult(RspModel<CreateOrderModel> rspModel) {
                if (getView() != null) getView().showPayResult(rspModel);
            }
        });
    }

    @Override
    public void raiseParkingLock(String... params) {
        // Two values in order: lockid, memberNo. The reply goes to showTerminalOrder, like lowering
        // the lock.
        ParkingLockRequest.raiseLock(new NetRequestParam("lockid", "memberNo") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<CreateOrderModel>>() {

            @Override
            public void onDataLoadeSucceedCallback(RspModel<CreateOrderModel> rspModel) {
                if (getView() != null) getView().showTerminalOrder(rspModel);
            }

            @Override
            public void onDataNetError(int value) {
                // Network errors and token expiry take the same route as in the other three
                // methods.
                if (getView() != null) getView().showNetError(value);
            }

            @Override
            public void onDataTokenLoseEfficacy(String data) {
                if (getView() != null) getView().onTokenExpired(data);
            }
        });
    }

}
