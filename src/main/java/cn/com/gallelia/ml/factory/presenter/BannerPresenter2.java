/*
 * Loads banners for a view by sending one request through BannerRequests with a single type
 * parameter, then routes each callback outcome to the view. Success goes through a local helper,
 * while network errors and expired tokens go straight to the view. Each of these paths first
 * checks that a view is still attached.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.BannerRequests;

import java.util.Collections;
import java.util.List;

public class BannerPresenter2 extends BasePresenter<BannerContract2.View2> implements BannerContract2.Presenter {

    public BannerPresenter2(BannerContract2.View2 view2) {
        super(view2);
    }

    @Override
    public void loadBanners(final String...params) {
        // The anonymous NetRequestParam names one key, type; setValue calls resetParamValues and
        // then appends the varargs in the order given.
        BannerRequests.loadBanners(new NetRequestParam("type") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues,params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                showBanners((RspModel<List<BannerModel>>) data);
            }

            @Override
            public void onDataNetError(int requestCode) {
                if (getView() != null)
                    getView().showNetError(requestCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null)
                    getView().onTokenExpired(msg);
            }

            // Helper on the callback object rather than an override; it drops the response when
            // getView() returns null.
            public void showBanners(RspModel<List<BannerModel>> data){
                if (getView() != null)
                    getView().showBanners(data);
            }
        });
    }

}
