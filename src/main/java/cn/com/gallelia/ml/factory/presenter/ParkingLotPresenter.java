/*
 * Drives the parking lot screen: each of the five presenter methods builds one request, calls one
 * static request method and wires a fresh callback that forwards to the matching view method. The
 * requests go to three classes: ParkingRequest for details and order creation, BookingRequests for
 * submitting and paying, and ChargingRequests for the collection toggle. The methods share no
 * fields; the only shared state is the view held by BasePresenter, which every callback checks for
 * null. Nothing in this class enforces a create, submit and pay order, so any sequencing lives
 * with the caller.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkingLotDetailsModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.BookingRequests;
import cn.com.gallelia.ml.factory.api.ChargingRequests;
import cn.com.gallelia.ml.factory.api.ParkingRequest;

import java.util.Collections;
import java.util.List;

public class ParkingLotPresenter extends BasePresenter<ParkingLotContract.View2> implements ParkingLotContract.Presenter {

    public ParkingLotPresenter(ParkingLotContract.View2 view2) {
        super(view2);
    }

    @Override
    public void loadParkingLotDetails(final String...params) {
        // Four keys in this order: memberNo, parkingNo, longitude, latitude. The varargs are
        // appended in the order passed, so a four-value call such as (member, lot, lng, lat) lines
        // up one to one.
        ParkingRequest.loadParkingDetails(new NetRequestParam("memberNo", "parkingNo", "longitude", "latitude") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues,params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // Unchecked cast to RspModel<ParkingLotDetailsModel>; anything that is not an
                // RspModel raises ClassCastException here before the view is consulted.
                showParkingLotDetails((RspModel<ParkingLotDetailsModel>) data);
            }

            @Override
            public void onDataNetError(int requestCode) {
                if (getView() != null)
                    getView().showNetError(requestCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null)
                    getView().onTokenExpired(msg);
            }

            public void showParkingLotDetails(RspModel<ParkingLotDetailsModel> data){
                if (getView() != null)
                    getView().showParkingLotDetails(data);
            }
        });
    }

    @Override
    public void createParkingOrder(final String...params) {
        // This request names the lot key parkNo, not parkingNo as in loadParkingLotDetails, and
        // adds spaceNo and source, for four keys in all.
        ParkingRequest.createParkAppointment(new NetRequestParam("memberNo", "parkNo", "spaceNo", "source") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues,params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // The created order goes to showParkingOrder, a separate method from
                // showSubmittedParkingOrder, although both carry CreateOrderModel.
                showParkingOrder((RspModel<CreateOrderModel>) data);
            }

            @Override
            public void onDataNetError(int requestCode) {
                if (getView() != null)
                    getView().showNetError(requestCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null)
                    getView().onTokenExpired(msg);
            }

            public void showParkingOrder(RspModel<CreateOrderModel> data){
                if (getView() != null)
                    getView().showParkingOrder(data);
            }
        });
    }

    @Override
    public void submitParkingOrder(final String...params) {
        // Submitting lists only memberNo as a key, yet setValue still appends every vararg passed
        // to paramValues.
        BookingRequests.verifyOrder(new NetRequestParam("memberNo") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues,params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // This result goes to showSubmittedParkingOrder, so the view receives it apart
                // from the created-order result.
                showSubmittedParkingOrder((RspModel<CreateOrderModel>) data);
            }

            @Override
            public void onDataNetError(int requestCode) {
                if (getView() != null)
                    getView().showNetError(requestCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null)
                    getView().onTokenExpired(msg);
            }

            public void showSubmittedParkingOrder(RspModel<CreateOrderModel> data){
                if (getView() != null)
                    getView().showSubmittedParkingOrder(data);
            }
        });
    }

    @Override
    public void payParkingOrder(final String...params) {
        // Payment calls BookingRequests.requestAppointmentBrake with three keys, memberNo, parkNo
        // and source, which is one fewer than order creation because spaceNo is absent.
        BookingRequests.requestAppointmentBrake(new NetRequestParam("memberNo", "parkNo", "source") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues,params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // The payment response is cast to the same CreateOrderModel wrapper used by the
                // create and submit results.
                showPayResult((RspModel<CreateOrderModel>) data);
            }

            @Override
            public void onDataNetError(int requestCode) {
                if (getView() != null)
                    getView().showNetError(requestCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null)
                    getView().onTokenExpired(msg);
            }

            public void showPayResult(RspModel<CreateOrderModel> data){
                if (getView() != null)
                    getView().showPayResult(data);
            }
        });
    }

    @Override
    public void toggleCollection(final String... params) {
        // The key order starts with stationNo, then memberNo, then collectionType, unlike the
        // other methods here, where memberNo comes first; values are appended in call order, so
        // the first vararg sits beside stationNo.
        ChargingRequests.getCollection(new NetRequestParam("stationNo", "memberNo", "collectionType") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues,params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // The collection response is forwarded as RspModel<Object>, with no typed payload.
                showCollectionResult((RspModel<Object>) data);
            }

            @Override
            public void onDataNetError(int requestCode) {
                if (getView() != null)
                    getView().showNetError(requestCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null)
                    getView().onTokenExpired(msg);
            }

            // Helper on the callback object; it drops the result when getView() is null.
            public void showCollectionResult(RspModel<Object> data){
                if (getView() != null)
                    getView().showCollectionResult(data);
            }
        });
    }
}
