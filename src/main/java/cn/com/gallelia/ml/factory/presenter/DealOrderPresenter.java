/*
 * Sends four order actions (query, pay, refund and cancel) to PayOrderApi and delivers each reply
 * to DealOrderContract.View2. Every method builds an anonymous NetRequestParam from a fixed list
 * of names plus the caller's ids, hands its getParam() result to one PayOrderApi call, and
 * registers a DataSource.Callback. That callback sends success to one show method through
 * handleResult, network errors to showNetError and token expiry to onTokenExpired, each only when
 * getView() is non-null. Query and pay share one name list, and refund and cancel share another.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.WxPayBean;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.PayOrderApi;

import java.util.Collections;
import java.util.List;

public class DealOrderPresenter extends BasePresenter<DealOrderContract.View2> implements DealOrderContract.Presenter {

    /**
     * Nothing is stored here; the view is handed to BasePresenter.
     */
    public DealOrderPresenter(DealOrderContract.View2 mView) {
        super(mView);
    }

    /**
     * For example, queryDealOrder("M1", "T", "D", "O1") leaves paramValues as [M1, T, D, O1], in
     * the same order as memberNo, tag, dealType, orderNo.
     */
    @Override
    public void queryDealOrder(final String... ids) {
        PayOrderApi.queryPayApplyOrder(new NetRequestParam(
                "memberNo", "tag", "dealType", "orderNo"){
            @Override
            public List<String> setValue() {
                // Values are appended after resetParamValues() in caller order. Their count is not checked
                // against the names above.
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

            // This is not an override but a helper that the success path calls. The reply is given
            // to showDealOrder unchanged, whether it holds data or a failure.
            public void handleResult(RspModel<Object> bean) {
                if (getView()!=null){
                    getView().showDealOrder(bean);
                }
            }
        });
    }

    /**
     * Uses the same four names as queryDealOrder but a different PayOrderApi call. The reply is
     * typed RspModel<WxPayBean> and goes to showPayResult.
     */
    @Override
    public void payDealOrder(final String... ids) {
        PayOrderApi.queryPayOrderWx(new NetRequestParam(
                "memberNo", "tag", "dealType", "orderNo"){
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

            public void handleResult(RspModel<WxPayBean> bean) {
                if (getView()!=null){
                    getView().showPayResult(bean);
                }
            }
        });
    }

    /**
     * Five names, with payAmount before tag. The amount is a string in fourth place, for example
     * ("M1", "D", "O1", "10.00", "T").
     */
    @Override
    public void refundDealOrder(final String... ids) {
        PayOrderApi.queryServicePayWx(new NetRequestParam(
                "memberNo", "dealType", "orderNo", "payAmount", "tag"){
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

            public void handleResult(RspModel<WxPayBean> bean) {
                if (getView()!=null){
                    getView().showRefundResult(bean);
                }
            }
        });
    }

    /**
     * Uses the same names in the same order as refundDealOrder, but sends them to
     * PayOrderApi.queryServicePay. The reply is an untyped RspModel<Object> that goes to
     * showCancelResult.
     */
    @Override
    public void cancelDealOrder(final String... ids) {
        PayOrderApi.queryServicePay(new NetRequestParam(
                "memberNo", "dealType","orderNo","payAmount","tag")
        {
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
                // With no view attached the error is not shown anywhere, and nothing is queued for
                // later.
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
                    getView().showCancelResult(bean);
                }
            }
        });
    }
}
