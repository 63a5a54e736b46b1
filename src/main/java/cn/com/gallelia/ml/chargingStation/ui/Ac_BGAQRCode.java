/*
 * Scans QR codes with a ZXing camera view and routes each result by its first two characters. "PL"
 * opens the stop screen, "DS" opens the terminal details and "CD" shows a charging prompt dialog;
 * any other result shows a toast and resumes scanning a second later. The member number read at
 * creation decides whether PL and DS go to their screens or to login, and the dialog checks it
 * again on confirm. Camera use follows the lifecycle: onStart starts the camera and scan frame,
 * onStop stops the camera, and onDestroy stops spotting and releases the view.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.com.gallelia.account.LoginActivity;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.view.MessageDialog;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_ImmediatelyStop;

/**
 * 扫码界面：根据二维码前缀跳转到对应界面，并可开关手电筒
 */
public class Ac_BGAQRCode extends Activity {
    private QRCodeView qrCodeView;
    private TextView statusText;
    /**
     * Starts false with the light off and is flipped after each toggle, so it holds the state the
     * light is now in.
     */
    private boolean flashlightOn;

    private Activity activity;
    /**
     * Shared by every navigation method and by the dialog callback; each one assigns a fresh
     * Intent before starting it.
     */
    Intent intent;
    /**
     * Kept in a field so the dialog's own callback can dismiss it.
     */
    MessageDialog promptDialog;
    String memberNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Read once, so a login done while this screen is alive is not seen by the PL and DS routes;
        // the charging prompt reads the stored value again on confirm. An empty value routes
        // every prefix to the login screen.
        memberNo = SPUtil.getString("memberNo", "");
        setContentView(R.layout.ac_bgaqr_code);
        qrCodeView = (ZXingView) findViewById(R.id.zxingview);

        statusText = (TextView) findViewById(R.id.tv_splash_status);
        qrCodeView.changeToScanQRCodeStyle();


        // The valid prefixes never call startSpot() again; the screen either finishes or shows the
        // prompt dialog.
        qrCodeView.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                Log.d("二维码扫描结果", "result:" + result);
                vibrate();
                // Needs at least three characters, so a bare "PL" or "CD" is treated as invalid.
                // The prefix is cut from the untrimmed text, so " PL9" gives " P" and falls to the
                // default case. The value passed on is trimmed.
                if(!TextUtils.isEmpty(result) && result.length()>2){
                    String prefix = result.substring(0,2);
                    Log.e("prefix==",prefix);
                    switch (prefix){
                        case "PL":
                            openImmediatelyStop(result.trim());
                            break;
                        case "CD":
                            showChargingPrompt(result.trim());
                            break;
                        case "DS":
                            openTerminalDetails(result.trim());
                            break;
                        default:
                            Toast.makeText(Ac_BGAQRCode.this.activity,"无效的二维码,请扫码正确的二维码！",Toast.LENGTH_SHORT).show();
                            // After an invalid code, startSpot() is called again only after 1000 ms, the
                            // same as in the else branch below.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    qrCodeView.startSpot();
                                }
                            },1000);
                            break;
                    }
                }else{
                    Toast.makeText(Ac_BGAQRCode.this.activity,"无效的二维码,请扫码正确的二维码！",Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            qrCodeView.startSpot();
                        }
                    },1000);
                }
            }

            @Override
            public void onScanQRCodeOpenCameraError() {
                // Only shows a toast; scanning is not retried and the screen stays open.
                Toast.makeText(Ac_BGAQRCode.this.activity,"打开相机错误！",Toast.LENGTH_SHORT).show();
            }
        });
        // 开始扫描
        qrCodeView.startSpot();
        findViewById(R.id.ll_splash).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 切换打开/关闭闪光灯
                        if (flashlightOn) {
                            qrCodeView.closeFlashlight();
                        } else {
                            qrCodeView.openFlashlight();
                        }
                        // The label shows what the next tap will do. For example, with
                        // flashlightOn false, openFlashlight() runs, the label becomes "关闭手电筒", and then the
                        // flag turns true.
                        statusText.setText(flashlightOn ? "打开手电筒" : "关闭手电筒");
                        // 取反状态
                        flashlightOn = !flashlightOn;
                    }
                }
        );

        findViewById(R.id.iv_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including when returning from another screen. onStop calls stopCamera() in
        // between.
        qrCodeView.startCamera();
        qrCodeView.showScanRect();
    }

    @Override
    protected void onStop() {
        // Releases the camera whenever the screen is hidden, including when it launches another
        // screen.
        qrCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops recognition before the view frees its resources.
        qrCodeView.stopSpot();
        qrCodeView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        //设置固定的振动时间
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Fixed 200 ms pulse. It runs before the result is checked, so invalid codes also vibrate.
        vibrator.vibrate(200);
    }

    //打开即停界面
    private void openImmediatelyStop(String parkingNo){
        // Both branches end this scanner with finish(), so going back from the next screen does
        // not return here.
        if(TextUtils.isEmpty(memberNo)){
            intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
        }else{
            //打开即停
            intent = new Intent(activity, Ac_ImmediatelyStop.class);
            // The whole trimmed code, prefix included, is passed as "parkLockNo".
            intent.putExtra("parkLockNo", parkingNo);
            startActivity(intent);
        }
        finish();
    }

    //打开终端详情界面
    private void openTerminalDetails(String displayResult){
        if(TextUtils.isEmpty(memberNo)){
            intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
        }else{
            //打开终端详情
            intent = new Intent(activity, Ac_TerminalDetails.class);
            // The key here is "parkingLockNo", and it carries the full trimmed code.
            intent.putExtra("parkingLockNo", displayResult);
            startActivity(intent);
        }
        finish();
    }

    //醒目的充电提示
    private void showChargingPrompt(final String displayResult) {
        // Cancel dismisses the dialog and finishes with no navigation. Confirm reads the stored
        // member number again, so a login made after this screen opened is seen here.
        promptDialog = new MessageDialog(this, R.style.custom_prompt_dialog, "请点击星驰快充触摸屏上的  [开始充电]  按钮！", new MessageDialog.ActionListener() {
            @Override
            public void onResult(Dialog dialog, boolean isConfirm) {
                if (isConfirm) {
                    if (TextUtils.isEmpty(SPUtil.getString("memberNo", ""))) {
                        intent = new Intent(activity, LoginActivity.class);
                        startActivity(intent);
                        // Returns before dismiss and finish, so the dialog and the scanner stay in
                        // place behind the login screen.
                        return;
                    } else {
                        //扫码充电
                        intent = new Intent(activity, Ac_ScanQrCodeSuccess.class);
                        // The full trimmed code, "CD" prefix included.
                        intent.putExtra("displayResult", displayResult);
                        startActivity(intent);
                    }
                }
                promptDialog.dismiss();
                finish();
            }
        });
        promptDialog.show();
    }
}
