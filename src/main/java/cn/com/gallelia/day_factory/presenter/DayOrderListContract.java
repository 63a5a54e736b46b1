/*
 * Pairs the day-rental order list screen with its presenter: the presenter asks for one page of a
 * member's orders, and the view receives the raw reply.
 */
package cn.com.gallelia.day_factory.presenter;

import cn.com.gallelia.ml.common.bean.DayOrderListBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;

import java.util.List;

/**
 * 日租订单列表
 */
public interface DayOrderListContract {

    interface View extends PresenterContract.View2<Presenter> {

        void onOrdersLoaded(RspModel<List<DayOrderListBean>> rspModel);
    }

    interface Presenter extends PresenterContract.BasePresenter {

        void requestOrders(String memberNo, String pageNo);
    }
}
