/*
 * Declares the presenter and view pair for order handling: four order actions that take string
 * values. Query and cancel replies arrive as untyped RspModel<Object>, and pay and refund replies
 * arrive as RspModel<WxPayBean>.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.WxPayBean;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface DealOrderContract {
    interface Presenter extends PresenterContract.BasePresenter{
        void queryDealOrder(String... ids);

        void payDealOrder(String... ids);

        void refundDealOrder(String... ids);

        void cancelDealOrder(String... ids);
    }

    interface View2 extends PresenterContract.View2<Presenter>{
        void showDealOrder(RspModel<Object> dealOrderRsp);

        void showPayResult(RspModel<WxPayBean> result);

        void showRefundResult(RspModel<WxPayBean> result);

        void showCancelResult(RspModel<Object> result);
    }
}
