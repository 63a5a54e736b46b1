package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.ReturnBean;
import cn.com.gallelia.ml.common.presenter.BaseListPresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.WalletRequests;

import java.util.Collections;
import java.util.List;

public class ReturnPresenter extends BaseListPresenter<ReturnBean, ReturnContract.View2> implements ReturnContract.Presenter {

    public ReturnPresenter(ReturnContract.View2 view) {
        super(view);
    }

    @Override
    public void requestReturn(String... param) {
        // This sends the single key memberNo, so param[0] should be the member number. Any extra
        // paramValues go beyond the one key.
        WalletRequests.getDepositList(
                new NetRequestParam("memberNo") {
                    @Override
                    public List<String> setValue() {
                        // paramValues is presenter state shared by every request it builds. It is reset
                        // first so that this request does not carry entries from an earlier call.
                        ReturnPresenter.this.resetParamValues();
                        // Values line up by position with the keys given to NetRequestParam.
                        Collections.addAll(ReturnPresenter.this.paramValues, param);
                        return ReturnPresenter.this.paramValues;
                    }
                }.getParam(),
                new DataSource.Callback<RspModel<ReturnBean>>() {
                    @Override
                    public void onDataLoadeSucceedCallback(RspModel<ReturnBean> rspModelRspModel) {
                        handleResult(rspModelRspModel);
                    }

                    @Override
                    public void onDataNetError(int msg) {
                        // The view may be detached by the time the reply arrives. Each callback
                        // checks for null before using it.
                        if (getView() != null)
                            getView().showNetError(msg);
                    }

                    @Override
                    public void onDataTokenLoseEfficacy(String msg) {
                        if (getView() != null)
                            getView().onTokenExpired(msg);
                    }

                    public void handleResult(RspModel<ReturnBean> returnBeanRspModel) {
                        // The reply is passed on whole, and the view checks its code.
                        if(getView() != null)
                            getView().showReturn(returnBeanRspModel);
                    }

                });
    }
}
