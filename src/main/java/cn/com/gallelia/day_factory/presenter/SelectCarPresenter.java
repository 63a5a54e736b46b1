/*
 * Loads banners and car categories for the car-selection screen, each through DayRentRequests. The
 * parameter map for each request comes from an anonymous NetRequestParam. Each successful response
 * goes to the matching CarView method, but only while a view is attached.
 */
package cn.com.gallelia.day_factory.presenter;

import cn.com.gallelia.day_factory.remote.DayRentRequests;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.DayCarTypeBean;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;

import java.util.Collections;
import java.util.List;

public class SelectCarPresenter extends BasePresenter<SelectCarContract.CarView> implements SelectCarContract.Presenter {

    public SelectCarPresenter(SelectCarContract.CarView view) {
        super(view);
    }

    @Override
    public void loadBanners(final String type) {
        // The single key "type" lines up with the one value added in setValue.
        DayRentRequests.getBanners(new NetRequestParam("type") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, type);
                return paramValues;
            }
        }.getParam(), new ViewCallback<List<BannerModel>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<List<BannerModel>> data) {
                // The null check drops a banner response that arrives after the view has gone.
                if (getView() != null) {
                    getView().showBanners(data);
                }
            }
        });
    }

    @Override
    public void loadCarTypes() {
        // No names are declared and setValue adds no values, so the car-type request takes no
        // input from this screen.
        DayRentRequests.getCarTypes(new NetRequestParam() {
            @Override
            public List<String> setValue() {
                resetParamValues();
                return paramValues;
            }
        }.getParam(), new ViewCallback<List<DayCarTypeBean>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<List<DayCarTypeBean>> data) {
                // Same guard as for banners: a late response with no view attached is ignored.
                if (getView() != null) {
                    getView().showCarTypes(data);
                }
            }
        });
    }
}
