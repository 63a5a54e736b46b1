/*
 * Loads a page of car-illegal records through CarIllegalRequests.getCarIllegalList and passes the
 * whole CarIllegalBean response to the list view. It extends BaseListPresenter with
 * CarIllegalVosBean items, while the success callback delivers the parent bean. The view receives
 * it through showIllegalList only when getView() is non-null.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.CarIllegalBean;
import cn.com.gallelia.ml.common.presenter.BaseListPresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.CarIllegalRequests;

import java.util.Collections;
import java.util.List;

public class IllegalListPresenter extends BaseListPresenter<CarIllegalBean.CarIllegalVosBean, IllegalListContract.View2>
        implements IllegalListContract.Presenter{

    public IllegalListPresenter(IllegalListContract.View2 view) {
        super(view);
    }

    @Override
    public void loadIllegalList(String... params) {
        // Keys memberNo, pageNo and pageSize; params are appended as given, and a null array makes
        // Collections.addAll throw NullPointerException.
        CarIllegalRequests.getCarIllegalList(new NetRequestParam("memberNo", "pageNo", "pageSize"){
            @Override
            public List<String> setValue() {
                // resetParamValues() runs on the presenter's shared paramValues before the values are added.
                IllegalListPresenter.this.resetParamValues();
                Collections.addAll(IllegalListPresenter.this.paramValues, params);
                return IllegalListPresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataNetError(int netCode) {
                if (getView() != null) getView().showNetError(netCode);
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) getView().onTokenExpired(msg);
            }

            @Override
            public void onDataLoadeSucceedCallback(Object model) {
                // Raw cast to RspModel; the CarIllegalBean payload type is assumed, and other
                // model classes throw ClassCastException.
                onSucceed((RspModel) model);
            }

            public void onSucceed(RspModel<CarIllegalBean> rspModel) {
                if (getView() != null) getView().showIllegalList(rspModel);
            }
        });
    }
}
