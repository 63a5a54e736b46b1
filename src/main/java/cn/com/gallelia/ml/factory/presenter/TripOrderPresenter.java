/*
 * Sends trip order requests and passes each reply to TripOrderContract.View2. loadTripOrders goes
 * through OrderRequests and its reply goes to showTripOrders. payWithWechat and confirmOrder go
 * through WxPayApi and both reply to showWxPay, while cancelOrder and refreshOrder reply to
 * showOrderResult. Each method builds an anonymous NetRequestParam from fixed names plus the
 * caller's ids and hands its getParam() result to the request along with a DataSource.Callback.
 * That callback forwards network errors and token expiry to the view, but only when getView() is
 * non-null. payWithWechat and cancelOrder share a six-name list, and confirmOrder and refreshOrder
 * share a three-name list.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.TripOrderBean;
import cn.com.gallelia.ml.common.bean.WxPayBean;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.OrderRequests;
import cn.com.gallelia.ml.factory.api.WxPayApi;

import java.util.Collections;
import java.util.List;

public class TripOrderPresenter extends BasePresenter<TripOrderContract.View2> implements TripOrderContract.Presenter{

    /**
     * BasePresenter keeps the view, and the callbacks reach it through getView().
     */
    public TripOrderPresenter(TripOrderContract.View2 mView) {
        super(mView);
    }

    /**
     * Only one name, orderNo, is listed even though the method takes varargs. loadTripOrders("O1")
     * sends [O1], and the reply is a single TripOrderBean rather than a list.
     */
    @Override
    public void loadTripOrders(final String... ids) {
        OrderRequests.getFinishedOrderDetail(new NetRequestParam(
                "orderNo"){
            @Override
            public List<String> setValue() {
                // resetParamValues() runs before any value is added. ids is then appended in the order the
                // caller passed it. A call with no values adds nothing, and a null array makes
                // Collections.addAll throw NullPointerException.
                resetParamValues();
                Collections.addAll(paramValues, ids);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<TripOrderBean>>(){

            @Override
            public void onDataLoadeSucceedCallback(RspModel<TripOrderBean> bean) {
                handleResult(bean);
            }

            @Override
            public void onDataNetError(int result) {
                if (getView()!=null){
                    getView().showNetError(result);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView()!=null){
                    getView().onTokenExpired(msg);
                }
            }

            public void handleResult(RspModel<TripOrderBean> bean) {
                if (getView()!=null){
                    getView().showTripOrders(bean);
                }
            }
        });
    }

    /**
     * Six names: payNo, memberNo, packageNo, type, tag, addrRegion. A call with ("P1", "M1", "K1",
     * "1", "T", "R") gives [P1, M1, K1, 1, T, R] after the reset.
     */
    @Override
    public void payWithWechat(final String... ids) {
        WxPayApi.requestWxPay(new NetRequestParam(
                "payNo", "memberNo", "packageNo", "type", "tag", "addrRegion"){
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, ids);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<WxPayBean>>(){

            @Override
            public void onDataLoadeSucceedCallback(RspModel<WxPayBean> bean) {
                handleResult(bean);
            }

            @Override
            public void onDataNetError(int result) {
                if (getView()!=null){
                    getView().showNetError(result);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView()!=null){
                    getView().onTokenExpired(msg);
                }
            }

            // showWxPay also receives confirmOrder's reply, so the view cannot tell from this call
            // alone which request produced it.
            public void handleResult(RspModel<WxPayBean> bean) {
                if (getView()!=null){
                    getView().showWxPay(bean);
                }
            }
        });
    }

    /**
     * Calls WxPayApi.requestApplyPay with the same six names as payWithWechat. The reply is an
     * untyped RspModel<Object> and is delivered to showOrderResult.
     */
    @Override
    public void cancelOrder(final String... ids) {
        WxPayApi.requestApplyPay(new NetRequestParam(
                "payNo", "memberNo", "packageNo", "type", "tag", "addrRegion"){
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, ids);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<Object>>(){

            @Override
            public void onDataLoadeSucceedCallback(RspModel<Object> bean) {
                handleResult(bean);
            }

            @Override
            public void onDataNetError(int result) {
                if (getView()!=null){
                    getView().showNetError(result);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView()!=null){
                    getView().onTokenExpired(msg);
                }
            }

            public void handleResult(RspModel<Object> bean) {
                if (getView()!=null){
                    getView().showOrderResult(bean);
                }
            }
        });
    }

    /**
     * Calls WxPayApi.requestWxPayDay with three names, payNo, memberNo and tag, so ("P1", "M1",
     * "T") gives [P1, M1, T]. The reply is a WxPayBean and goes to showWxPay, as payWithWechat's
     * does.
     */
    @Override
    public void confirmOrder(final String... ids) {
        WxPayApi.requestWxPayDay(new NetRequestParam(
                "payNo", "memberNo", "tag"){
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, ids);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<WxPayBean>>(){

            @Override
            public void onDataLoadeSucceedCallback(RspModel<WxPayBean> bean) {
                handleResult(bean);
            }

            @Override
            public void onDataNetError(int result) {
                // With no view attached, the error code is dropped.
                if (getView()!=null){
                    getView().showNetError(result);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView()!=null){
                    getView().onTokenExpired(msg);
                }
            }

            public void handleResult(RspModel<WxPayBean> bean) {
                if (getView()!=null){
                    getView().showWxPay(bean);
                }
            }
        });
    }

    /**
     * Calls WxPayApi.requestApplyPayDay with the same three names as confirmOrder. Its untyped
     * reply shares showOrderResult with cancelOrder.
     */
    @Override
    public void refreshOrder(final String... ids) {
        WxPayApi.requestApplyPayDay(new NetRequestParam(
                "payNo", "memberNo", "tag"){
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, ids);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<Object>>(){

            @Override
            public void onDataLoadeSucceedCallback(RspModel<Object> bean) {
                handleResult(bean);
            }

            @Override
            public void onDataNetError(int result) {
                if (getView()!=null){
                    getView().showNetError(result);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView()!=null){
                    getView().onTokenExpired(msg);
                }
            }

            // The reply is forwarded unchanged; a null view means it is discarded.
            public void handleResult(RspModel<Object> bean) {
                if (getView()!=null){
                    getView().showOrderResult(bean);
                }
            }
        });
    }
}
