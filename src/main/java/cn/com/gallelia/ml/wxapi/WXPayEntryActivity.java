/*
 * Sends WeChat payment orders and receives their results. The static pay method builds a PayReq
 * from a WxPayBean and hands it to the WeChat SDK. The result comes back to this activity, which
 * passes its intent to handleIntent in onCreate or onNewIntent, and that leads to onResp. onResp
 * reports the error code in two ways: as a PayTypeModel event on EventBus, keyed by the payType
 * stored on Application.instance, and through the PayCallback of the PayAmountActivity instance
 * when there is one. The static instance field points at the live activity from onCreate until
 * onDestroy.
 */
package cn.com.gallelia.ml.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.gallelia.account.PayAmountActivity;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.utils.PayTypeModel;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.bean.WxPayBean;
import cn.com.gallelia.ml.common.callback.PayCallback;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.LogUtil;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static WXPayEntryActivity instance = null;

    private IWXAPI api;

    private PayCallback payCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        instance = this;

        // The app id here comes from resources, while pay uses the bean's app id. handleIntent is
        // the call that reaches onReq or onResp on this handler.
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_appid));

        api.handleIntent(getIntent(), this);
    }

    /**
     * Sends the prepaid order to WeChat, whose result comes back to this screen; false, with a
     * toast, when WeChat is not installed.
     */
    public static boolean pay(Context context, WxPayBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, bean.getAppid());
        api.registerApp(bean.getAppid());
        if (!api.isWXAppInstalled()) {
            CommUtil.showToast(context, "没有安装微信");
            return false;
        }
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageStr();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        api.sendReq(req);
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent returns it, then gives it to the SDK for the same
        // dispatch as in onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {

        LogUtil.e("微信支付 resp.errCode = " + resp.errCode + "\n" + "resp.errStr =" + resp.errStr + "\n" +
                "resp.transaction = " + resp.transaction + "\n" + "resp.openId = " + resp.openId);

        String payType = Application.instance.payType;

        // A null or empty payType skips both the event and this early finish. Each of the four
        // known values posts the same kind of event, and any other value posts nothing.
        if (!TextUtils.isEmpty(payType)) {

            switch (payType) {

                case "ChargingPay":

                    EventBus.getDefault().post(new PayTypeModel(payType, resp.errCode));

                    break;
                case "OrderPay":

                    EventBus.getDefault().post(new PayTypeModel(payType, resp.errCode));

                    break;
                case "ParkingLot":

                    EventBus.getDefault().post(new PayTypeModel(payType, resp.errCode));

                    break;
                case "ServicePay":

                    EventBus.getDefault().post(new PayTypeModel(payType, resp.errCode));

                    break;
                default:
                    break;
            }

            finish();
        }

        // This callback path runs whatever payType is. An error code of 0 counts as success and
        // any other code goes to onPayFail, and both calls pass 101.
        payCallback = PayAmountActivity.instance != null ? PayAmountActivity.instance.getPayCallback() : null;

        if (payCallback != null) {

            if (resp.errCode == 0) {

                // 支付成功
                payCallback.onPaySuccess(101);
            } else {
                // 支付失败
                payCallback.onPayFail(101);
            }
        }

        finish();
    }
}
