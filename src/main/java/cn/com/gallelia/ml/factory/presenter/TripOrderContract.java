/*
 * Contract for trip orders. Its five presenter requests take free-form string arguments, while the
 * view offers typed show methods only for the trip order data and the pay data, plus a
 * showOrderResult whose reply payload is typed as Object.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.TripOrderBean;
import cn.com.gallelia.ml.common.bean.WxPayBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;

public interface TripOrderContract {
    interface Presenter extends PresenterContract.BasePresenter {
        void loadTripOrders(String... strings);

        void payWithWechat(String... strings);

        void cancelOrder(String... strings);

        void confirmOrder(String... strings);

        void refreshOrder(String... strings);
    }

    interface View2 extends PresenterContract.View2<Presenter> {
        void showTripOrders(RspModel<TripOrderBean> data);

        void showWxPay(RspModel<WxPayBean> data);

        void showOrderResult(RspModel<Object> data);
    }
}
