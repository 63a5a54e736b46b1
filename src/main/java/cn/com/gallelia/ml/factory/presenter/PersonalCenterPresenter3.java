/*
 * Loads a member's personal-centre data through UserApi and sends a new head-photo URL through
 * UploadRequests. Each time, it packs the caller's strings into a NetRequestParam and passes the
 * reply to a PersonalCenterContract3 view. Success, a network error and token expiry each map to
 * one view method.
 */
package cn.com.gallelia.ml.factory.presenter;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.PersonalCenterBean;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.UploadRequests;
import cn.com.gallelia.ml.factory.api.UserApi;

import java.util.Collections;
import java.util.List;

public class PersonalCenterPresenter3 extends BasePresenter<PersonalCenterContract3.View2> implements PersonalCenterContract3.Presenter {

    public PersonalCenterPresenter3(PersonalCenterContract3.View2 view) {
        super(view);
    }

    @Override
    public void queryPersonalCenter(String... params) {
        // One value: memberNo. The reply, an RspModel of PersonalCenterBean, goes to
        // showPersonalCenter.
        UserApi.queryPersonalCenter(new NetRequestParam("memberNo") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                // The list is reset before the params are appended in call order. A null params
                // array throws NullPointerException in Collections.addAll.
                Collections.addAll(paramValues, params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // The callback is raw, so the cast confirms only that data is an RspModel; the
                // PersonalCenterBean argument is unchecked.
                handleResult((RspModel<PersonalCenterBean>) data);
            }

            @Override
            public void onDataNetError(int value) {
                if (getView() != null) getView().showNetError(value);
            }

            @Override
            public void onDataTokenLoseEfficacy(String data) {
                if (getView() != null) getView().onTokenExpired(data);
            }

            public void handleResult(RspModel<PersonalCenterBean> rspModel) {
                if (getView() != null) getView().showPersonalCenter(rspModel);
            }
        });
    }

    @Override
    public void updateMemberPhoto(String... params) {
        // Two values in order: memberNo, memberPhotoUrl. The photo travels as a URL string, not as
        // file data.
        UploadRequests.uploadHeadPhoto(new NetRequestParam("memberNo", "memberPhotoUrl") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                handleResult((RspModel<Object>) data);
            }

            public void handleResult(RspModel<Object> rspModel) {
                getView().showPhotoUpdateResult(rspModel);
            }

            @Override
            public void onDataNetError(@StringRes int value) {
                getView().showNetError(value);
            }

            @Override
            public void onDataTokenLoseEfficacy(String data) {
                if (getView() != null) getView().onTokenExpired(data);
            }
        });
    }
}
