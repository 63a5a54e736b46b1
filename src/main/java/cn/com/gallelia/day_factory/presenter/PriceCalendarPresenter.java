/*
 * Sends one price-calendar request built from four named string parameters. A successful response
 * goes to the attached view, and only if a view is still attached when the callback fires.
 */
package cn.com.gallelia.day_factory.presenter;

import cn.com.gallelia.day_factory.remote.DayRentRequests;
import cn.com.gallelia.ml.common.bean.DayCarPriceCalendarBean;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;

import java.util.Collections;
import java.util.List;

public class PriceCalendarPresenter extends BasePresenter<PriceCalendarContract.View> implements PriceCalendarContract.Presenter {

    public PriceCalendarPresenter(PriceCalendarContract.View view) {
        super(view);
    }

    @Override
    public void loadPriceCalendar(final String carModelId, final String cityName, final String startTime, final String days) {
        // The key names here and the values added in setValue are matched by position, so
        // carModelId, cityName, startTime, days must keep the same order in both lists.
        DayRentRequests.getPriceCalendar(new NetRequestParam("carModelId", "cityName", "startTime", "days") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, carModelId, cityName, startTime, days);
                return paramValues;
            }
        }.getParam(), new ViewCallback<DayCarPriceCalendarBean>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<DayCarPriceCalendarBean> data) {
                // The view can be gone by the time the response arrives. Without this check the
                // callback would call onCalendarLoaded on null.
                if (getView() != null) {
                    getView().onCalendarLoaded(data);
                }
            }
        });
    }
}
