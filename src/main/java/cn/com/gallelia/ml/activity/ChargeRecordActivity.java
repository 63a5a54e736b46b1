/*
 * Lists the member's account top-ups page by page through PagedListActivity. request asks
 * ChargePresenter for a page, showCharges passes the reply and its list to showPage, and rowOf
 * formats each entry as two lines of text.
 */
package cn.com.gallelia.ml.activity;

import cn.com.gallelia.ml.common.bean.ChargeBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.ChargeContract;
import cn.com.gallelia.ml.factory.presenter.ChargePresenter;

import java.util.List;

/**
 * 账户充值记录：按页加载（member/getAccountsList.do）。
 */
public class ChargeRecordActivity extends PagedListActivity<ChargeContract.Presenter, ChargeBean> implements ChargeContract.View2 {

    @Override
    protected ChargeContract.Presenter createPresenter() {
        return new ChargePresenter(this);
    }

    @Override
    protected String getTitleText() {
        return "充值记录";
    }

    @Override
    protected void request(String page) {
        // Unlike the violation list, no page size is sent, only the member number and the page.
        presenter.loadCharges(SPUtil.getString("memberNo", ""), page);
    }

    @Override
    protected String rowOf(ChargeBean charge) {
        // With pay type W and amount 50, the first line reads "W充值  50元"; the time and order
        // number go on the second line.
        return charge.getPayType() + "充值  " + charge.getAmount() + "元\n" + charge.getCreateTime() + "  订单号 " + charge.getOrderNo();
    }

    @Override
    public void showCharges(RspModel<List<ChargeBean>> rspModel) {
        showPage(rspModel, rspModel.getData());
    }
}
