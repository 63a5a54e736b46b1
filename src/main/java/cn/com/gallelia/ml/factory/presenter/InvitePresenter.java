/*
 * Requests a member's invite code through SystemRequest.loadInviteCode and hands the view the
 * reply, a network error or an expired token. The caller's values fill the presenter's paramValues
 * list under the key memberNo. Each callback path checks for an attached view first.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.InviteBean;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.factory.api.SystemRequest;

import java.util.Collections;
import java.util.List;

public class InvitePresenter extends BasePresenter<InviteContract.View2> implements InviteContract.Presenter {

    public InvitePresenter(InviteContract.View2 view) {
        super(view);
    }

    @Override
    public void requestInvite(String... params) {
        SystemRequest.loadInviteCode(new NetRequestParam("memberNo") {
            @Override
            public List<String> setValue() {
                // The reset comes before the append because paramValues is a presenter field that
                // is reused across requests.
                resetParamValues();
                Collections.addAll(InvitePresenter.this.paramValues, params);
                return InvitePresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object o) {
                // onResult is declared later in this anonymous class and is not part of the
                // callback interface. The cast is unchecked beyond RspModel itself.
                onResult((RspModel<InviteBean>) o);
            }

            @Override
            public void onDataNetError(int code) {
                if (getView() != null) {
                    getView().showNetError(code);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String token) {
                if (getView() != null) {
                    getView().onTokenExpired(token);
                }
            }

            public void onResult(RspModel<InviteBean> model) {
                if (getView() != null) {
                    getView().showInvite(model);
                }
            }
        });
    }
}
