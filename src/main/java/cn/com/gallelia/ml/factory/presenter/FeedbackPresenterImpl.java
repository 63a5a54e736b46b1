/*
 * Submits feedback through ReportingApi.requestStopReporting and relays the result to the
 * FeedbackView. The anonymous NetRequestParam turns args into the value list. The anonymous
 * callback casts a successful payload to RspModel<Object> and forwards network error codes and
 * token expiry. It skips each of these when getView() returns null.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.ReportingApi;

import java.util.Collections;
import java.util.List;

public class FeedbackPresenterImpl extends BasePresenter<FeedbackContract.FeedbackView> implements FeedbackContract.FeedbackPresenter {

    public FeedbackPresenterImpl(FeedbackContract.FeedbackView view) {
        super(view);
    }

    @Override
    public void submitFeedback(final String... args) {
        // args must come as memberNo, img, remark. setValue empties paramValues and appends them
        // in that order, so extra args are sent along and missing ones just leave the list
        // shorter.
        ReportingApi.requestStopReporting(new NetRequestParam("memberNo", "img", "remark") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            public void onResult(RspModel<Object> model) {
                if (getView() != null) {
                    getView().showFeedbackResult(model);
                }
            }

            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                onResult((RspModel<Object>) data);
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
