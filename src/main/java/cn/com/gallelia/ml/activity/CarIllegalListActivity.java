/*
 * Shows the member's traffic violations as paged text rows by filling in PagedListActivity's
 * hooks. request asks the list presenter for a page, the reply is handed to showPage, and rowOf
 * turns each record into a row. Tapping a row asks a second presenter for that violation's
 * details, and its reply comes back through an adapter object and opens a dialog. Both requests
 * send the memberNo stored in preferences.
 */
package cn.com.gallelia.ml.activity;

import android.app.AlertDialog;

import cn.com.gallelia.ml.common.bean.CarIllegalBean;
import cn.com.gallelia.ml.common.bean.CarIllegalDetailBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.CarIllegalContract;
import cn.com.gallelia.ml.factory.presenter.IllegalDetailPresenter;
import cn.com.gallelia.ml.factory.presenter.IllegalListContract;
import cn.com.gallelia.ml.factory.presenter.IllegalListPresenter;

/**
 * 我的违章：按页加载（carIllegal/carIllegalPage.do，每页 10 条）；点击一条显示违章详情（carIllegal/carIllegalDetail.do）。
 */
public class CarIllegalListActivity extends PagedListActivity<IllegalListContract.Presenter, CarIllegalBean.CarIllegalVosBean>
        implements IllegalListContract.View2 {

    /** 页面只实现主 presenter 的 View2；这里的回调对象把其余 presenter 的结果转给本页 */
    private final CarIllegalContract.Presenter detailPresenter = new IllegalDetailPresenter(new CarIllegalContract.View2() {
        // The detail presenter's callbacks land here and are forwarded to this page's own methods.
        @Override
        public void showIllegalDetail(RspModel<CarIllegalDetailBean> arg) {
            CarIllegalListActivity.this.showIllegalDetail(arg);
        }

        @Override
        public void showNetError(int stringRes) {
            CarIllegalListActivity.this.showNetError(stringRes);
        }

        @Override
        public void onTokenExpired(String msg) {
            CarIllegalListActivity.this.onTokenExpired(msg);
        }
    });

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
        // The page size is fixed at "10", sent as text along with the page number.
        presenter.loadIllegalList(SPUtil.getString("memberNo", ""), page, "10");
    }

    @Override
    protected String rowOf(CarIllegalBean.CarIllegalVosBean illegal) {
        // A row is the plate, two spaces and the time on the first line, then the address and the
        // content on their own lines.
        return illegal.getCarPlateNo() + "  " + illegal.getIllegalTime() + "\n" + illegal.getIllegalAddress() + "\n" + illegal.getIllegalContent();
    }

    @Override
    public void showIllegalList(RspModel<CarIllegalBean> model) {
        // A reply with no body passes a null list instead of throwing on getCarIllegalVos.
        showPage(model, model.getData() == null ? null : model.getData().getCarIllegalVos());
    }

    @Override
    protected void onRowClick(CarIllegalBean.CarIllegalVosBean illegal) {
        // Each tap sends a separate detail request, keyed by that record's illegal ID.
        detailPresenter.queryIllegalDetail(SPUtil.getString("memberNo", ""), illegal.getIllegalID());
    }

    public void showIllegalDetail(RspModel<CarIllegalDetailBean> rspModel) {
        // The reply may come after the user has left the page; no dialog is built on a finishing
        // activity.
        if (isFinishing()) {
            return;
        }
        CarIllegalDetailBean detail = rspModel.getData();
        // A failure, or a success with no body, shows the server message instead of a dialog.
        if (!rspModel.success() || detail == null) {
            CommUtil.showToast(context, rspModel.getMsg());
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("违章详情")
                .setMessage("车牌号：" + detail.getCarPlateNo() + "\n时间：" + detail.getIllegalTime()
                        + "\n地点：" + detail.getIllegalAddress() + "\n行为：" + detail.getIllegalContent()
                        + "\n罚款：" + detail.getFine() + "元  扣分：" + detail.getPoints() + "\n状态：" + detail.getStatus())
                .setPositiveButton("确定", null)
                .show();
    }
}
