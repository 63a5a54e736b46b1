/*
 * Shows the fee breakdown of one trip order, identified by the "orderNo" extra, and offers WeChat
 * or Alipay payment while the order is awaiting payment. onResume reloads the detail each time,
 * and showTripOrders writes it as one text block and shows the pay buttons only for status 2. Each
 * pay button sends payKeys to the presenter. The WeChat answer opens WXPayEntryActivity. The
 * Alipay answer runs PayTask on a new thread and then reloads the detail on the main thread.
 */
package cn.com.gallelia.ml.activity;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.PayResult;
import cn.com.gallelia.ml.common.bean.TripOrderBean;
import cn.com.gallelia.ml.common.bean.WxPayBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.TripOrderContract;
import cn.com.gallelia.ml.factory.presenter.TripOrderPresenter;
import cn.com.gallelia.ml.wxapi.WXPayEntryActivity;

import com.alipay.sdk.app.PayTask;

/**
 * 行程详情（order/getOrderDetail.do）：费用明细；已还车未支付的订单用微信（pay/wxGetPrepayId.do）
 * 或支付宝（pay/alipayGetOrderStr.do）支付。extra orderNo
 */
public class TripOrderActivity extends PresenterActivity<TripOrderContract.Presenter> implements TripOrderContract.View2 {
    /**
     * Indexed by the order status code from 0 to 4; index 2, "待支付", is also the status that shows
     * the pay buttons.
     */
    private static final String[] STATUS = {"已预订", "用车中", "待支付", "已完成", "已取消"};

    private String orderNo;
    private TextView tvDetail;

    @Override
    protected TripOrderContract.Presenter createPresenter() {
        return new TripOrderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trip_order;
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        // Read once; the same number loads the detail and serves as payNo.
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tv_title)).setText("行程详情");
        tvDetail = (TextView) findViewById(R.id.tv_trip_detail);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_wxpay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.payWithWechat(payKeys());
            }
        });
        // cancelOrder 请求的是支付宝订单串
        findViewById(R.id.btn_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order string comes back in showOrderResult.
                presenter.cancelOrder(payKeys());
            }
        });
    }

    /** payNo, memberNo, packageNo, type, tag, addrRegion */
    private String[] payKeys() {
        // Unlike a package purchase, payNo is the order number here, packageNo is empty, type is
        // "1" and tag is "TripPay".
        return new String[]{orderNo, SPUtil.getString("memberNo", ""), "", "1", "TripPay", ""};
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume lets the page show a payment completed on another screen.
        presenter.loadTripOrders(orderNo);
    }

    @Override
    public void showTripOrders(RspModel<TripOrderBean> data) {
        // After a failure the earlier detail text stays as it was.
        if (!data.success()) {
            CommUtil.showToast(this, data.getMsg());
            return;
        }
        TripOrderBean trip = data.getData();
        tvDetail.setText("订单号：" + trip.getOrderNo()
                + "\n车辆：" + trip.getCarPlateNo() + "  " + trip.getCarModelName()
                + "\n状态：" + STATUS[trip.getOrderStatus()]
                + "\n开始时间：" + trip.getStartTime()
                + "\n结束时间：" + trip.getEndTime()
                + "\n还车网点：" + trip.getReturnParkName()
                + "\n用车时长：" + trip.getDuration() + "分钟    行驶里程：" + trip.getMileage() + "km"
                + "\n起步价：" + trip.getBaseFee() + "元"
                + "\n时长费：" + trip.getDurationFee() + "元"
                + "\n里程费：" + trip.getMileageFee() + "元"
                + "\n不计免赔：" + trip.getInsurancePrice() + "元"
                + "\n订单金额：" + trip.getOrderAmount() + "元");
        // The pay row shows only for status 2.
        findViewById(R.id.ll_pay).setVisibility(trip.getOrderStatus() == 2 ? View.VISIBLE : View.GONE);
    }

    /** 微信预支付：没有微信时提示，支付结果由微信结果页发出 */
    @Override
    public void showWxPay(RspModel<WxPayBean> data) {
        if (!data.success()) {
            CommUtil.showToast(this, data.getMsg());
            return;
        }
        // The payment result is not handled on this page; the detail updates on the next resume.
        WXPayEntryActivity.pay(this, data.getData());
    }

    /** 支付宝订单串：PayTask 在子线程中等到支付宝结束，结果回到主线程 */
    @Override
    public void showOrderResult(RspModel<Object> data) {
        if (!data.success()) {
            CommUtil.showToast(this, data.getMsg());
            return;
        }
        // String.valueOf turns the payload into text, so a null payload becomes "null".
        final String orderInfo = String.valueOf(data.getData());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the user leaves the Alipay flow, which is why it runs
                // on a new thread.
                final PayResult result = new PayResult(new PayTask(TripOrderActivity.this).pay(orderInfo, true));
                // The toast and the reload have to run on the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        CommUtil.showToast(TripOrderActivity.this, TextUtils.equals(result.getResultStatus(), "9000") ? "支付成功" : "支付未完成");
                        // The detail is reloaded whatever the outcome, so the status and the pay
                        // row follow the server.
                        presenter.loadTripOrders(orderNo);
                    }
                });
            }
        }).start();
    }
}
