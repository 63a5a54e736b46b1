/*
 * Loads the member's order list through OrderRequests and forwards the outcome to the view. Unlike
 * the invoice presenter, it extends BaseListPresenter typed on MyOrderBean and the view type. Each
 * callback checks for an attached view before forwarding.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.MyOrderBean;
import cn.com.gallelia.ml.common.presenter.BaseListPresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.OrderRequests;

import java.util.Collections;
import java.util.List;

public class MyOrderPresenter extends BaseListPresenter<MyOrderBean,MyOrderContract.View2> implements MyOrderContract.Presenter {

    public MyOrderPresenter(MyOrderContract.View2 view2) {
        super(view2);
    }

    @Override
    public void loadMyOrders(final String...params) {
        // Keys are memberNo and pageNo; after resetParamValues, the varargs are appended in call
        // order.
        OrderRequests.getMyOrderList(new NetRequestParam("memberNo", "pageNo") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, params);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object data) {
                showMyOrders((RspModel<List<MyOrderBean>>) data);
            }

            @Override
            public void onDataNetError(int requestCode) {
                if (getView() != null)
                    getView().showNetError(requestCode);
            }

            // The string parameter is named code here, but it is passed to onTokenExpired just as
            // msg is in the other presenters.
            @Override
            public void onDataTokenLoseEfficacy(String code) {
                if (getView() != null)
                    getView().onTokenExpired(code);
            }

            public void showMyOrders(RspModel<List<MyOrderBean>> orders){
                if (getView() != null)
                    getView().showMyOrders(orders);
            }

        });
    }

}
