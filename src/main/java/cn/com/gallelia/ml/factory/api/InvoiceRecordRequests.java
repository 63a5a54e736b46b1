/*
 * Fetches three kinds of invoice records, order invoices, combo invoices and general invoice
 * records, each as a list through its own static method. Every method follows one path:
 * Network.remote() supplies the service, a fresh HelpUtil subscribes to the chosen call, and an
 * anonymous ApiCallBack forwards the reply or a network error to the caller's DataSource.Callback.
 * The three calls differ only in service method and element type, and they share no state.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.InvoiceBean;
import cn.com.gallelia.ml.common.bean.OrderInvoiceRecordBean;
import cn.com.gallelia.ml.common.bean.TaocanInvoiceRecordBean;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.base.BaseRemote;

import java.util.List;
import java.util.Map;

public class InvoiceRecordRequests extends BaseRemote {

    /**
     * 订单开票记录
     */
    public static void fetchOrderInvoices(Map<String, String> queryMap, final DataSource.Callback<RspModel<List<OrderInvoiceRecordBean>>> callback) {
        // queryMap is handed to getOrderInvoice without being read or changed. The method returns
        // before the reply arrives.
        RemoteService service = Network.remote();
        HelpUtil<List<OrderInvoiceRecordBean>> helpUtil = new HelpUtil<List<OrderInvoiceRecordBean>>();
        helpUtil.addSubscribe(service.getOrderInvoice(queryMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                RspModel<List<OrderInvoiceRecordBean>> rspModel = (RspModel<List<OrderInvoiceRecordBean>>) data;
                // Example: code -500 sends only the message to onDataTokenLoseEfficacy, while code
                // 0 or -1 passes the whole RspModel to onDataLoadeSucceedCallback. The receiver
                // therefore sorts success from failure.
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
     * 套餐开票记录
     */
    public static void fetchComboInvoices(Map<String, String> queryMap, final DataSource.Callback<RspModel<List<TaocanInvoiceRecordBean>>> callback) {
        // Elements are TaocanInvoiceRecordBean, a different type from the order records, so the
        // two lists need callbacks of different types.
        RemoteService service = Network.remote();
        HelpUtil<List<TaocanInvoiceRecordBean>> helpUtil = new HelpUtil<List<TaocanInvoiceRecordBean>>();
        helpUtil.addSubscribe(service.getComboInvoice(queryMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                RspModel<List<TaocanInvoiceRecordBean>> rspModel = (RspModel<List<TaocanInvoiceRecordBean>>) data;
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
     * 发票记录
     * @param queryMap
     * @param callback
     */
    public static void fetchInvoiceRecords(Map<String, String> queryMap, final DataSource.Callback<RspModel<List<InvoiceBean>>> callback) {
        RemoteService service = Network.remote();
        HelpUtil<List<InvoiceBean>> helpUtil = new HelpUtil<List<InvoiceBean>>();
        helpUtil.addSubscribe(service.getInvoiceRecordsData(queryMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Unchecked cast because of erasure: list elements are not checked against
                // InvoiceBean here, so a mismatch appears only when an element is read.
                RspModel<List<InvoiceBean>> rspModel = (RspModel<List<InvoiceBean>>) data;
                if (rspModel.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());
                } else {
                    callback.onDataLoadeSucceedCallback(rspModel);
                }
            }

            @Override
            public void onNetError(@StringRes int msgRes) {
                // msgRes is a string resource id passed on unchanged.
                callback.onDataNetError(msgRes);
            }
        });
    }
}
