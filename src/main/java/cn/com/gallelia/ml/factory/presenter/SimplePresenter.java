/*
 * Presenter with no members of its own; it only passes its view to BasePresenter and implements
 * the empty SimpleContract.Presenter.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.presenter.BasePresenter;

public class SimplePresenter extends BasePresenter<SimpleContract.View2> implements SimpleContract.Presenter {

    public SimplePresenter(SimpleContract.View2 view2) {
        super(view2);
    }
}
