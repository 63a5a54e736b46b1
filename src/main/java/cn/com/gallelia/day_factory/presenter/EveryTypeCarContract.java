package cn.com.gallelia.day_factory.presenter;

import cn.com.gallelia.ml.common.bean.DayCarModelPriceBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;

import java.util.List;

/**
 * 某一车型分类下的车型与价格列表
 */
public interface EveryTypeCarContract {

    interface View extends PresenterContract.View2<Presenter> {

        void onDataLoaded(RspModel<List<DayCarModelPriceBean>> rspModel);
    }

    interface Presenter extends PresenterContract.BasePresenter {

        /** 列表开始加载 */
        void start();

        /**
         * 参数依次为 pageNo, cityName, keyword, startTime, endTime, pageSize, days, carType,
         * priceSortOrder（1 价格升序，0 降序）
         */
        void requestCarList(String... args);
    }
}
