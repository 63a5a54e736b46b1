/*
 * Presenter for the wallet top-up page. Each load method names its string arguments with a key
 * array through NetRequestParam.of, sends one WalletPayRequests call, and passes a successful
 * response to one view method. The interface's method names are reused for other requests, so the
 * body, not the name, shows which endpoint a method calls.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.ChargingWallet;
import cn.com.gallelia.ml.common.bean.PackageBean;
import cn.com.gallelia.ml.common.bean.WxPayBean;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.factory.api.WalletPayRequests;

import java.util.List;

/**
 * 钱包充值：余额、轮播、充值包、支付宝与微信下单，都经 WalletPayRequests。
 * 页面按下列名字调用：loadPayResult 取轮播，loadWxPay 走支付宝，loadBannerList 走微信。
 */
public class BalancePresenterImpl extends BasePresenter<WalletContract.View2> implements WalletContract.Presenter {

    public BalancePresenterImpl(WalletContract.View2 view) {
        super(view);
    }

    /** memberNo → showWallet */
    @Override
    public void loadWallet(String... params) {
        // Arguments are expected in the order of the key array, here just memberNo.
        WalletPayRequests.fetchWallet(NetRequestParam.of(new String[]{"memberNo"}, params), new ViewCallback<ChargingWallet>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<ChargingWallet> rspModel) {
                // Only the success callback is overridden. The null check drops results when
                // getView() returns null.
                if (getView() != null) getView().showWallet(rspModel);
            }
        });
    }

    /** 轮播类型 type → showBannerList */
    @Override
    public void loadPayResult(String... params) {
        WalletPayRequests.fetchBanners(NetRequestParam.of(new String[]{"type"}, params), new ViewCallback<List<BannerModel>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<List<BannerModel>> rspModel) {
                if (getView() != null) getView().showBannerList(rspModel);
            }
        });
    }

    /** 支付宝下单（金额单位元）→ showPayResult，data 为订单串 */
    @Override
    public void loadWxPay(String... params) {
        // Expects five arguments in key order: member number, discount id, service type, amount
        // and package number.
        WalletPayRequests.fetchAliPayment(NetRequestParam.of(new String[]{"memberNo", "discountId", "serviceType", "amount", "packageNo"}, params),
                new ViewCallback<Object>() {
                    @Override
                    public void onDataLoadeSucceedCallback(RspModel<Object> rspModel) {
                        if (getView() != null) getView().showPayResult(rspModel);
                    }
                });
    }

    /** 微信下单（金额单位分）→ showWxPay */
    @Override
    public void loadBannerList(String... params) {
        // Takes the same five keys as loadWxPay but calls the WeChat endpoint, whose amount unit
        // differs.
        WalletPayRequests.fetchWxPayment(NetRequestParam.of(new String[]{"memberNo", "discountId", "serviceType", "amount", "packageNo"}, params),
                new ViewCallback<WxPayBean>() {
                    @Override
                    public void onDataLoadeSucceedCallback(RspModel<WxPayBean> rspModel) {
                        if (getView() != null) getView().showWxPay(rspModel);
                    }
                });
    }

    /** 充值包类型 type（"8" 充电、"9" 停车）→ showPackages */
    @Override
    public void loadPackages(String... params) {
        // The result reaches showPackages as a list of PackageBean.
        WalletPayRequests.fetchPackages(NetRequestParam.of(new String[]{"type"}, params), new ViewCallback<List<PackageBean>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<List<PackageBean>> rspModel) {
                if (getView() != null) getView().showPackages(rspModel);
            }
        });
    }
}
