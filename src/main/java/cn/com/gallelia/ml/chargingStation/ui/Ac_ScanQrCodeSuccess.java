/*
 * Starts a charging order for a scanned terminal code as soon as the screen loads, then turns the
 * server's reply into navigation or a prompt. initData gathers the member number, the app's last
 * known coordinates and the scanned code, and loadData sends them to the presenter under a loading
 * indicator. showPayResult does not act on the reply directly but posts it to the handler with a
 * delay. handleMessage then ends the loading, opens the order details on success or shows a
 * dialog, and closes the screen.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.OnClick;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.utils.StringHolder;
import cn.com.gallelia.ml.chargingStation.view.ConfirmDialog;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.TerminalDetails;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.ChargingOrderPresenter;
import cn.com.gallelia.ml.factory.presenter.TerminalContract;

import org.greenrobot.eventbus.EventBus;

public class Ac_ScanQrCodeSuccess extends PresenterActivity implements TerminalContract.TerminalView {
    /**
     * Scanned code from the "displayResult" extra, sent as the terminal identifier of the order.
     */
    String scanResult;
    Intent intent;
    String memberNo;
    double latitude;
    double longitude;
    ConfirmDialog promptDialog;
    /**
     * Receives the delayed pay reply from showPayResult as a message with what 1, and acts on it
     * on the main thread where views and activities can be used.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Loading ends for every message, before the code is checked, so the indicator started
            // in loadData is cleared whatever arrives.
            LoadingTool.EndLoading();

            if (msg.what == 1) {
                RspModel<CreateOrderModel> model = (RspModel<CreateOrderModel>) msg.obj;

                switch (model.getCode()) {

                    case 1:
                        CommUtil.showToast(context, model.getMsg());
                        // Tells any EventBus subscriber that a charging order was created, before
                        // this screen opens the details.
                        EventBus.getDefault().post(new StringHolder("ChargingOrderSuccess"));

                        intent = new Intent(context, Ac_ChargingOrderDetails.class);
                        intent.putExtra("orderNo", model.getData().getOrderNo());
                        startActivity(intent);
                        // Closing this screen means going back from the order details does not
                        // return here.
                        finish();

                        break;

                    // Codes 4 and 5 report an unpaid or an in-progress order; these dialogs ignore
                    // confirm and close the screen whichever button is pressed.
                    case 4:

                        promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog,
                                "您还有未支付的订单！", "温馨提示", "取消", "我知道了", new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onResult(Dialog dialog, boolean confirm) {
                                finish();
                            }
                        });
                        promptDialog.show();
                        break;

                    case 5:

                        promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog,
                                "您还有正在进行中的订单！", "温馨提示", "取消", "我知道了", new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onResult(Dialog dialog, boolean confirm) {
                                finish();
                            }
                        });
                        promptDialog.show();
                        break;

                    // Code 9 offers a top-up: confirm opens the wallet, and either choice then
                    // closes this screen.
                    case 9:

                        promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog,
                                model.getMsg(), "温馨提示", "取消", "去充值", new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onResult(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    intent = new Intent(context, Ac_MyWallet.class);
                                    startActivity(intent);
                                }
                                finish();
                            }
                        });
                        promptDialog.show();
                        break;

                    // Any other code shows the server's own message.
                    default:

                        promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog,
                                model.getMsg(), "温馨提示", "取消", "我知道了", new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onResult(Dialog dialog, boolean confirm) {
                                finish();
                            }
                        });
                        promptDialog.show();
                        break;
                }
            }

            super.handleMessage(msg);
        }
    };

    @Override
    protected PresenterContract.BasePresenter createPresenter() {
        return newPresenter();
    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_scan_code_success;
    }

    @Override
    protected void initData() {
        super.initData();
        memberNo = SPUtil.getString("memberNo", "");
        // Coordinates come from the application-wide location when the screen starts and are not
        // refreshed here.
        latitude = Application.instance.location.getLatitude();
        longitude = Application.instance.location.getLongitude();
        scanResult = getIntent().getStringExtra("displayResult");
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The request that follows passes longitude before latitude, each turned into text by
        // String.valueOf, so 116.4 becomes "116.4".
        LoadingTool.StartLoading(this, true, "充电桩启动中...");
        ((TerminalContract.TerminalPresenter) presenter).payTerminalOrder(scanResult, memberNo, "1", String.valueOf(longitude), String.valueOf(latitude));

    }

    @Override
    protected void onDestroy() {
        // Dropping pending what-1 messages keeps a reply that is still waiting out its delay from
        // opening screens or dialogs after this activity is gone.
        if (handler != null)
            handler.removeMessages(1);
        super.onDestroy();
    }

    /**
     * Detail replies are not used by this screen.
     */
    @Override
    public void showTerminalDetails(RspModel<TerminalDetails> model) {

    }

    /**
     * Order replies are not used by this screen either.
     */
    @Override
    public void showTerminalOrder(RspModel<CreateOrderModel> model) {

    }

    @Override
    public void showPayResult(RspModel<CreateOrderModel> model) {
        if (model != null) {
            Message msg = new Message();
            msg.what = 1;
            msg.obj = model;
            // 10 * 1000 milliseconds gives a ten-second wait before handleMessage acts on the
            // reply.
            handler.sendMessageDelayed(msg, 10 * 1000);
        }
    }

    /**
     * Supplies the presenter that createPresenter hands to the base class, with this activity as
     * its view.
     */
    protected TerminalContract.TerminalPresenter newPresenter() {
        return new ChargingOrderPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The member number is reread from preferences only on a successful result for request
        // 1001; the order is not sent again.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            memberNo = SPUtil.getString("memberNo", "");
        }
    }
}
