/*
 * Lists the member's usable coupons page by page through PagedListActivity and adds an exchange
 * code box to the page. The exchange button sends the trimmed code to the same presenter. A
 * successful exchange runs loadData again, so the list refreshes and shows the new coupon. Both
 * requests read memberNo from preferences.
 */
package cn.com.gallelia.ml.activity;

import android.view.View;
import android.widget.EditText;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.bean.MyCouponBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.MyCouponContract;
import cn.com.gallelia.ml.factory.presenter.MyCouponPresenter;

import java.util.List;

/**
 * 我的优惠券：按页加载（member/couponList.do）；输入兑换码兑换优惠券（member/getMyChangeCoupon.do），成功后重新加载。
 */
public class CouponActivity extends PagedListActivity<MyCouponContract.Presenter, MyCouponBean> implements MyCouponContract.View2 {

    @Override
    protected MyCouponContract.Presenter createPresenter() {
        return new MyCouponPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        // This layout replaces the base list layout and must contain the exchange code field and
        // button that initWidget looks up.
        return R.layout.activity_coupon;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        final EditText etCode = (EditText) findViewById(R.id.et_exchange_code);
        findViewById(R.id.btn_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is trimmed but not checked, so an empty code is still sent and the
                // server reply decides.
                presenter.exchangeCoupon(SPUtil.getString("memberNo", ""), etCode.getText().toString().trim());
            }
        });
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
        // With title T, amount 10 and end time E, the first line is "T  10元" and the second line
        // is "有效期至 E".
        return coupon.getTitle() + "  " + coupon.getDiscountAmount() + "元\n有效期至 " + coupon.getEndTime();
    }

    @Override
    public void showCoupons(RspModel<List<MyCouponBean>> model) {
        showPage(model, model.getData());
    }

    @Override
    public void showExchangeResult(RspModel model) {
        // The server message is shown for both success and failure.
        CommUtil.showToast(context, model.getMsg());
        if (model.success()) {
            // Reloads the list from the base class so a newly exchanged coupon appears.
            loadData();
        }
    }
}
