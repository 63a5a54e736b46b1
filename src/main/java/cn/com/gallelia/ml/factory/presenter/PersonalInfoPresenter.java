/*
 * Loads one member's profile and passes the outcome to the view. loadPersonalInfo builds
 * parameters from the memberNo key plus the caller's strings and calls UserApi.getPersonalInfo.
 * Success goes to showPersonalInfo, and network errors and token loss go to the shared view
 * methods.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.PersonalCenterBean;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.UserApi;

import java.util.Collections;
import java.util.List;

public class PersonalInfoPresenter extends BasePresenter<PersonalInfoContract.View2> implements PersonalInfoContract.Presenter {

    public PersonalInfoPresenter(PersonalInfoContract.View2 view) {
        super(view);
    }

    @Override
    public void loadPersonalInfo(final String... values) {
        UserApi.getPersonalInfo(new NetRequestParam("memberNo") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                // resetParamValues runs first, then every caller string is appended, even though
                // only the memberNo key is declared.
                Collections.addAll(paramValues, values);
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

            // With no view attached the profile result is discarded; the presenter keeps no copy
            // to replay later.
            public void handleResult(RspModel<PersonalCenterBean> result) {
                if (getView() != null)
                    getView().showPersonalInfo(result);
            }
        });
    }
}
