/*
 * Declares the terminal contract: four presenter requests taking positional string values and only
 * three view callbacks. Because of that, one view method answers two requests. Order replies and
 * payment results both carry CreateOrderModel but arrive on separate methods.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.TerminalDetails;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;

public interface TerminalContract {
    interface TerminalPresenter extends PresenterContract.BasePresenter {
        void loadTerminalDetails(String... args);

        void loadTerminalOrder(String... args);

        void payTerminalOrder(String... args);

        /**
         * Raises the parking lock; the reply comes back through showTerminalOrder.
         */
        void raiseParkingLock(String... args);
    }

    interface TerminalView extends PresenterContract.View2<TerminalPresenter> {
        void showTerminalDetails(RspModel<TerminalDetails> model);

        void showTerminalOrder(RspModel<CreateOrderModel> model);

        void showPayResult(RspModel<CreateOrderModel> model);
    }
}
