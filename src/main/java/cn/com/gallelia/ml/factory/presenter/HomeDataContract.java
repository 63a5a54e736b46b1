/*
 * Declares the presenter and view pair for the home screen. getBanners and getAccountRecords take
 * string values, and the view receives banners and account records as lists inside RspModel.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.AccountRecordModel;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;

public interface HomeDataContract {
    interface Presenter extends PresenterContract.BasePresenter{
        void getBanners(String... ids);

        void getAccountRecords(String... ids);
    }

    interface View2 extends PresenterContract.View2<Presenter>{
        void showBanners(RspModel<List<BannerModel>> bannerRsp);

        void showAccountRecords(RspModel<List<AccountRecordModel>> recordRsp);
    }
}
