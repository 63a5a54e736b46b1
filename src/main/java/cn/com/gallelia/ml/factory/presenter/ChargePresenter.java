/*
 * Loads one page of charge records through WalletRequests.getChargeList and passes the response to
 * its list view. The request parameters come from a NetRequestParam keyed memberNo and pageNo and
 * filled from the caller's varargs. The callback forwards errors, token expiry and success to the
 * view only while getView() is non-null.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.ChargeBean;
import cn.com.gallelia.ml.common.presenter.BaseListPresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.WalletRequests;

import java.util.Collections;
import java.util.List;

public class ChargePresenter extends BaseListPresenter<ChargeBean, ChargeContract.View2>
        implements ChargeContract.Presenter {

    public ChargePresenter(ChargeContract.View2 view) {
        super(view);
    }

    @Override
    public void loadCharges(String... params) {

        // Only two keys here, with no pageSize; passing a null array instead of values makes
        // Collections.addAll throw NullPointerException.
        WalletRequests.getChargeList(new NetRequestParam("memberNo", "pageNo") {
            @Override
            public List<String> setValue() {
                // resetParamValues() runs first on the shared paramValues.
                ChargePresenter.this.resetParamValues();
                Collections.addAll(ChargePresenter.this.paramValues, params);
                return ChargePresenter.this.paramValues;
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
                // Unchecked cast: the RspModel is handed on as RspModel<List<ChargeBean>> without
                // checking the list contents.
                onSucceed((RspModel) model);
            }

            public void onSucceed(RspModel<List<ChargeBean>> rspModel) {
                if (getView() != null) getView().showCharges(rspModel);
            }
        });
    }
}
