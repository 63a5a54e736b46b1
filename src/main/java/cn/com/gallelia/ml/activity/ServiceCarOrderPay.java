/*
 * Lets the user choose how to pay a service order and starts that payment. The order number,
 * amount and balance arrive as intent extras; taps on the option rows and checkboxes set payType,
 * where balance alone works only when it exceeds the amount and can otherwise be combined with
 * Alipay or WeChat. The pay button calls the presenter, and its reply either finishes at once for
 * balance, runs Alipay on a worker thread whose result returns through payHandler, or hands the
 * returned fields to the WeChat SDK. WeChat results come back as PayTypeModel events matched on
 * the shared "ServicePay" tag in Application.instance.payType, and every success path posts
 * "ServicePaySuccess" and closes the screen.
 */
package cn.com.gallelia.ml.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.utils.PayTypeModel;
import cn.com.gallelia.ml.chargingStation.utils.StringHolder;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.PayResult;
import cn.com.gallelia.ml.common.bean.WxPayBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.DealOrderContract;
import cn.com.gallelia.ml.factory.presenter.DealOrderPresenter;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @explain 相关服务支付方式选择
 */
public class ServiceCarOrderPay extends PresenterActivity implements DealOrderContract.View2{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.rl_balance)
    RelativeLayout rl_balance;
    @BindView(R.id.cbx_weChat)
    CheckBox cbx_weChat;
    @BindView(R.id.cbx_apliy)
    CheckBox cbx_apliy;
    @BindView(R.id.cbx_balance)
    CheckBox cbx_balance;

    Intent intent;

    String memberNo;
    String orderNo;
    /**
     * Taken from intent extras in initData, defaulting to 0 when absent.
     */
    double orderAmount;
    // 1 支付宝，2 微信，3 余额，4 余额+微信，5 余额+支付宝
    int payType = 2;
    double balance;
    /**
     * Toggled only by the balance option when balance does not exceed orderAmount, where it turns
     * Alipay into 5 and WeChat into 4.
     */
    boolean useBalance = false;

    @OnClick({R.id.iv_back, R.id.rl_wchat, R.id.rl_apliy, R.id.btn_pay,
            R.id.rl_balance, R.id.cbx_weChat, R.id.cbx_apliy, R.id.cbx_balance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_wchat:
            case R.id.cbx_weChat:
                // Tags the shared pay type so the WeChat result event is handled by
                // OrderPayCallBack here.
                Application.instance.payType = "ServicePay";

                // With balance above the amount the three options exclude each other; otherwise
                // WeChat keeps balance if it is ticked, e.g. balance 20 against 50 with balance
                // ticked gives 4.
                if (balance > orderAmount) {
                    payType = 2;
                    cbx_apliy.setChecked(false);
                    cbx_balance.setChecked(false);
                    cbx_weChat.setChecked(true);
                } else {
                    payType = 4;
                    cbx_apliy.setChecked(false);
                    cbx_weChat.setChecked(true);
                    if (useBalance) {
                        payType = 4;
                    } else {
                        payType = 2;
                    }
                }
                Log.e("dealType==", payType + "");
                break;
            case R.id.rl_apliy:
            case R.id.cbx_apliy:
                // Same rule for Alipay: exclusive when balance covers more than the amount,
                // otherwise 5 with balance ticked and 1 without.
                if (balance > orderAmount) {
                    payType = 1;
                    cbx_apliy.setChecked(true);
                    cbx_weChat.setChecked(false);
                    cbx_balance.setChecked(false);
                } else {
                    cbx_apliy.setChecked(true);
                    cbx_weChat.setChecked(false);
                    if (useBalance) {
                        payType = 5;
                    } else {
                        payType = 1;
                    }
                }
                Log.e("dealType==", payType + "");
                break;
            case R.id.rl_balance:
            case R.id.cbx_balance:
                // Balance equal to the amount takes the else branch, so it cannot pay alone and
                // acts as a toggle instead.
                if (balance > orderAmount) {
                    payType = 3;
                    cbx_apliy.setChecked(false);
                    cbx_weChat.setChecked(false);
                    cbx_balance.setChecked(true);
                } else {
                    // Toggles balance on or off and recomputes the combination, e.g. WeChat ticked
                    // with balance turned on gives 4; if neither other box is ticked payType keeps
                    // its old value.
                    if (useBalance) {
                        cbx_balance.setChecked(false);
                        useBalance = false;
                        if (cbx_apliy.isChecked()) {
                            payType = 1;
                        }
                        if (cbx_weChat.isChecked()) {
                            payType = 2;
                        }
                    } else {
                        useBalance = true;
                        cbx_balance.setChecked(true);
                        if (cbx_apliy.isChecked()) {
                            payType = 5;
                        }
                        if (cbx_weChat.isChecked()) {
                            payType = 4;
                        }
                    }
                    Log.e("dealType==", payType + "" + cbx_balance.isChecked());
                }
                break;
            case R.id.btn_pay:
                // Loading is closed by whichever reply arrives, showCancelResult or
                // showRefundResult.
                LoadingTool.StartLoading(this,true);
                // Types 1, 3 and 5 go through cancelDealOrder, whose reply arrives in
                // showCancelResult. Types 2 and 4 go through refundDealOrder, whose reply arrives in
                // showRefundResult.
                switch (payType) {
                    case 1:
                    case 3:
                    case 5:
                        ((DealOrderContract.Presenter) presenter).cancelDealOrder(memberNo,String.valueOf(payType),
                                orderNo, String.valueOf(orderAmount), "0");
                        break;
                    case 2:
                    case 4:
                        Application.instance.payType = "ServicePay";
                        ((DealOrderContract.Presenter) presenter).refundDealOrder(memberNo,String.valueOf(payType),
                                orderNo, String.valueOf(orderAmount), "0");
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_service_car_order_pay;
    }

    @Override
    protected void initData() {
        super.initData();
        // Tags the shared pay type on entry; it is cleared when a result event is handled and when
        // the screen is destroyed.
        Application.instance.payType = "ServicePay";
        tvTitle.setText("支付方式");
        intent = getIntent();
        memberNo = SPUtil.getString("memberNo","");
        orderNo = intent.getStringExtra("orderNo");
        orderAmount = intent.getDoubleExtra("orderAmount", 0);
        balance = intent.getDoubleExtra("balance", 0);
        tv_price.setText("￥" + orderAmount);
        // The balance row is made visible only for a positive balance.
        if (balance > 0) {
            rl_balance.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void afterInit() {
        super.afterInit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderPayCallBack(PayTypeModel response) {
        // Events tagged for another page are left to that page. For a "ServicePay" event only code
        // 0 counts as success, anything else shows a failure, and the tag is cleared either way.
        if (!"ServicePay".equals(response.getPayType())) {
            return;
        }
        if (response.getCode() == 0) {
            onPaySuccess();
        } else {
            CommUtil.showToast(context, "支付失败！");
        }
        Application.instance.payType = "";
    }

    /**
     * Reached from the balance reply, the Alipay 9000 status and a WeChat event with code 0; the
     * posted StringHolder tells other subscribers the service payment succeeded.
     */
    public void onPaySuccess() {
        CommUtil.showToast(context, "支付成功！");
        EventBus.getDefault().post(new StringHolder("ServicePaySuccess"));
        finish();
    }

    @Override
    protected PresenterContract.BasePresenter createPresenter() {
        return createOrderPayPresenter();
    }

    @Override
    public void showDealOrder(RspModel<Object> response) {

    }

    @Override
    public void showCancelResult(RspModel<Object> response) {
        LoadingTool.EndLoading();
        // Only code 1 proceeds; any other code shows the server's message and starts no payment.
        if (response.getCode() == 1) {
            switch (payType) {
                case 1:
                case 5:
                    // For Alipay types the reply data is taken as the order string passed to the
                    // Alipay SDK.
                    String payInfo = (String) response.getData();
                    if (!TextUtils.isEmpty(payInfo)) {
                        startAliPay(payInfo);
                    } else {
                        CommUtil.showToast(this, "订单信息有误！");
                    }
                    break;
                // Balance-only payment needs no third-party step, so success follows straight from
                // the reply.
                case 3:
                    onPaySuccess();
                    break;
            }
        } else {
            CommUtil.showToast(context, response.getMsg());
        }
    }

    @Override
    public void showPayResult(RspModel<WxPayBean> response) {

    }

    @Override
    public void showRefundResult(RspModel<WxPayBean> response) {
        LoadingTool.EndLoading();
        // No code check here: any non-null data is passed on as WeChat payment fields.
        if (response.getData() != null) {
            startWechatPay(response.getData());
        } else {
            CommUtil.showToast(this, "订单信息有误！");
        }
    }

    protected DealOrderContract.Presenter createOrderPayPresenter() {
        return new DealOrderPresenter(this);
    }

    /**
     * 启动微信支付，IWXAPI首先是需要注册一下，然后需要将配置参数获取并传入，调用sendReq()
     */
    private void startWechatPay(WxPayBean wxPayBean) {
        // The app id from the reply is used both to create and to register the API before any
        // request.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, wxPayBean.getAppid());
        wxapi.registerApp(wxPayBean.getAppid());
        boolean isPaySupported = wxapi.isWXAppInstalled();
        if(isPaySupported){
            // All seven fields must be non-null before a request is built; the outcome arrives
            // later through OrderPayCallBack, not here.
            if (wxPayBean.getAppid() != null && wxPayBean.getPartnerid() != null && wxPayBean.getPrepayid() != null
                    && wxPayBean.getPackageStr() != null && wxPayBean.getNoncestr() != null && wxPayBean.getTimestamp() != null
                    && wxPayBean.getSign() != null) {
                PayReq request = new PayReq();
                request.appId = wxPayBean.getAppid();
                request.partnerId = wxPayBean.getPartnerid();
                request.prepayId= wxPayBean.getPrepayid();
                request.packageValue = wxPayBean.getPackageStr();
                request.nonceStr= wxPayBean.getNoncestr();
                request.timeStamp= wxPayBean.getTimestamp();
                request.sign= wxPayBean.getSign();
                // 调用API 发起支付，会使用微信客户端支付
                wxapi.sendReq(request);
            } else {
                CommUtil.showToast(this, "订单信息有误！");
            }
        }else{
            //未安装微信
            CommUtil.showToast(this, "没有安装微信");
        }
    }

    @SuppressLint("HandlerLeak")
    final Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what) {
                // Only what 1, sent by startAliPay, is handled; the raw result string is parsed by
                // PayResult to get its status.
                case 1: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onPaySuccess();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // 8000 支付结果确认中
                            CommUtil.showToast(getApplicationContext(), "支付结果确认中，请稍后！");
                        } else {
                            // "支付失败",
                            CommUtil.showToast(getApplicationContext(), "支付失败！");
                        }
                    }
                    break;
                }
            }
        }
    };

    /**
     * 在子线程中调起支付宝客户端支付，结果交给payHandler处理。
     */
    private void startAliPay(final String payInfo) {
        // 调起支付宝
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.pay blocks until the Alipay flow ends, which is why it runs on its own
                // thread.
                PayTask alipay = new PayTask(ServiceCarOrderPay.this);
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // The result is passed to payHandler so the status is handled back on the main
                // thread.
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the tag to null, while OrderPayCallBack clears it to ""; the "ServicePay".equals
        // check there handles either value.
        Application.instance.payType = null;
    }
}
