/*
 * Sends a member number and a url to IdentityRequests.recognizeDriving. It builds the two-key map
 * from the inherited paramValues list inside an anonymous NetRequestParam. An anonymous
 * DataSource.Callback passes the reply to showUrl, network errors to showNetError, and
 * onDataTokenLoseEfficacy to onTokenExpired.
 */
package cn.com.gallelia.ml.factory.presenter;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.IdentityRequests;

import java.util.Collections;
import java.util.List;

public class UrlPresenter extends BasePresenter<UrlContract.View2> implements UrlContract.Presenter {

    public UrlPresenter(UrlContract.View2 view) {
        super(view);
    }

    @Override
    public void requestUrl(String... param) {
        // The arguments pair with the keys in order, so call it as requestUrl(memberNo, url) with
        // the member number first. Swapping them sends the url under memberNo.
        IdentityRequests.recognizeDriving(
                new NetRequestParam("memberNo", "url") {
                    @Override
                    public List<String> setValue() {
                        // The shared paramValues are reset before being refilled from param.
                        UrlPresenter.this.resetParamValues();
                        // Collections.addAll copies each element of param into the list in its
                        // given order.
                        Collections.addAll(UrlPresenter.this.paramValues, param);
                        return UrlPresenter.this.paramValues;
                    }
                }.getParam(),
                new DataSource.Callback<RspModel>() {
                    @Override
                    public void onDataLoadeSucceedCallback(RspModel rspModelRspModel) {
                        // The reply is a raw RspModel and is passed unchanged to showUrl, with its
                        // code and message.
                        handleResult(rspModelRspModel);
                    }

                    @Override
                    public void onDataNetError(@StringRes int msg) {
                        getView().showNetError(msg);
                    }

                    @Override
                    public void onDataTokenLoseEfficacy(String msg) {
                        if(getView() != null)
                            getView().onTokenExpired(msg);
                    }

                    public void handleResult(RspModel bannerModelRspModel) {
                        getView().showUrl(bannerModelRspModel);
                    }

                }

        );
    }
}
