/*
 * Implements the park-list presenter with a single request. It asks ParkRequests.getParkListByCity
 * for parks near a member and passes the list response to showParkList. Network errors go to
 * showNetError and token expiry goes to onTokenExpired, both skipped while getView() is null.
 */
package cn.com.gallelia.fs_factory.rental;

import cn.com.gallelia.fs_factory.remote.ParkRequests;
import cn.com.gallelia.ml.common.bean.ParkListBean;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.Collections;
import java.util.List;

public class NearbyParkPresenter extends BasePresenter<ParkListContract.ParkListView> implements ParkListContract.ParkListPresenter {

    public NearbyParkPresenter(ParkListContract.ParkListView view) {
        super(view);
    }

    /**
     * Expects the member number, two region names, then latitude before longitude.
     * ParkSearchPresenterImpl's search takes longitude before latitude, so callers of the two must
     * order coordinates differently.
     */
    @Override
    public void loadNearbyParks(String... args) {
        String[] tags = {
                "memberNo",
                "addrRegion1Name",
                "addrRegion2Name",
                "latitude",
                "longitude"
        };
        ParkRequests.getParkListByCity(new NetRequestParam(tags) {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // The cast checks only RspModel; the List<ParkListBean> element type is not
                // verified until the view reads items.
                handleResult((RspModel<List<ParkListBean>>) data);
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

            public void handleResult(RspModel<List<ParkListBean>> result) {
                if (getView() != null) {
                    getView().showParkList(result);
                }
            }
        });
    }
}
