/*
 * Sends feedback text and a member number through CarParkRequests.addSupplyPoint and hands the
 * reply to the view's showFeedbackResult. Network errors go to showNetError and an expired token
 * goes to onTokenExpired, each only while getView() is non-null.
 */
package cn.com.gallelia.fs_factory.rental;

import cn.com.gallelia.fs_factory.remote.CarParkRequests;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.Collections;
import java.util.List;

public class FeedbackPresenterImpl extends BasePresenter<FeedbackContract.FeedbackView> implements FeedbackContract.FeedbackPresenter {

    public FeedbackPresenterImpl(FeedbackContract.FeedbackView view) {
        super(view);
    }

    /**
     * Expects the memo first and the member number second, matching the tag order. No argument
     * count is checked, and every value passed is added to the request.
     */
    @Override
    public void submitFeedback(String... args) {
        String[] tags = {
                "memo", "memberNo"
        };
        CarParkRequests.addSupplyPoint(new NetRequestParam(tags) {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                handleResult((RspModel<Object>) data);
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

            // The reply is forwarded whether or not it reports success, so the view alone decides
            // how to present a failure.
            public void handleResult(RspModel<Object> result) {
                if (getView() != null) {
                    getView().showFeedbackResult(result);
                }
            }
        });
    }
}
