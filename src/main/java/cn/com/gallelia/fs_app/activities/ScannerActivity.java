/*
 * Scans a QR code with the camera, takes the car number from its carNo parameter, opens
 * ConfirmRentCarActivity with an empty park number and closes itself. A code without that
 * parameter shows a dialog whose confirm also closes the screen. One button opens manual plate
 * entry, another toggles the torch. torchOn tracks the torch state between taps and is reset in
 * onPause.
 */
package cn.com.gallelia.fs_app.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.fs_app.R;
import cn.com.gallelia.ml.common.app.Activity;
import cn.com.gallelia.ml.common.utils.DensityUtil;
import cn.com.gallelia.ml.common.utils.DialogUtil;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerView;

public class ScannerActivity extends Activity implements OnScannerCompletionListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;

    @BindView(R.id.ll_splash)
    LinearLayout llSplash;

    @BindView(R.id.scanner_view)
    ScannerView mScannerView;

    @BindView(R.id.tv_splash_status)
    TextView tvSplashStatus;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanner;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initScanner();
    }

    private void initScanner() {
        // Colours are ARGB ints; the hint text size is 10dp converted to pixels for this screen's
        // density.
        mScannerView.setDrawTextColor(0xffffffff);
        mScannerView.setDrawText("对准车上的二维码，即可自动扫码", false, DensityUtil.dip2px(this.getApplicationContext(), 10F));
        mScannerView.setLaserColor(0xffeb7f44);
        mScannerView.setLaserFrameBoundColor(0xffeb7f44);
        mScannerView.setOnScannerCompletionListener(this);
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        this.finish();
    }


    @Override
    protected void onResume() {
        // The scanner view follows the activity lifecycle: resumed here, paused in onPause.
        mScannerView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mScannerView.onPause();
        // The flag and label are reset so the next tap asks to turn the light on again.
        torchOn = false;
        tvSplashStatus.setText("打开手电筒");
        super.onPause();
    }

    @Override
    public void OnScannerCompletion(Result result, ParsedResult parsedResult, Bitmap bitmap) {
        String displayStr = parsedResult.getDisplayResult();
        Log.i("解析结果", "OnScannerCompletion ==>" + displayStr);

        // Takes the value after "carNo=" up to the next "&". "x?carNo=12&y=3" gives "12".
        if (!TextUtils.isEmpty(displayStr) && displayStr.contains("carNo=")) {
            // 6 is the length of "carNo="; split keeps the whole remainder when there is no "&".
            String carNo = displayStr.substring(displayStr.indexOf("carNo=") + 6, displayStr.length()).split("&")[0];
            Intent intent = new Intent(this, ConfirmRentCarActivity.class);
            intent.putExtra("carNo", carNo);
            intent.putExtra("parkNo", "");
            startActivity(intent);
            finish();
        } else {
            DialogUtil.showHintDialog2(this, "无此车辆", new DialogUtil.OnDialogClickListener() {
                @Override
                public void onConfirm(View dialog) {
                    ScannerActivity.this.finish();
                }
            });
        }
    }

    @OnClick(R.id.ll_edit)
    void goNo() {
        // This screen is not finished, so backing out of manual entry returns to the scanner.
        startActivity(new Intent(this, ScannerPlatNoActivity.class));
    }

    private boolean torchOn;

    @OnClick(R.id.ll_splash)
    void toggleTorch() {
        //闪光灯
        mScannerView.toggleLight(!torchOn);
        // The label names the next action: after turning the light on it offers to turn it off.
        tvSplashStatus.setText(torchOn ? "打开手电筒" : "关闭手电筒");
        torchOn = !torchOn;
    }
}
