/*
 * Runs the deposit-detail view through two WalletRequests calls, each of which takes only the
 * member number. Each method resets and fills the inherited paramValues list, turns it into a
 * request map with an anonymous NetRequestParam keyed memberNo, and supplies an anonymous
 * DataSource.Callback. That callback sends network errors to showNetError, onDataTokenLoseEfficacy
 * to onTokenExpired, and loaded replies to showDepositDetail or showDepositResult. It skips each
 * of these when getView() returns null.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.DepositDetailBean;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.WalletRequests;

import java.util.Collections;
import java.util.List;

public class DepositPresenter extends BasePresenter<DepositDetailContract.View2> implements DepositDetailContract.Presenter {

    public DepositPresenter(DepositDetailContract.View2 view) {
        super(view);
    }

    @Override
    public void loadDepositDetail(String... param) {
        // Call it as loadDepositDetail(memberNo). For example, loadDepositDetail("M01") requests
        // memberNo=M01.
        WalletRequests.getDepositDetail(
                new NetRequestParam("memberNo") {
                    @Override
                    public List<String> setValue() {
                        // paramValues is shared by both requests of this presenter. It is reset before
                        // each fill, so one call's paramValues do not leak into the other.
                        DepositPresenter.this.resetParamValues();
                        // The paramValues pair with the keys by position.
                        Collections.addAll(DepositPresenter.this.paramValues, param);
                        return DepositPresenter.this.paramValues;
                    }
                }.getParam(),
                new DataSource.Callback<RspModel<DepositDetailBean>>() {
                    @Override
                    public void onDataLoadeSucceedCallback(RspModel<DepositDetailBean> rspModelRspModel) {
                        // The detail reply is passed whole, so the view gets its code and message
                        // as well as the DepositDetailBean.
                        handleResult(rspModelRspModel);
                    }

                    @Override
                    public void onDataNetError(int msg) {
                        if (getView() != null)
                            getView().showNetError(msg);
                    }

                    @Override
                    public void onDataTokenLoseEfficacy(String msg) {
                        if (getView() != null)
                            getView().onTokenExpired(msg);
                    }

                    public void handleResult(RspModel<DepositDetailBean> depositDetailBeanRspModel) {
                        if(getView() != null)
                            getView().showDepositDetail(depositDetailBeanRspModel);
                    }

                });
    }

    @Override
    public void refundDeposit(String... param) {
        // This method calls checkDepositIllegal with the member number, not
        // WalletRequests.refundDeposit. RefundPresenter is the one that calls refundDeposit, with
        // three keys.
        WalletRequests.checkDepositIllegal(
                new NetRequestParam("memberNo") {
                    @Override
                    public List<String> setValue() {
                        DepositPresenter.this.resetParamValues();
                        Collections.addAll(DepositPresenter.this.paramValues, param);
                        // The same shared paramValues list is returned for getParam to use.
                        return DepositPresenter.this.paramValues;
                    }
                }.getParam(),
                new DataSource.Callback<RspModel>() {
                    @Override
                    public void onDataLoadeSucceedCallback(RspModel rspModelRspModel) {
                        // The raw RspModel type is used here, so showDepositResult gets the reply
                        // with no payload type attached.
                        handleResult(rspModelRspModel);
                    }

                    @Override
                    public void onDataNetError(int msg) {
                        // Both error paths, like the success path, do nothing when getView()
                        // returns null.
                        if (getView() != null)
                            getView().showNetError(msg);
                    }

                    @Override
                    public void onDataTokenLoseEfficacy(String msg) {
                        if (getView() != null)
                            getView().onTokenExpired(msg);
                    }

                    public void handleResult(RspModel rspModel) {
                        // showDepositResult is reached only for replies passed to
                        // onDataLoadeSucceedCallback. Errors take the separate showNetError and
                        // onTokenExpired paths.
                        if(getView() != null)
                            getView().showDepositResult(rspModel);
                    }

                });
    }
}
