/*
 * Sends a password change through UserApi.changePassword and reports the reply to the view. Four
 * keys are named, memberNo, password, passwordNew and passwordNews, and the caller's varargs fill
 * the values. The callback forwards network errors, token expiry or the RspModel<Object> result
 * when a view is attached.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.UserApi;

import java.util.Collections;
import java.util.List;

public class PasswordPresenter extends BasePresenter<PasswordContract.View2> implements PasswordContract.Presenter  {

    public PasswordPresenter(PasswordContract.View2 view) {
        super(view);
    }

    @Override
    public void changePassword(String... params) {
        // Values are appended in the order given; a call with fewer than four values gives a
        // shorter value list than the key list.
        UserApi.changePassword(new NetRequestParam("memberNo", "password", "passwordNew", "passwordNews") {
            @Override
            public List<String> setValue() {
                // resetParamValues() is called on the presenter's paramValues before the values are added.
                PasswordPresenter.this.resetParamValues();
                Collections.addAll(PasswordPresenter.this.paramValues,params);
                return PasswordPresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataNetError(int netCode) {
                if (getView() != null) getView().showNetError(netCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) getView().onTokenExpired(msg);
            }

            @Override
            public void onDataLoadeSucceedCallback(Object model) {
                // Any RspModel is passed on, as the payload is typed Object; a model that is not
                // an RspModel throws ClassCastException.
                onSucceed((RspModel) model);
            }

            public void onSucceed(RspModel<Object> rspModel) {
                if (getView() != null) getView().showPasswordResult(rspModel);
            }
        });
    }
}
