/*
 * Lets the user type a plate number and sends it to the plate query presenter. On success it opens
 * ConfirmRentCarActivity with the car number from the response and an empty park number. On
 * failure a dialog shows the server message and clears the input. A torch button drives the flash
 * directly through the legacy Camera API, and onPause switches it off.
 */
package cn.com.gallelia.fs_app.activities;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.fs_factory.rental.PlateQueryContract;
import cn.com.gallelia.fs_factory.rental.PlateQueryPresenterImpl;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.DialogUtil;

import java.io.IOException;

public class ScannerPlatNoActivity extends PresenterActivity implements PlateQueryContract.PlateQueryView{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_splash)
    ImageView ivSplash;//闪光灯
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;//确认
    @BindView(R.id.et_platno)
    EditText etPlatno;//车牌号

    private String TAG = ScannerPlatNoActivity.class.getSimpleName();

    /**
     * Open only while the torch is on and null otherwise; controlLight alone opens and releases
     * it.
     */
    private Camera camera = null;
    private Camera.Parameters cameraParams = null;


    @Override
    protected PresenterContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        // The layout comes from the fs_app R class, while the bound view ids use the imported
        // cn.com.gallelia.ml R class.
        return cn.com.gallelia.fs_app.R.layout.activity_scannerplat;
    }


    @OnClick(R.id.iv_back)
    void onBack(){
        finish();
    }

    private boolean torchOn;
    @OnClick(R.id.iv_splash)
    void toggleTorch(){
        //闪光灯
        controlLight(!torchOn);
        // The flag flips after controlLight runs, so it always records the state just requested.
        torchOn = !torchOn;
    }

    @OnClick(R.id.tv_confirm)
    void confirm(){
        // Trimmed so input of only spaces counts as empty and shows the toast instead of querying.
        String carno = etPlatno.getText().toString().trim();
        if(TextUtils.isEmpty(carno)){
            CommUtil.showToast(getApplicationContext(),"请输入车牌号");
            return;
        }

        ((PlateQueryContract.PlateQueryPresenter) presenter).queryPlate(carno);
    }

    private void controlLight(boolean on) {
        if (on) {
            Log.i(TAG, "controlLight ==>打开");
            // Opened once and reused if the torch is switched on again while already holding the
            // camera.
            if (camera == null) {
                camera = Camera.open();
            }
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            // startPreview needs a target surface, so an off-screen SurfaceTexture is attached
            // first. An IOException is only printed, and the preview still starts.
            try {
                SurfaceTexture mSurfaceTexture = new SurfaceTexture(10);
                camera.setPreviewTexture(mSurfaceTexture);
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
            camera.startPreview();
        } else {
            Log.i(TAG, "controlLight ==>关闭");
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                // Set to null after release so the next on call opens the camera again.
                camera = null;
            }
        }
    }

    /**
     * Releases the camera when the screen goes away, so the torch does not stay on.
     */
    @Override
    protected void onPause() {
        super.onPause();
        controlLight(false);
        torchOn = false;
    }

    @Override
    public void showPlateQuery(RspModel rspModel) {
        if(rspModel.success()){
            // The response data is read as the car number string; unlike the scanner, this screen
            // stays open under the confirm screen.
            String carNo = (String) rspModel.getData();
            Intent intent = new Intent(this, ConfirmRentCarActivity.class);
            intent.putExtra("carNo", carNo);
            intent.putExtra("parkNo", "");
            startActivity(intent);
        }else{
            DialogUtil.showHintDialog2(this, rspModel.getMsg(), new DialogUtil.OnDialogClickListener() {
                @Override
                public void onConfirm(View dialog) {
                    // Clearing the field lets the user type a new plate at once.
                    etPlatno.setText("");
                }
            });
        }
    }

    protected PlateQueryContract.PlateQueryPresenter newPresenter() {
        // Overridable factory used by createPresenter, so a subclass can supply another plate
        // query presenter.
        return new PlateQueryPresenterImpl(this);
    }
}
