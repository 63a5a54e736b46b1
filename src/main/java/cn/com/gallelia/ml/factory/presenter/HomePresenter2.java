/*
 * Loads two independent home screen responses, the home page and the car info, each through its
 * own request class and its own callback object. The two loads share no state beyond the view held
 * by BasePresenter. Every callback path checks getView() for null before forwarding anything.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.CarInfoModel;
import cn.com.gallelia.ml.common.bean.HomePageModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.HomePageRequest;
import cn.com.gallelia.ml.factory.api.HomePageRequests;

import java.util.Collections;
import java.util.List;

public class HomePresenter2 extends BasePresenter<HomeContract2.View2> implements HomeContract2.Presenter {

    public HomePresenter2(HomeContract2.View2 view2) {
        super(view2);
    }

    @Override
    public void loadHomePage(final String...params) {
        // Keys are longitude then latitude; setValue calls resetParamValues and then appends the
        // varargs in call order, so in loadHomePage(lng, lat) lng is appended first, matching the
        // key order.
        HomePageRequest.loadParkHomePage(new NetRequestParam("longitude", "latitude") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues,params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // The cast to RspModel<HomePageModel> is unchecked: only a payload that is not an
                // RspModel fails here with ClassCastException, and a wrong inner type is not
                // caught at this point.
                showHomePage((RspModel<HomePageModel>) data);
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

            public void showHomePage(RspModel<HomePageModel> data){
                if (getView() != null)
                    getView().showHomePage(data);
            }
        });
    }

    @Override
    public void loadCarInfo(final String...params) {
        // Car info comes from HomePageRequests, a different class from the HomePageRequest used
        // above, and the request takes one key, memberNo.
        HomePageRequests.fetchLoveCar(new NetRequestParam("memberNo") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues,params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                showCarInfo((RspModel<CarInfoModel>) data);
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

            // Local helper reached only from onDataLoadeSucceedCallback; it skips the view call
            // when no view is attached.
            public void showCarInfo(RspModel<CarInfoModel> data){
                if (getView() != null)
                    getView().showCarInfo(data);
            }
        });
    }
}
