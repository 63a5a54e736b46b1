/*
 * Declares an empty view and presenter pair that adds nothing to the base contract types.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.presenter.PresenterContract;

public interface SimpleContract {

    interface View2 extends PresenterContract.View2<Presenter>{

    }

    interface Presenter extends PresenterContract.BasePresenter{

    }
}
