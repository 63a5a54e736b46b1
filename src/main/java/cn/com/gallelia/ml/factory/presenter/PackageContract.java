/*
 * Declares the presenter and view pair for packages. The view receives the package list as a list
 * of PackageBean, a single package as one PackageBean, and the personal centre data as a
 * PersonalCenterBean, each inside RspModel.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.PackageBean;
import cn.com.gallelia.ml.common.bean.PersonalCenterBean;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;

public interface PackageContract {
    interface Presenter extends PresenterContract.BasePresenter{
        void getPackageList(String... ids);

        void getPersonalCenter(String... ids);

        void getPackageDetail(String... ids);
    }

    interface View2 extends PresenterContract.View2<Presenter>{
        void showPackageList(RspModel<List<PackageBean>> result);

        void showPersonalCenter(RspModel<PersonalCenterBean> result);

        void showPackageDetail(RspModel<PackageBean> result);
    }
}
