/*
 * Drives the banner view. Each presenter method fills the inherited paramValues list from its
 * arguments, builds a request map with an anonymous NetRequestParam, and calls a
 * CarEvaluateRequests method with an anonymous DataSource.Callback. The callback sends network
 * errors to showNetError, onDataTokenLoseEfficacy to onTokenExpired, and loaded replies to the
 * matching show method. It checks getView() for null each time, so nothing is shown when there is
 * no view. loadBannerList calls fetchCarBanners, and loadLockOrderList calls submitEvaluation.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.CarEvaluateRequests;

import java.util.Collections;
import java.util.List;

public class BannerPresenter extends BasePresenter<BannerContract.View2> implements BannerContract.Presenter {

    public BannerPresenter(BannerContract.View2 view) {
        super(view);
    }

    @Override
    public void loadBannerList(String... param) {
        // The single key is type, and it pairs with the first argument. For example,
        // loadBannerList("1") builds its request from the key type and the value 1.
        CarEvaluateRequests.fetchCarBanners(
                new NetRequestParam("type") {
                    @Override
                    public List<String> setValue() {
                        // paramValues is shared by both methods. It is reset so each request carries
                        // only its own param.
                        BannerPresenter.this.resetParamValues();
                        // param is the varargs array captured by the anonymous class; an empty
                        // call adds no values.
                        Collections.addAll(BannerPresenter.this.paramValues, param);
                        return BannerPresenter.this.paramValues;
                    }
                }.getParam(),
                new DataSource.Callback<RspModel<List<BannerModel>>>() {
                    @Override
                    public void onDataLoadeSucceedCallback(RspModel<List<BannerModel>> listRspModel) {
                        // showBannerList receives the whole RspModel, with its code and message,
                        // not just the list.
                        handleResult(listRspModel);
                    }

                    @Override
                    public void onDataNetError(int msg) {
                        // Each path checks getView() for null, so a reply is dropped when there is
                        // no view.
                        if (getView() != null)
                            getView().showNetError(msg);
                    }

                    @Override
                    public void onDataTokenLoseEfficacy(String msg) {
                        if (getView() != null)
                            getView().onTokenExpired(msg);
                    }

                    public void handleResult(RspModel<List<BannerModel>> bannerModelRspModel) {
                        if(getView() != null)
                            getView().showBannerList(bannerModelRspModel);
                    }

                }

        );
    }

    @Override
    public void loadLockOrderList(String... param) {
        // This sends orderNo and evaluateGrade to submitEvaluation, in that order, so param must be
        // (order number, grade).
        CarEvaluateRequests.submitEvaluation(
                new NetRequestParam("orderNo", "evaluateGrade") {
                    @Override
                    public List<String> setValue() {
                        // The paramValues list is reset again, so no banner type from loadBannerList
                        // remains.
                        BannerPresenter.this.resetParamValues();
                        Collections.addAll(BannerPresenter.this.paramValues, param);
                        return BannerPresenter.this.paramValues;
                    }
                }.getParam(),
                new DataSource.Callback<RspModel<Object>>() {
                    @Override
                    public void onDataLoadeSucceedCallback(RspModel<Object> listRspModel) {
                        // The reply is typed RspModel<Object>, which matches the parameter of
                        // showLockOrderList.
                        handleResult(listRspModel);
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

                    public void handleResult(RspModel<Object> rspModel) {
                        // The evaluation result is shown through showLockOrderList, the only view
                        // method that this flow calls on success.
                        if(getView() != null)
                            getView().showLockOrderList(rspModel);
                    }

                }

        );
    }
}
