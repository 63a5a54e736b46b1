/*
 * Contract for a wallet screen whose presenter offers five loads: wallet, payment result, WxPay
 * data, banners and packages. Each load is answered by the matching show method on the view.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.ChargingWallet;
import cn.com.gallelia.ml.common.bean.PackageBean;
import cn.com.gallelia.ml.common.bean.WxPayBean;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;

public interface WalletContract {
    interface Presenter extends PresenterContract.BasePresenter {
        void loadWallet(String... params);
        void loadPayResult(String... params);
        void loadWxPay(String... params);
        void loadBannerList(String... params);
        void loadPackages(String... params);
    }

    interface View2 extends PresenterContract.View2<Presenter> {
        void showWallet(RspModel<ChargingWallet> rspModel);
        /**
         * The payment-result payload is typed only as Object; the other four show methods carry
         * named bean types.
         */
        void showPayResult(RspModel<Object> rspModel);
        void showWxPay(RspModel<WxPayBean> rspModel);
        void showBannerList(RspModel<List<BannerModel>> rspModel);
        void showPackages(RspModel<List<PackageBean>> rspModel);
    }
}
