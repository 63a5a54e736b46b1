/*
 * Submits a password reset through UserApi.resetPassword and passes the reply or a network error
 * code to the view. The caller's three values fill the presenter's paramValues list under
 * mobilePhone, password and veCode, in that order.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.factory.api.UserApi;

import java.util.Collections;
import java.util.List;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordContract.View2> implements ResetPasswordContract.Presenter {

    public ResetPasswordPresenter(ResetPasswordContract.View2 view) {
        super(view);
    }

    @Override
    public void submitResetPassword(String... params) {
        UserApi.resetPassword(new NetRequestParam("mobilePhone", "password", "veCode") {
            @Override
            public List<String> setValue() {
                // The reset comes before the append because paramValues is a presenter field and
                // not a per-request list.
                resetParamValues();
                Collections.addAll(ResetPasswordPresenter.this.paramValues, params);
                return ResetPasswordPresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object o) {
                onResult((RspModel<Object>) o);
            }

            public void onResult(RspModel<Object> loginBeanRspModel) {
                if (getView() != null)
                    getView().showResetResult(loginBeanRspModel);
            }

            @Override
            public void onDataNetError(int code) {
                if (getView() != null)
                    getView().showNetError(code);
            }

            // Token expiry is not passed to the view for this request.
            @Override
            public void onDataTokenLoseEfficacy(String token) {
            }
        });
    }
}
