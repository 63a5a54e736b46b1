/*
 * Sends the caller's authentication values to UploadRequests.uploadLicense and returns the outcome
 * to the AuthView. A successful load is cast to RspModel<Object> and shown through showAuthResult.
 * A network error passes its string resource code on to showNetError. An expired token is reported
 * through onTokenExpired, but only when a view is still attached.
 */
package cn.com.gallelia.ml.factory.presenter;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.UploadRequests;

import java.util.Collections;
import java.util.List;

public class AuthPresenterImpl extends BasePresenter<AuthContract.AuthView> implements AuthContract.AuthPresenter {

    public AuthPresenterImpl(AuthContract.AuthView view) {
        super(view);
    }

    @Override
    public void submitAuth(final String... args) {
        // The eleven names fix the order in which callers pass args. setValue empties paramValues
        // before appending args, so the list holds exactly this call's values in the order passed.
        // With fewer args than names, the list is simply shorter.
        UploadRequests.uploadLicense(new NetRequestParam("idCard", "memberName", "memberNo", "pathUrl1", "pathUrl2",
                "licenseId", "type", "validCode", "paperName", "paperUrl", "enddate") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            public void onResult(RspModel<Object> model) {
                getView().showAuthResult(model);
            }

            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                onResult((RspModel<Object>) data);
            }

            @Override
            public void onDataNetError(@StringRes int code) {
                getView().showNetError(code);
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) {
                    getView().onTokenExpired(msg);
                }
            }
        });
    }
}
