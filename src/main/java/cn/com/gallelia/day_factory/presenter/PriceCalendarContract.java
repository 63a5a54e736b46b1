/*
 * Pairs a price-calendar view with its presenter: loadPriceCalendar starts the request, and the
 * result comes back later, unchanged, through the view's onCalendarLoaded as the whole response
 * model.
 */
package cn.com.gallelia.day_factory.presenter;

import cn.com.gallelia.ml.common.bean.DayCarPriceCalendarBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;

/**
 * 车型价格日历
 */
public interface PriceCalendarContract {

    interface View extends PresenterContract.View2<Presenter> {

        void onCalendarLoaded(RspModel<DayCarPriceCalendarBean> rspModel);
    }

    interface Presenter extends PresenterContract.BasePresenter {

        /** 取车日 startTime（yyyy-MM-dd）起 days 天的每日价格 */
        void loadPriceCalendar(String carModelId, String cityName, String startTime, String days);
    }
}
