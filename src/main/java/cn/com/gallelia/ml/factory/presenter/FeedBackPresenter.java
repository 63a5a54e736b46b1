/*
 * Fetches a member's feedback list through SystemRequest.loadFeedBackList and routes the outcome
 * to the view. An anonymous NetRequestParam binds the request keys to the caller's values. A raw
 * DataSource.Callback then delivers a reply, a network error code or an expired token, and each is
 * forwarded only while getView() is non-null.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.FeedBackBean;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.BaseListPresenter;
import cn.com.gallelia.ml.factory.api.SystemRequest;

import java.util.Collections;
import java.util.List;

public class FeedBackPresenter extends BaseListPresenter<FeedBackBean, FeedBackContract.View2> implements FeedBackContract.Presenter {

    public FeedBackPresenter(FeedBackContract.View2 view) {
        super(view);
    }

    @Override
    public void requestFeedBacks(String... params) {
        // Values are appended in the order passed, to match the key order memberNo then pageNo.
        // For example, requestFeedBacks("m1", "2") pairs memberNo with "m1" and pageNo with "2".
        SystemRequest.loadFeedBackList(new NetRequestParam("memberNo", "pageNo") {
            @Override
            public List<String> setValue() {
                // The reset comes before the append, because paramValues is a presenter field and
                // not a list local to this request.
                resetParamValues();
                Collections.addAll(FeedBackPresenter.this.paramValues, params);
                return FeedBackPresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object o) {
                // The callback is raw, so the reply arrives as Object and is cast unchecked. Only
                // the RspModel part is verified at run time, not the List or its FeedBackBean
                // elements.
                onResult((RspModel<List<FeedBackBean>>) o);
            }

            public void onResult(RspModel<List<FeedBackBean>> model) {
                if (getView() != null) {
                    getView().showFeedBacks(model);
                }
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
        });
    }
}
