/*
 * Sends a nickname change through UserApi and reports the result to the view. The request carries
 * two keys, memberNo and nickName, filled from the varargs in order. The response payload is
 * treated as a plain Object.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.UserApi;

import java.util.Collections;
import java.util.List;

public class NickNamePresenter extends BasePresenter<NickNameContract.View2> implements NickNameContract.Presenter {

    public NickNamePresenter(NickNameContract.View2 view2) {
        super(view2);
    }

    @Override
    public void updateNickName(final String...params) {
        // The first vararg is appended first and the second after it, in the same order as the
        // keys memberNo and nickName.
        UserApi.updateNickName(new NetRequestParam("memberNo", "nickName") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                showNickNameUpdate((RspModel<Object>) data);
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

            // Helper rather than an override; when no view is attached, the result is discarded.
            public void showNickNameUpdate(RspModel<Object> data){
                if (getView() != null)
                    getView().showNickNameUpdate(data);
            }
        });
    }
}
