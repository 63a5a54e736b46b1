/*
 * Requests update information through UserApi.checkUpdate and delivers the reply to the
 * UpdateView. No parameter names are declared, yet setValue still clears paramValues and appends
 * args in call order. A successful payload is cast to RspModel<UpdateBean>. Network errors and
 * token expiry are forwarded, each only when getView() is not null.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.update.versiondate.UpdateBean;
import cn.com.gallelia.ml.factory.api.UserApi;

import java.util.Collections;
import java.util.List;

public class UpdatePresenterImpl extends BasePresenter<UpdateContract.UpdateView> implements UpdateContract.UpdatePresenter {

    public UpdatePresenterImpl(UpdateContract.UpdateView view) {
        super(view);
    }

    @Override
    public void loadUpdate(final String... args) {
        UserApi.checkUpdate(new NetRequestParam() {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {

            public void onResult(RspModel<UpdateBean> model) {
                if (getView() != null) {
                    getView().showUpdate(model);
                }
            }

            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // If checkUpdate delivers anything other than an RspModel, this cast throws
                // ClassCastException inside the callback before the view is reached.
                onResult((RspModel<UpdateBean>) data);
            }

            @Override
            public void onDataNetError(int code) {
                if (getView() != null) {
                    getView().showNetError(code);
                }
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
