/*
 * Submits feedback through SystemRequest by pairing the caller's values with four fixed parameter
 * names and sending each callback outcome to the view. Every view call first checks getView() for
 * null, so results that arrive while no view is present are dropped.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.SystemRequest;

import java.util.Collections;
import java.util.List;

/**
 * Sends feedback and shows the result while the view is attached.
 */
public class FeedbackPresenter extends BasePresenter<FeedbackContract2.View2> implements FeedbackContract2.Presenter {
    public FeedbackPresenter(FeedbackContract2.View2 view) {
        super(view);
    }

    @Override
    public void submitFeedback(String... params) {
        // Four values in order: content, memberName, memberNo, mobilePhone.
        SystemRequest.submitFeedBack(new NetRequestParam("content", "memberName", "memberNo", "mobilePhone") {

            @Override
            public List<String> setValue() {
                // Clearing first keeps a repeated setValue call from duplicating the values.
                resetParamValues();
                Collections.addAll(paramValues, params);
                // Returns the inherited paramValues list itself, now holding exactly the passed
                // values.
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // Assumes the success payload is an RspModel; the generic cast is unchecked.
                handleResult((RspModel<Object>) data);
            }

            @Override
            public void onDataNetError(int value) {
                // The numeric error code is handed to the view unchanged.
                if (getView() != null) getView().showNetError(value);
            }

            @Override
            public void onDataTokenLoseEfficacy(String data) {
                // The server's message is forwarded so the view can handle expired login state.
                if (getView() != null) getView().onTokenExpired(data);
            }

            public void handleResult(RspModel<Object> rspModel) {
                // The whole response model goes to the view, which decides success or failure from
                // it.
                if (getView() != null) getView().showFeedbackResult(rspModel);
            }
        });
    }
}
