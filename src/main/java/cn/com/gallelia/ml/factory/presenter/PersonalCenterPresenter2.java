/*
 * Loads the personal center data through UserApi with a single memberNo key and passes the
 * response to the view. Success, network error and expired token each reach the view only while
 * getView() returns non-null.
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

public class PersonalCenterPresenter2 extends BasePresenter<PersonalCenterContract2.View2> implements PersonalCenterContract2.Presenter{

    public PersonalCenterPresenter2(PersonalCenterContract2.View2 view2) {
        super(view2);
    }

    @Override
    public void loadPersonalCenter(final String...params) {
        // One key, memberNo; setValue resets paramValues and appends every vararg, so passing more
        // than one value adds entries beyond the single key.
        UserApi.getPersonalCenter(new NetRequestParam("memberNo") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues,params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                // Unchecked cast of the raw callback payload; only the RspModel type itself is
                // checked at run time.
                showPersonalCenter((RspModel<PersonalCenterBean>) data);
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

            // Helper reachable only inside this callback object.
            public void showPersonalCenter(RspModel<PersonalCenterBean> data){
                if (getView() != null)
                    getView().showPersonalCenter(data);
            }
        });
    }
}
