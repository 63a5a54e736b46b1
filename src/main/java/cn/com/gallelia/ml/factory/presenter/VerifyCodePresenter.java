/*
 * Sends a request through UserApi.sendVerifyCode and passes the reply or a network error code to
 * the view. The caller supplies five values, which fill the presenter's paramValues list in the
 * order of the keys mobilePhone, time, sign, type and tag.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.factory.api.UserApi;

import java.util.Collections;
import java.util.List;

public class VerifyCodePresenter extends BasePresenter<VerifyCodeContract.View2> implements VerifyCodeContract.Presenter {

    public VerifyCodePresenter(VerifyCodeContract.View2 view) {
        super(view);
    }

    @Override
    public void requestVerifyCode(String... params) {
        // Values must follow the key order. sign is taken from the caller as given and is not
        // computed here.
        UserApi.sendVerifyCode(new NetRequestParam("mobilePhone", "time", "sign", "type", "tag") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(VerifyCodePresenter.this.paramValues, params);
                return VerifyCodePresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object o) {
                onResult((RspModel<Object>) o);
            }

            public void onResult(RspModel<Object> model) {
                if (getView() != null)
                    getView().showVerifyCodeResult(model);
            }

            @Override
            public void onDataNetError(int code) {
                if (getView() != null) {
                    getView().showNetError(code);
                }
            }

            // Token expiry is not passed to the view for this request.
            @Override
            public void onDataTokenLoseEfficacy(String token) {
            }
        });
    }
}
