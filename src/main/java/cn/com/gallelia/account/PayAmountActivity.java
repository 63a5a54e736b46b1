/*
 * Pays one day-rental order with WeChat or Alipay. The order number, amount and type come from the
 * intent in initArgs. The pay button asks the presenter either for a WeChat prepay through
 * confirmOrder or for an Alipay order string through refreshOrder, and the replies arrive in
 * showWxPay and showOrderResult. The Alipay outcome comes back through payHandler, and the WeChat
 * outcome through the PayCallback; both end in onPaySuccess or onPayFail.
 */
package cn.com.gallelia.account;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.PayResult;
import cn.com.gallelia.ml.common.bean.TripOrderBean;
import cn.com.gallelia.ml.common.bean.WxPayBean;
import cn.com.gallelia.ml.common.callback.PayCallback;
import cn.com.gallelia.ml.common.event.MessageEvent;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.TripOrderContract;
import cn.com.gallelia.ml.factory.presenter.TripOrderPresenter;
import cn.com.gallelia.ml.wxapi.WXPayEntryActivity;

import com.alipay.sdk.app.PayTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 日租订单支付：extras type（4 日租）、page、orderAmount、orderNo。
 * 微信或支付宝支付（日租支付接口），结果由 PayCallback 交回；支付成功后发 MessageEvent(16) 打开日租订单并关闭本页
 */
public class PayAmountActivity extends PresenterActivity<TripOrderContract.Presenter> implements TripOrderContract.View2, PayCallback {
    /**
     * Local codes for the payment choice; PAY_ALIPAY is also what this page passes as payType to
     * its own PayCallback methods.
     */
    private static final int PAY_WECHAT = 101;
    private static final int PAY_ALIPAY = 102;

    /** 微信支付结果页通过它取回调 */
    public static PayAmountActivity instance;

    private String orderNo;
    private String orderAmount;
    private int type;
    /**
     * Defaults to WeChat, matching the check mark initWidget draws.
     */
    private int payWay = PAY_WECHAT;
    private ImageView ivWechat;
    private ImageView ivAlipay;

    @Override
    protected TripOrderContract.Presenter createPresenter() {
        return new TripOrderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_amount;
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        // Registered during argument setup; onDestroy clears it only if it still points here.
        instance = this;
        // A missing type falls back to 4; it is sent as a string with each pay request.
        type = getIntent().getIntExtra("type", 4);
        orderNo = getIntent().getStringExtra("orderNo");
        orderAmount = getIntent().getStringExtra("orderAmount");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tv_title)).setText("支付订单");
        ((TextView) findViewById(R.id.tv_pay_amount)).setText("¥" + orderAmount);
        ivWechat = (ImageView) findViewById(R.id.iv_wechat_check);
        ivAlipay = (ImageView) findViewById(R.id.iv_alipay_check);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.rl_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePayWay(PAY_WECHAT);
            }
        });
        findViewById(R.id.rl_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePayWay(PAY_ALIPAY);
            }
        });
        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        choosePayWay(PAY_WECHAT);
    }

    private void choosePayWay(int way) {
        // Both check icons are set from the same value, so exactly one shows as selected.
        payWay = way;
        ivWechat.setImageResource(way == PAY_WECHAT ? R.drawable.icon_greenconfirm : R.drawable.icon_defaultconfirm);
        ivAlipay.setImageResource(way == PAY_ALIPAY ? R.drawable.icon_greenconfirm : R.drawable.icon_defaultconfirm);
    }

    private void pay() {
        // Loading starts here and is ended in showWxPay or showOrderResult.
        LoadingTool.StartLoading(this);
        // An empty member number is sent when none is stored.
        String memberNo = SPUtil.getString("memberNo", "");
        if (payWay == PAY_WECHAT) {
            presenter.confirmOrder(orderNo, memberNo, String.valueOf(type));
        } else {
            presenter.refreshOrder(orderNo, memberNo, String.valueOf(type));
        }
    }

    public PayCallback getPayCallback() {
        return this;
    }

    @Override
    public void showTripOrders(RspModel<TripOrderBean> data) {
    }

    /** 日租微信预支付结果 */
    @Override
    public void showWxPay(RspModel<WxPayBean> data) {
        LoadingTool.EndLoading();
        // A failed reply or a missing payload shows the server message, or a default text when
        // that message is empty, and the page stays open.
        if (!data.success() || data.getData() == null) {
            CommUtil.showToast(this, TextUtils.isEmpty(data.getMsg()) ? "订单信息有误！" : data.getMsg());
            return;
        }
        // 空的 payType 让微信结果页把结果交给本页的 PayCallback
        if (WXPayEntryActivity.pay(this, data.getData())) {
            Application.instance.payType = "";
        }
    }

    /** 日租支付宝订单串 */
    @Override
    public void showOrderResult(RspModel<Object> data) {
        LoadingTool.EndLoading();
        if (!data.success() || data.getData() == null) {
            CommUtil.showToast(this, TextUtils.isEmpty(data.getMsg()) ? "订单信息有误！" : data.getMsg());
            return;
        }
        // The payload is converted with String.valueOf before being handed to the SDK.
        final String orderInfo = String.valueOf(data.getData());
        // PayTask.pay 会阻塞到支付宝流程结束，放在子线程中调用
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(PayAmountActivity.this).pay(orderInfo, true);
                Message msg = new Message();
                msg.obj = result;
                // The raw result string is posted to payHandler so it is parsed and acted on back
                // on the main thread.
                payHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there. Status 9000
     * counts as success, 8000 only shows a pending notice and keeps the page open, and any other
     * status counts as failure.
     */
    @SuppressLint("HandlerLeak")
    private final Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((String) msg.obj);
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                onPaySuccess(PAY_ALIPAY);
            } else if (TextUtils.equals(payResult.getResultStatus(), "8000")) {
                CommUtil.showToast(getApplicationContext(), "支付结果确认中，请稍后！");
            } else {
                onPayFail(PAY_ALIPAY);
            }
        }
    };

    @Override
    public void onPaySuccess(int payType) {
        CommUtil.showToast(this, "支付成功");
        EventBus.getDefault().post(new MessageEvent(16));
        finish();
    }

    @Override
    public void onPayFail(int payType) {
        // Failure only shows a toast; the page stays open so the user can retry with either
        // method.
        CommUtil.showToast(this, "支付失败");
    }

    @Override
    protected void onDestroy() {
        // A newer payment screen may already have replaced instance, so only this screen's own
        // reference is cleared.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
