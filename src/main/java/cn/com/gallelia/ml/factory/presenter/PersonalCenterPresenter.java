/*
 * Loads the data for a personal-center screen with two independent UserApi requests.
 * loadPersonalInfo sends memberNo and delivers a PersonalCenterBean to showPersonalInfo. loadAds
 * sends only the caller's strings, with no declared keys, and delivers an AdBean list to showAds.
 * Neither method waits on the other, so their results may reach the view in either order. Every
 * callback checks for a null view first.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.AdBean;
import cn.com.gallelia.ml.common.bean.PersonalCenterBean;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.UserApi;

import java.util.Collections;
import java.util.List;

public class PersonalCenterPresenter extends BasePresenter<PersonalCenterContract.View2> implements PersonalCenterContract.Presenter {
    public PersonalCenterPresenter(PersonalCenterContract.View2 view) {
        super(view);
    }

    @Override
    public void loadPersonalInfo(final String... values) {
        // This request matches PersonalInfoPresenter.loadPersonalInfo in both key and callback;
        // only the view contract differs.
        UserApi.getPersonalInfo(new NetRequestParam("memberNo") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues,values);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<PersonalCenterBean>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<PersonalCenterBean> data) {
                handleResult(data);
            }

            @Override
            public void onDataNetError(int errCode) {
                if (getView() != null)
                    getView().showNetError(errCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String errMsg) {
                if (getView() != null)
                    getView().onTokenExpired(errMsg);
            }

            public void handleResult(RspModel<PersonalCenterBean> result) {
                if (getView() != null)
                    getView().showPersonalInfo(result);
            }
        });
    }

    @Override
    public void loadAds(final String... values) {
        // No key names are declared. setValue still appends the caller's strings, and calling
        // loadAds() with no arguments appends nothing.
        UserApi.getAds(new NetRequestParam() {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues,values);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<List<AdBean>>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<List<AdBean>> data) {
                handleResult(data);
            }

            @Override
            public void onDataNetError(int errCode) {
                if (getView() != null)
                    getView().showNetError(errCode);
            }

            // Token loss on the ad request reaches onTokenExpired just as it does for the profile
            // request, so a screen that fires both may see it twice.
            @Override
            public void onDataTokenLoseEfficacy(String errMsg) {
                if (getView() != null)
                    getView().onTokenExpired(errMsg);
            }

            public void handleResult(RspModel<List<AdBean>> result) {
                if (getView() != null)
                    getView().showAds(result);
            }
        });
    }


}
