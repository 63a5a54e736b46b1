/*
 * Turns each account action into one network request and sends the reply to the view. Each public
 * method wraps the caller's ids in an anonymous NetRequestParam that lists the field names, passes
 * its getParam() result to a UserApi call, and supplies a DataSource.Callback. That callback sends
 * success through handleResult to the matching show method of AccountContract.View2, network
 * errors to showNetError and an expired token to onTokenExpired. Every one of those routes first
 * checks that getView() is not null. The class declares no fields, so any state it has is held by
 * BasePresenter.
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

public class AccountPresenter extends BasePresenter<AccountContract.View2> implements AccountContract.Presenter {

    /**
     * The view goes to BasePresenter, and the callbacks below reach it only through getView().
     */
    public AccountPresenter(AccountContract.View2 mView) {
        super(mView);
    }

    /**
     * ids is final so the anonymous classes can read it. Six names are listed, so a call with only
     * a phone and a password leaves paramValues with two entries against six names.
     */
    @Override
    public void registerAccount(final String... ids) {
        UserApi.register(new NetRequestParam(
                "mobilePhone", "password", "veCode", "invitationCode", "latitude","longitude"){
            @Override
            public List<String> setValue() {
                // resetParamValues() runs first. ids is then appended in caller order, and its length is
                // not compared with the six names.
                resetParamValues();
                Collections.addAll(paramValues, ids);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<PersonalCenterBean>>(){

            @Override
            public void onDataLoadeSucceedCallback(RspModel<PersonalCenterBean> bean) {
                handleResult(bean);
            }

            @Override
            public void onDataNetError(int result) {
                // When getView() returns null, the error code is dropped and nothing is kept for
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

            // This is a plain method of the callback, not an override, and only the success path
            // calls it. The reply reaches showRegisterResult unchanged, whatever its content.
            public void handleResult(RspModel<PersonalCenterBean> bean) {
                if (getView()!=null){
                    getView().showRegisterResult(bean);
                }
            }
        });
    }

    /**
     * Two names, memberNo then type. After the reset, checkMember("M1", "2") leaves paramValues as
     * [M1, 2].
     */
    @Override
    public void checkMember(final String... ids) {
        UserApi.checkMember(new NetRequestParam(
                "memberNo", "type"){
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

            // The check result is passed on as an untyped RspModel<Object>, and this presenter
            // does not look inside it.
            public void handleResult(RspModel<Object> bean) {
                if (getView()!=null){
                    getView().showCheckResult(bean);
                }
            }
        });
    }

    /**
     * Five names: mobilePhone, time, sign, type, tag. Values such as time and sign come only from
     * the caller, and this method passes them on exactly as given.
     */
    @Override
    public void sendVerifyCode(final String... ids) {
        UserApi.sendVerifyCode(new NetRequestParam(
                "mobilePhone", "time", "sign", "type", "tag"){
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

            // A null view skips showSendCodeResult, so a reply that arrives with no view attached
            // has no effect.
            public void handleResult(RspModel<Object> bean) {
                if (getView()!=null){
                    getView().showSendCodeResult(bean);
                }
            }
        });
    }
}
