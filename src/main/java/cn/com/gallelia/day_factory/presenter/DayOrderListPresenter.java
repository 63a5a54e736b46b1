/*
 * Requests one page of a member's day-rental orders and passes the reply to the view only if it is
 * still attached.
 */
package cn.com.gallelia.day_factory.presenter;

import cn.com.gallelia.day_factory.remote.DayRentRequests;
import cn.com.gallelia.ml.common.bean.DayOrderListBean;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;

import java.util.Collections;
import java.util.List;

public class DayOrderListPresenter extends BasePresenter<DayOrderListContract.View> implements DayOrderListContract.Presenter {

    public DayOrderListPresenter(DayOrderListContract.View view) {
        super(view);
    }

    @Override
    public void requestOrders(final String memberNo, final String pageNo) {
        // The two names and the two values are listed in the same order, memberNo then pageNo; the
        // page number is sent as a string.
        DayRentRequests.getOrderList(new NetRequestParam("memberNo", "pageNo") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, memberNo, pageNo);
                return paramValues;
            }
        }.getParam(), new ViewCallback<List<DayOrderListBean>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<List<DayOrderListBean>> data) {
                // A reply that arrives after the view is gone is dropped.
                if (getView() != null) {
                    getView().onOrdersLoaded(data);
                }
            }
        });
    }
}
