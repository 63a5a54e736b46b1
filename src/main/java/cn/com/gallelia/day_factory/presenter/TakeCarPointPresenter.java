/*
 * Serves both the park-list and the search screens from one presenter typed against the shared
 * View2 base. Each request builds its parameter map with an anonymous NetRequestParam. Each
 * success callback casts the attached view to the interface its request belongs to. So
 * requestParks needs a TakeCarPointContract.View attached, and searchParks needs a SearchView;
 * otherwise the cast throws ClassCastException.
 */
package cn.com.gallelia.day_factory.presenter;

import cn.com.gallelia.day_factory.remote.DayRentRequests;
import cn.com.gallelia.ml.common.bean.DayAroundParkListBean;
import cn.com.gallelia.ml.common.bean.DayParkListBean;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.presenter.PresenterContract;

import java.util.Collections;
import java.util.List;

/**
 * view 为 TakeCarPointContract.View（门店列表）或 SearchView（搜索）
 */
public class TakeCarPointPresenter extends BasePresenter<PresenterContract.View2<TakeCarPointContract.Presenter>> implements TakeCarPointContract.Presenter {

    public TakeCarPointPresenter(PresenterContract.View2<TakeCarPointContract.Presenter> view) {
        super(view);
    }

    @Override
    public void requestParks(final String latitude, final String longitude, final String province, final String city) {
        // Values are matched to these four names by position, so latitude, longitude, province,
        // city must keep the same order as the addAll call below.
        DayRentRequests.getCityParks(new NetRequestParam("latitude", "longitude", "addrRegion1Name", "addrRegion2Name") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, latitude, longitude, province, city);
                return paramValues;
            }
        }.getParam(), new ViewCallback<List<DayParkListBean>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<List<DayParkListBean>> data) {
                // The null check covers detachment only; the cast still assumes the park-list view
                // type.
                if (getView() != null) {
                    ((TakeCarPointContract.View) getView()).onParksLoaded(data);
                }
            }
        });
    }

    @Override
    public void searchParks(final String keyword, final String cityName, final String latitude, final String longitude) {
        // The search keyword goes first, under the name parkName, followed by city and coordinates
        // in the same order as the values below.
        DayRentRequests.searchParks(new NetRequestParam("parkName", "cityName", "latitude", "longitude") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, keyword, cityName, latitude, longitude);
                return paramValues;
            }
        }.getParam(), new ViewCallback<List<DayAroundParkListBean>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<List<DayAroundParkListBean>> data) {
                // Cast to SearchView; the response is dropped when no view is attached.
                if (getView() != null) {
                    ((TakeCarPointContract.SearchView) getView()).onSearchLoaded(data);
                }
            }
        });
    }
}
