/*
 * Runs the login and account-check requests through UserApi and forwards their outcomes to the
 * login view. login sends the mobilePhone and password keys with the caller's strings and delivers
 * a PersonalCenterBean. checkAccount sends memberNo and type and delivers an untyped result.
 * Unlike the other presenters here, both methods make no view call on token loss, so only success
 * and network errors reach the screen.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.PersonalCenterBean;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.UserApi;

import java.util.Collections;
import java.util.List;

public class LoginPresenter extends BasePresenter<LoginContract.View2> implements LoginContract.Presenter {
    public LoginPresenter(LoginContract.View2 view) {
        super(view);
    }

    @Override
    public void login(final String... values) {
        // The keys run mobilePhone then password. The caller's strings are appended in the order
        // given, with no check on their count or content.
        UserApi.login(new NetRequestParam("mobilePhone","password") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues,values);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<PersonalCenterBean>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<PersonalCenterBean> data) {
                handleResult(data);
            }

            @Override
            public void onDataNetError(int errCode) {
                if (getView() != null)
                    getView().showNetError(errCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String errMsg) {
                // Token expiry is not reported for this request
            }

            // A null view drops the login result, and nothing here stores the returned profile for
            // later.
            public void handleResult(RspModel<PersonalCenterBean> result) {
                if (getView() != null)
                    getView().showLoginResult(result);
            }
        });
    }

    @Override
    public void checkAccount(final String... values) {
        // checkAccount uses the same memberNo and type keys as CarManagePresenter.deleteCars, but
        // goes through UserApi.checkAccount.
        UserApi.checkAccount(new NetRequestParam("memberNo","type") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues,values);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<Object>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<Object> data) {
                handleResult(data);
            }

            @Override
            public void onDataNetError(int errCode) {
                if (getView() != null)
                    getView().showNetError(errCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String errMsg) {
                // Token expiry is not reported for this request
            }

            public void handleResult(RspModel<Object> result) {
                if (getView() != null)
                    getView().showCheckResult(result);
            }
        });
    }
}
