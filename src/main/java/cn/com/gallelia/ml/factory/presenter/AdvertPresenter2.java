/*
 * Sends advert requests for an AdvertContract2 view and routes each reply back to it. Both queries
 * build a one-key NetRequestParam under advertNo from the caller's strings and pass it to
 * AdvertTextRequests. Each also passes a callback that forwards success, a network error code or
 * an expired-token message to the view, skipping each view call when getView() returns null.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.AdvertTextDetails;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.AdvertTextRequests;

import java.util.Collections;
import java.util.List;

public class AdvertPresenter2 extends BasePresenter<AdvertContract2.View2> implements AdvertContract2.Presenter {
    public AdvertPresenter2(AdvertContract2.View2 view) {
        super(view);
    } 

    @Override
    public void queryAdvertText(String... params) {
        // params should hold one value, the advert number, to match the single declared key
        // advertNo.
        AdvertTextRequests.getAdvertWebViewText(new NetRequestParam("advertNo"){
            @Override
            public List<String> setValue() {
                // resetParamValues runs before the params are appended. Collections.addAll copies
                // them in call order, adds nothing for an empty call, and throws
                // NullPointerException if the params array itself is null.
                resetParamValues();
                Collections.addAll(paramValues,params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // The callback is raw, so data arrives as Object. The cast checks only that it is
                // an RspModel; the AdvertTextDetails type argument is unchecked.
                handleResult((RspModel<AdvertTextDetails>) data);
            }

            @Override
            public void onDataNetError(int value) {
                if (getView() != null) getView().showNetError(value);
            }

            @Override
            public void onDataTokenLoseEfficacy(String data) {
                if (getView() != null) getView().onTokenExpired(data);
            }

            public void handleResult(RspModel<AdvertTextDetails> rspModel) {
                if (getView() != null) getView().showAdvertText(rspModel);
            }
        });
    }

    @Override
    public void queryAdvertDetail(String... params) {
        // Takes the same advertNo parameter as queryAdvertText but sends it through
        // getServiceText, and the reply goes to showAdvertDetail instead.
        AdvertTextRequests.getServiceText(new NetRequestParam("advertNo"){
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues,params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                handleResult((RspModel<AdvertTextDetails>) data);
            }

            @Override
            public void onDataNetError(int value) {
                if (getView() != null) getView().showNetError(value);
            }

            @Override
            public void onDataTokenLoseEfficacy(String data) {
                if (getView() != null) getView().onTokenExpired(data);
            }

            public void handleResult(RspModel<AdvertTextDetails> rspModel) {
                if (getView() != null) getView().showAdvertDetail(rspModel);
            }
        });
    }

}
