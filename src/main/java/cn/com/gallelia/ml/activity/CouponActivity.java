package cn.com.gallelia.ml.activity;

import cn.com.gallelia.ml.common.bean.MyCouponBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.MyCouponContract;
import cn.com.gallelia.ml.factory.presenter.MyCouponPresenter;

import java.util.List;

/**
 * 我的优惠券：按页加载（member/couponList.do）。
 */
public class CouponActivity extends PagedListActivity<MyCouponContract.Presenter, MyCouponBean> implements MyCouponContract.View2 {

    @Override
    protected MyCouponContract.Presenter createPresenter() {
        return new MyCouponPresenter(this);
    }

    @Override
    protected String getTitleText() {
        return "我的优惠券";
    }

    /** 类型 1：可用的优惠券 */
    @Override
    protected void request(String page) {
        presenter.requestCoupons(SPUtil.getString("memberNo", ""), page, "1");
    }

    @Override
    protected String rowOf(MyCouponBean coupon) {
        return coupon.getTitle() + "  " + coupon.getDiscountAmount() + "元\n有效期至 " + coupon.getEndTime();
    }

    @Override
    public void showCoupons(RspModel<List<MyCouponBean>> model) {
        showPage(model, model.getData());
    }
}
