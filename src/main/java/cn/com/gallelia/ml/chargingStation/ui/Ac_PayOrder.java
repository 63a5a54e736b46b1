/*
 * Pays one order with WeChat or Alipay. initData reads the member number from preferences and the
 * order number, deal type and price from the launching intent. The WeChat path runs payDealOrder,
 * then showPayResult, then startWxPay, and its outcome comes back as a PayTypeModel event to
 * OrderPayCallBack. The Alipay path runs queryDealOrder, then showDealOrder, then startAlipay on a
 * background thread, then payHandler. Both success routes end in onPaySuccess.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.event.MessageEvent;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.DealOrderContract;
import cn.com.gallelia.ml.factory.presenter.DealOrderPresenter;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单支付
 */

public class Ac_PayOrder extends PresenterActivity<DealOrderContract.Presenter> implements DealOrderContract.View2 {

    Intent intent;
    /**
     * payMode stays "0" and is sent with both pay requests, together with the deal type and order
     * number from the intent.
     */
    String memberNo,orderNo,price,payMode="0",dealType;
    /**
     * 0 selects WeChat and 1 selects Alipay. As an int field it starts at 0, so WeChat is used if
     * the user never taps a choice.
     */
    int payChannel;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_price)
    TextView tv_price;//支出总额
    @BindView(R.id.cbx_apliy)
    CheckBox cbx_apliy;
    @BindView(R.id.cbx_weChat)
    CheckBox cbx_weChat;
    /**
     * Each channel's row and checkbox share a case, so tapping either one sets payChannel and
     * leaves exactly one box checked.
     */
    @OnClick({R.id.iv_back,R.id.rl_wchat,R.id.cbx_weChat,R.id.rl_apliy,R.id.cbx_apliy,R.id.btn_pay})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_wchat:
            case R.id.cbx_weChat:
                payChannel = 0;
                cbx_apliy.setChecked(false);
                cbx_weChat.setChecked(true);
                break;
            case R.id.rl_apliy:
            case R.id.cbx_apliy:
                payChannel = 1;
                cbx_apliy.setChecked(true);
                cbx_weChat.setChecked(false);
                break;
            case R.id.btn_pay:
                // The dialog opened here is closed by showPayResult on the WeChat path or by
                // showDealOrder on the Alipay path.
                LoadingTool.StartLoading(this);
                switch(payChannel){
                    case 0:
                        // 标记微信支付回调对应的支付类型
                        Application.instance.payType = "OrderPay";
                        presenter.payDealOrder(memberNo, payMode, dealType, orderNo);
                        break;
                    case 1:
                        // On the Alipay path the request returns the order-info string that
                        // startAlipay needs.
                        presenter.queryDealOrder(memberNo, payMode, dealType, orderNo);

                        break;
                }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_pay_order;
    }

    @Override
    protected void initData() {
        super.initData();
        tv_model.setText("订单支付");
        intent = getIntent();
        memberNo = SPUtil.getString("memberNo", "");
        orderNo = intent.getStringExtra("orderNo");
        dealType = intent.getStringExtra("dealType");
        price = intent.getStringExtra("price");
        tv_price.setText("￥" + price);

    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    /**
     * 微信支付结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderPayCallBack(PayTypeModel payTypeModel){
        // Only code 0 with payType "OrderPay" counts as success. Any other PayTypeModel event
        // shows the failure toast.
        if(payTypeModel.getCode() == 0 && payTypeModel.getPayType().equals("OrderPay")){
            onPaySuccess();
        }else{
            CommUtil.showToast(this, "支付失败！");
        }

        // Cleared in both branches, so a later event is not matched to this payment.
        Application.instance.payType = "";
    }
    /**
     * 支付成功方法
     */
    public void onPaySuccess() {
        // Called from both the WeChat callback and payHandler. It shows the toast, opens the
        // success screen, then posts StringHolder("Success"), the value
        // Ac_ParkingLockOrder.OrderSuccess checks before reloading page 1, and closes this screen.
        CommUtil.showToast(this, "支付成功！");
        intent = new Intent(this, Ac_OrderPaySuccess.class);
        startActivity(intent);
        EventBus.getDefault().post(new StringHolder("Success"));
        finish();
    }



    /**
     * The presenter is given this activity as its view, which is how showDealOrder and
     * showPayResult get called.
     */
    protected DealOrderContract.Presenter createPresenter() {
        return new DealOrderPresenter(this);
    }

    @Override
    public void showDealOrder(RspModel<Object> model) {
        // 关闭对话
        LoadingTool.EndLoading();

        // Null data or an empty string shows the error toast.
        if (model.getData() != null) {
            // The data is cast to String on the assumption that it is the Alipay order-info
            // string.
            String orderStr = (String) model.getData();
            if (!TextUtils.isEmpty(orderStr)) {  //返回支付宝参数不为空，则调起支付宝
                startAlipay(orderStr);
            }else {
                CommUtil.showToast(this, "订单信息有误！");
            }
        }else {
            CommUtil.showToast(this, "订单信息有误！");
        }
    }

    @Override
    public void showPayResult(RspModel<WxPayBean> model) {
        // 关闭对话
        LoadingTool.EndLoading();

        // Non-null data starts WeChat. With null data, code 3 shows the server's message, posts
        // MessageEvent(15) and closes the screen; any other code shows a generic error.
        if(model.getData() != null){
            WxPayBean wxPayBean = model.getData();
            startWxPay(wxPayBean);
        }else{
            if (model.getCode()==3){
                CommUtil.showToast(this, model.getMsg());
                EventBus.getDefault().post(new MessageEvent(15));
                finish();
            }else {
                CommUtil.showToast(this, "订单信息有误！");
            }
        }
    }

    /**
     * Refund results get no handling on this screen.
     */
    @Override
    public void showRefundResult(RspModel<WxPayBean> model) {

    }

    /**
     * Cancel results get no handling on this screen.
     */
    @Override
    public void showCancelResult(RspModel<Object> model) {

    }

    /**
     * 启动微信支付
     */
    private void startWxPay(WxPayBean wxPayBean) {
        // The API is created and registered with the appid from the server before the install
        // check is made.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, wxPayBean.getAppid());
        msgApi.registerApp(wxPayBean.getAppid());
        //检查是否安装微信客户端
        if(msgApi.isWXAppInstalled()){
            // All seven fields must be non-null. If any is missing, no request is sent and the
            // error toast is shown.
            if(wxPayBean.getAppid()!=null
                    &&wxPayBean.getPartnerid()!=null
                    &&wxPayBean.getPrepayid()!=null
                    &&wxPayBean.getPackageStr()!=null
                    &&wxPayBean.getNoncestr()!=null
                    && wxPayBean.getTimestamp()!=null
                    && wxPayBean.getSign()!=null) {
                //正常的支付流程
                PayReq req = new PayReq();
                req.appId = wxPayBean.getAppid();//应用APPID
                req.partnerId = wxPayBean.getPartnerid();//商户号
                req.prepayId = wxPayBean.getPrepayid();//预支付交易会话ID
                req.packageValue = wxPayBean.getPackageStr(); // 扩展字段
                req.nonceStr = wxPayBean.getNoncestr();//随机字符串
                req.timeStamp = wxPayBean.getTimestamp();//时间戳
                req.sign = wxPayBean.getSign();//签名
                // The request is only handed to the WeChat client here; the outcome arrives later
                // through OrderPayCallBack.
                msgApi.sendReq(req);
            }else{
                CommUtil.showToast(this, "订单信息有误！");
            }
        }else{
            CommUtil.showToast(this, "没有安装微信");
        }
    }


    /**
     * 启动支付宝支付
     */
    private void startAlipay(final String orderInfo){
        // PayTask.pay blocks until the user finishes, so it runs on its own thread and posts the
        // raw result string with what = 1.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(Ac_PayOrder.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(orderInfo, true);

                Message msg = new Message();
                msg.what = 1;

                msg.obj = result;
                // The handler delivers the result on its own thread, where toasts and starting
                // activities are allowed.
                payHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付接口
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


    /**
     * Created without a looper argument while the activity is being constructed, so it uses that
     * thread's looper. Only messages with what = 1 are acted on.
     */
    @SuppressLint("HandlerLeak")
    final Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    // PayResult splits the raw result string so the status code can be tested
                    // below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onPaySuccess();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            CommUtil.showToast(getApplicationContext(), "支付结果确认中，请稍后！");

                        } else {
                            // 其他值判断为支付失败
                            CommUtil.showToast(getApplicationContext(), "支付失败！");
                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };


}
