/*
 * Sends a deposit refund request through WalletRequests.refundDeposit. It builds a three-key
 * request map from the inherited paramValues list with an anonymous NetRequestParam. Its anonymous
 * DataSource.Callback passes loaded replies to showRefund, network errors to showNetError, and
 * onDataTokenLoseEfficacy to onTokenExpired, each only when getView() is not null.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.WalletRequests;

import java.util.Collections;
import java.util.List;

public class RefundPresenter extends BasePresenter<RefundContract.View2> implements RefundContract.Presenter {

    public RefundPresenter(RefundContract.View2 view) {
        super(view);
    }

    @Override
    public void requestRefund(String... param) {
        // Three keys are sent, so param must give three paramValues in this order. For example,
        // requestRefund("1", "memo", "M01") sends refundGrounds=1, refundGroundsMemo=memo,
        // memberNo=M01.
        WalletRequests.refundDeposit(
                new NetRequestParam("refundGrounds","refundGroundsMemo","memberNo") {
                    @Override
                    public List<String> setValue() {
                        // The shared paramValues list is reset so that only this call's three paramValues
                        // are sent.
                        RefundPresenter.this.resetParamValues();
                        // Collections.addAll appends the arguments in their given order, which
                        // lines them up with the three keys.
                        Collections.addAll(RefundPresenter.this.paramValues, param);
                        return RefundPresenter.this.paramValues;
                    }
                }.getParam(),
                new DataSource.Callback<RspModel>() {
                    @Override
                    public void onDataLoadeSucceedCallback(RspModel rspModelRspModel) {
                        // The reply is a raw RspModel and is passed unchanged to showRefund.
                        handleResult(rspModelRspModel);
                    }

                    @Override
                    public void onDataNetError(int msg) {
                        // A network failure reports only a string resource id, and no reply
                        // reaches showRefund in that case.
                        if (getView() != null)
                            getView().showNetError(msg);
                    }

                    @Override
                    public void onDataTokenLoseEfficacy(String msg) {
                        // A token reply goes to onTokenExpired with its message instead of to
                        // showRefund.
                        if (getView() != null)
                            getView().onTokenExpired(msg);
                    }

                    public void handleResult(RspModel rspModel) {
                        if(getView() != null)
                            getView().showRefund(rspModel);
                    }

                });
    }
}
