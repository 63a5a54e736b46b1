/*
 * Loads the home screen's banners and account records through AccountApi and passes each reply to
 * HomeDataContract.View2. Each method builds an anonymous NetRequestParam from its field names and
 * the caller's ids, sends its getParam() result, and listens with a DataSource.Callback. The
 * callback sends success through handleResult to showBanners or showAccountRecords, network errors
 * to showNetError and token expiry to onTokenExpired, and skips each of these when getView() is
 * null. The two requests are independent and can be called in either order.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.AccountRecordModel;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.api.AccountApi;

import java.util.Collections;
import java.util.List;

public class HomeDataPresenter extends BasePresenter<HomeDataContract.View2> implements HomeDataContract.Presenter {

    /**
     * The view is kept by BasePresenter, and this class reads it back only through getView().
     */
    public HomeDataPresenter(HomeDataContract.View2 mView) {
        super(mView);
    }

    /**
     * Only one name, type, is listed. getBanners("1") leaves paramValues as [1], and any extra
     * values passed would be appended as well.
     */
    @Override
    public void getBanners(final String... ids) {
        AccountApi.queryBanners(new NetRequestParam(
                "type"){
            @Override
            public List<String> setValue() {
                // Values from ids follow resetParamValues() in the order given.
                resetParamValues();
                Collections.addAll(paramValues, ids);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<List<BannerModel>>>(){

            @Override
            public void onDataLoadeSucceedCallback(RspModel<List<BannerModel>> bean) {
                handleResult(bean);
            }

            @Override
            public void onDataNetError(int result) {
                // A null view drops the error code silently.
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

            public void handleResult(RspModel<List<BannerModel>> bean) {
                if (getView()!=null){
                    getView().showBanners(bean);
                }
            }
        });
    }

    /**
     * Paging values are passed as strings: getAccountRecords("M1", "1", "20") gives [M1, 1, 20]
     * for memberNo, pageNo, pageSize. This class does no parsing of numbers.
     */
    @Override
    public void getAccountRecords(final String... ids) {
        AccountApi.queryAccountRecords(new NetRequestParam(
                "memberNo", "pageNo", "pageSize"){
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, ids);
                return paramValues;
            }
        }.getParam(), new DataSource.Callback<RspModel<List<AccountRecordModel>>>(){

            @Override
            public void onDataLoadeSucceedCallback(RspModel<List<AccountRecordModel>> bean) {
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

            // The whole list reply, including an empty or failed one, goes to showAccountRecords
            // without being inspected here.
            public void handleResult(RspModel<List<AccountRecordModel>> bean) {
                if (getView()!=null){
                    getView().showAccountRecords(bean);
                }
            }
        });
    }
}
