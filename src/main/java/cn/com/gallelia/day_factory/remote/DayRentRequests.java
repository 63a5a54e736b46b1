/*
 * Each static method takes a ready parameter map and a callback. It asks Network for the service,
 * builds the matching call, and passes that call with the callback to the inherited request
 * helper, so every endpoint goes through the same dispatch. The callback's generic type fixes the
 * response model each caller receives.
 */
package cn.com.gallelia.day_factory.remote;

import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.DayAroundParkListBean;
import cn.com.gallelia.ml.common.bean.DayCarControlBean;
import cn.com.gallelia.ml.common.bean.DayCarModelPriceBean;
import cn.com.gallelia.ml.common.bean.DayCarPriceCalendarBean;
import cn.com.gallelia.ml.common.bean.DayCarTypeBean;
import cn.com.gallelia.ml.common.bean.DayCityListBean;
import cn.com.gallelia.ml.common.bean.DayOrderBean;
import cn.com.gallelia.ml.common.bean.DayOrderListBean;
import cn.com.gallelia.ml.common.bean.DayParkListBean;
import cn.com.gallelia.ml.common.bean.DayRentCarAmountBean;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;
import java.util.Map;

/**
 * 日租请求：广告走主服务，其余走日租服务
 */
public class DayRentRequests extends BaseRemote {

    /** 日租业务开关与营业时间 */
    public static void getDayCarControl(Map<String, String> params, DataSource.Callback<RspModel<DayCarControlBean>> callback) {
        // Its DayCarControlBean response is what RentCarPresenterImpl.requestCarControl forwards
        // to onControlLoaded.
        request(Network.remote_day().dayCarControl(params), callback);
    }

    public static void getBanners(Map<String, String> params, DataSource.Callback<RspModel<List<BannerModel>>> callback) {
        // Called by both RentCarPresenterImpl and SelectCarPresenter, each passing a map with the
        // single key "type".
        request(Network.remote().getBannerList(params), callback);
    }

    public static void getCityList(Map<String, String> params, DataSource.Callback<RspModel<List<DayCityListBean>>> callback) {
        // The map carries cityName, as built by RentCarPresenterImpl.requestCityList.
        request(Network.remote_day().getDayCityList(params), callback);
    }

    /** 周边日租网点 */
    public static void getAroundParks(Map<String, String> params, DataSource.Callback<RspModel<List<DayAroundParkListBean>>> callback) {
        // The map carries latitude, longitude and cityName, as built by
        // RentCarPresenterImpl.requestParkList.
        request(Network.remote_day().getAroundParkDayListData(params), callback);
    }

    /** 按区县分组的城市网点 */
    public static void getCityParks(Map<String, String> params, DataSource.Callback<RspModel<List<DayParkListBean>>> callback) {
        // The map carries latitude, longitude, addrRegion1Name and addrRegion2Name, as built by
        // TakeCarPointPresenter.requestParks.
        request(Network.remote_day().getParkDayListByCityTake(params), callback);
    }

    public static void searchParks(Map<String, String> params, DataSource.Callback<RspModel<List<DayAroundParkListBean>>> callback) {
        // The search keyword arrives under parkName, together with cityName and coordinates.
        request(Network.remote_day().searchParkDayList(params), callback);
    }

    public static void getCarTypes(Map<String, String> params, DataSource.Callback<RspModel<List<DayCarTypeBean>>> callback) {
        // SelectCarPresenter.loadCarTypes calls this with a map built from no names and no values.
        request(Network.remote_day().getCarType(params), callback);
    }

    /** 车型与价格，分页 */
    public static void getCarModels(Map<String, String> params, DataSource.Callback<RspModel<List<DayCarModelPriceBean>>> callback) {
        request(Network.remote_day().getCarModelAndPrice(params), callback);
    }

    /** 车型价格日历 */
    public static void getPriceCalendar(Map<String, String> params, DataSource.Callback<RspModel<DayCarPriceCalendarBean>> callback) {
        // The map carries carModelId, cityName, startTime and days, as built by
        // PriceCalendarPresenter.
        request(Network.remote_day().getCarPriceCalendar(params), callback);
    }

    /** 租车费用明细 */
    public static void getRentCarAmount(Map<String, String> params, DataSource.Callback<RspModel<DayRentCarAmountBean>> callback) {
        request(Network.remote_day().getDayRentCar(params), callback);
    }

    /** 下单 */
    public static void createOrder(Map<String, String> params, DataSource.Callback<RspModel<DayOrderBean>> callback) {
        request(Network.remote_day().commitOrder(params), callback);
    }

    public static void getOrderList(Map<String, String> params, DataSource.Callback<RspModel<List<DayOrderListBean>>> callback) {
        request(Network.remote_day().getOrderDayList(params), callback);
    }
}
