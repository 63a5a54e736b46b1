/*
 * Submits a join application and reports the outcome to the view. submitJoin builds parameters
 * from the keys memberNo, joinType and remark plus the caller's strings, and sends them through
 * ApplyJoinRequests.applyJoin. It forwards success, network errors and token loss to the view when
 * one is attached.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.ApplyJoinRequests;

import java.util.Collections;
import java.util.List;

public class JoinPresenter extends BasePresenter<JoinContract.View2> implements JoinContract.Presenter {
    public JoinPresenter(JoinContract.View2 view) {
        super(view);
    }

    @Override
    public void submitJoin(final String... values) {
        // values is final because the anonymous setValue override reads it.
        ApplyJoinRequests.applyJoin(new NetRequestParam("memberNo","joinType","remark") {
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
                if (getView() != null)
                    getView().onTokenExpired(errMsg);
            }

            // The response payload is typed as Object, so showJoinResult gets the wrapper with no
            // typed data and must interpret it itself.
            public void handleResult(RspModel<Object> result) {
                if (getView() != null)
                    getView().showJoinResult(result);
            }
        });
    }
}
