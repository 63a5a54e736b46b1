/*
 * Sends registration and verification-code requests through UserApi for a LoginContract2 view.
 * Each method lays the caller's strings against fixed key names in a NetRequestParam. Its callback
 * forwards the reply, a network error code or an expired-token message to the view, skipping the
 * call when getView() returns null. Neither method calls the other, so any order between them is
 * left to the caller.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.UserApi;

import java.util.Collections;
import java.util.List;

public class LoginPresenter2 extends BasePresenter<LoginContract2.View2> implements LoginContract2.Presenter {


    public LoginPresenter2(LoginContract2.View2 view) {
        super(view);
    }

    @Override
    public void register(String... params) {
        // Four values in order: memberNo, mobilePhone, idCard, veCode. The reply goes to
        // showRegisterResult with an Object body.
        UserApi.register(new NetRequestParam("memberNo", "mobilePhone", "idCard", "veCode") {

            @Override
            public List<String> setValue() {
                // resetParamValues runs before the params are appended in call order. A null
                // params array makes Collections.addAll throw NullPointerException.
                resetParamValues();
                Collections.addAll(paramValues, params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // The raw callback's cast checks only that data is an RspModel; its body is left
                // as Object.
                handleResult((RspModel<Object>) data);
            }

            @Override
            public void onDataNetError(int value) {
                if (getView() != null) getView().showNetError(value);
            }

            @Override
            public void onDataTokenLoseEfficacy(String data) {
                if (getView() != null) getView().onTokenExpired(data);
            }

            public void handleResult(RspModel<Object> rspModel) {
                if (getView() != null) getView().showRegisterResult(rspModel);
            }
        });
    }

    @Override
    public void sendVerifyCode(String... params) {
        // Five values in order: mobilePhone, time, sign, type, tag. All five are passed as given;
        // none of them is computed here.
        UserApi.sendVerifyCode(new NetRequestParam("mobilePhone", "time", "sign", "type", "tag") {

            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                handleResult((RspModel<Object>) data);
            }

            @Override
            public void onDataNetError(int value) {
                if (getView() != null) getView().showNetError(value);
            }

            @Override
            public void onDataTokenLoseEfficacy(String data) {
                if (getView() != null) getView().onTokenExpired(data);
            }

            public void handleResult(RspModel<Object> rspModel) {
                if (getView() != null) getView().showVerifyCodeResult(rspModel);
            }
        });
    }
}
