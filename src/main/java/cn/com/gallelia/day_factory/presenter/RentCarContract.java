/*
 * Declares the day-rental home screen contract. Four network requests report back through the
 * matching RentCarView callbacks. Three local time calculations report instead to a
 * RentCarPresenterImpl.RentCarDataView that the caller passes in, not to the attached view.
 */
package cn.com.gallelia.day_factory.presenter;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.DayAroundParkListBean;
import cn.com.gallelia.ml.common.bean.DayCarControlBean;
import cn.com.gallelia.ml.common.bean.DayCityListBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 日租首页：业务开关、广告、城市与网点，以及取还车时间的本地计算
 */
public interface RentCarContract {

    interface RentCarView extends PresenterContract.View2<Presenter> {

        /**
         * Each callback receives the raw response of one request: parks for requestParkList,
         * cities for requestCityList, control data for requestCarControl and banners for
         * requestBanner.
         */
        void onParkListLoaded(RspModel<List<DayAroundParkListBean>> data);

        void onCityLoaded(RspModel<List<DayCityListBean>> data);

        void onControlLoaded(RspModel<DayCarControlBean> data);

        void onBannerLoaded(RspModel<List<BannerModel>> data);
    }

    interface Presenter extends PresenterContract.BasePresenter {

        void requestCarControl(String... args);

        void requestBanner(String type);

        void requestCityList(String cityName);

        /**
         * latitude, longitude and cityName are sent under those same key names.
         */
        void requestParkList(String latitude, String longitude, String cityName);

        /**
         * 由营业时间生成时间点 HH:mm（每半小时，至结束钟点的半点），同步回调 setTakeTimeSlots / setReturnTimeSlots
         */
        void loadTimeSlots(String startDayTime, String endDayTime, RentCarPresenterImpl.RentCarDataView view);

        /**
         * 由当前时间与预约提前小时数生成取还车日期与各天时间点，同步回调 view 的其余 set 方法
         */
        void loadDayTimes(long nowMillis, int appointmentHours, RentCarPresenterImpl.RentCarDataView view);

        /**
         * 首个可取车日里仍可预约的时间点
         */
        ArrayList<String> getAvailableTimes(ArrayList<String> timeSlots);
    }
}
