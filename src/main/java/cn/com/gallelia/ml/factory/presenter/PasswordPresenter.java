package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.mvp.BasePresenter;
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
        // Four values in exactly this order: memberNo, password, passwordNew, passwordNews.
        // Passing them in another order sends each under another name.
        UserApi.changePassword(new NetRequestParam("memberNo", "password", "passwordNew", "passwordNews") {
            @Override
            public List<String> setValue() {
                // prepare() is called on the presenter's paramList before the values are added.
                PasswordPresenter.this.prepare();
                Collections.addAll(PasswordPresenter.this.paramList,params);
                return PasswordPresenter.this.paramList;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataNetAvailable(int netCode) {
                if (getView() != null) getView().showNetUnavailable(netCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) getView().showTokenExpired(msg);
            }

            @Override
            public void onDataLoadeSucceedCallback(Object model) {
                onSucceed((RspModel) model);
            }

            // Passes the response through with no success check, so the view decides what the
            // result means.
            public void onSucceed(RspModel<Object> rspModel) {
                if (getView() != null) getView().showPasswordResult(rspModel);
            }
        });
    }
}
