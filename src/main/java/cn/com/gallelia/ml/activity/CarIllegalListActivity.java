package cn.com.gallelia.ml.activity;

import cn.com.gallelia.ml.common.bean.CarIllegalBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.IllegalListContract;
import cn.com.gallelia.ml.factory.presenter.IllegalListPresenter;

/**
 * 我的违章：按页加载（carIllegal/carIllegalPage.do，每页 10 条）。
 */
public class CarIllegalListActivity extends PagedListActivity<IllegalListContract.Presenter, CarIllegalBean.CarIllegalVosBean> implements IllegalListContract.View2 {

    @Override
    protected IllegalListContract.Presenter createPresenter() {
        return new IllegalListPresenter(this);
    }

    @Override
    protected String getTitleText() {
        return "我的违章";
    }

    @Override
    protected void request(String page) {
        presenter.loadIllegalList(SPUtil.getString("memberNo", ""), page, "10");
    }

    @Override
    protected String rowOf(CarIllegalBean.CarIllegalVosBean illegal) {
        return illegal.getCarPlateNo() + "  " + illegal.getIllegalTime() + "\n" + illegal.getIllegalAddress() + "\n" + illegal.getIllegalContent();
    }

    @Override
    public void showIllegalList(RspModel<CarIllegalBean> model) {
        showPage(model, model.getData() == null ? null : model.getData().getCarIllegalVos());
    }
}
