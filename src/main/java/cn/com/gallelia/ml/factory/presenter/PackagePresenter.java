/*
 * Fetches package and personal centre data through WalletRequests and hands each reply to
 * PackageContract.View2. Each method wraps the caller's ids in an anonymous NetRequestParam
 * together with its names, sends its getParam() result, and attaches a DataSource.Callback.
 * Success reaches the view through handleResult, network errors through showNetError, and token
 * expiry through onTokenExpired, all guarded by a null check on getView(). Two methods take only
 * memberNo, and getPackageDetail also takes packageNo.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.PackageBean;
import cn.com.gallelia.ml.common.bean.PersonalCenterBean;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.WalletRequests;

import java.util.Collections;
import java.util.List;

public class PackagePresenter extends BasePresenter<PackageContract.View2> implements PackageContract.Presenter {

    /**
     * The view is passed up to BasePresenter and reached afterwards only through getView().
     */
    public PackagePresenter(PackageContract.View2 mView) {
        super(mView);
    }

    /**
     * For example, getPackageList("M1") leaves paramValues as [M1].
     */
    @Override
    public void getPackageList(final String... ids) {
        WalletRequests.getPackageList(new NetRequestParam(
                "memberNo"){
            @Override
            public List<String> setValue() {
                // resetParamValues() comes first, then ids in caller order. Calling with no values adds
                // nothing.
                resetParamValues();
                Collections.addAll(paramValues, ids);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<List<PackageBean>>>(){

            @Override
            public void onDataLoadeSucceedCallback(RspModel<List<PackageBean>> bean) {
                handleResult(bean);
            }

            @Override
            public void onDataNetError(int result) {
                if (getView()!=null){
                    getView().showNetError(result);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView()!=null){
                    getView().onTokenExpired(msg);
                }
            }

            public void handleResult(RspModel<List<PackageBean>> bean) {
                // The list reply is passed to showPackageList as received, whether it is empty or
                // a failure.
                if (getView()!=null){
                    getView().showPackageList(bean);
                }
            }
        });
    }

    /**
     * Uses the same single memberNo name as getPackageList, but a different WalletRequests call.
     * The reply is typed as PersonalCenterBean.
     */
    @Override
    public void getPersonalCenter(final String... ids) {
        WalletRequests.getPersonalCenter(new NetRequestParam(
                "memberNo"){
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, ids);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<PersonalCenterBean>>(){

            @Override
            public void onDataLoadeSucceedCallback(RspModel<PersonalCenterBean> bean) {
                handleResult(bean);
            }

            @Override
            public void onDataNetError(int result) {
                if (getView()!=null){
                    getView().showNetError(result);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView()!=null){
                    getView().onTokenExpired(msg);
                }
            }

            // A null view skips showPersonalCenter, and the reply is then discarded.
            public void handleResult(RspModel<PersonalCenterBean> bean) {
                if (getView()!=null){
                    getView().showPersonalCenter(bean);
                }
            }
        });
    }

    /**
     * Calls WalletRequests.judgeBuy with memberNo and packageNo. getPackageDetail("M1", "P1")
     * gives [M1, P1], and the single PackageBean in the reply goes to showPackageDetail.
     */
    @Override
    public void getPackageDetail(final String... ids) {
        WalletRequests.judgeBuy(new NetRequestParam(
                "memberNo", "packageNo"){
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, ids);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<PackageBean>>(){

            @Override
            public void onDataLoadeSucceedCallback(RspModel<PackageBean> bean) {
                handleResult(bean);
            }

            @Override
            public void onDataNetError(int result) {
                if (getView()!=null){
                    getView().showNetError(result);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView()!=null){
                    getView().onTokenExpired(msg);
                }
            }

            // Like the other handlers here, this only forwards the reply and does not check
            // whether it succeeded.
            public void handleResult(RspModel<PackageBean> bean) {
                if (getView()!=null){
                    getView().showPackageDetail(bean);
                }
            }
        });
    }
}
