/*
 * Runs a screen where a member enters a car brand and model and supplies front and copy
 * driving-licence photos, then sends them through the presenter's cancelCars call. When a
 * CarInfoModel arrives in the "details" extra, the screen instead shows that car read-only with a
 * delete action. Each photo comes from a camera capture (request 1) or a result with request code
 * 2. onActivityResult compresses and uploads it through UploadService. The shared uploadReceiver
 * then writes the server-returned path into drivingLicensePath or drivingLicenseCopyPath according
 * to imageType. Presenter replies arrive in showAddCarsSuccess, showResult and showBannerList,
 * which show toasts, finish the screen, reset the form or fill the banner.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.BannerViewHolder;
import cn.com.gallelia.account.LoginActivity;
import cn.com.gallelia.dayrent.Ac_WebView;
import cn.com.gallelia.dayrent.Ac_WebViewText;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.view.ConfirmDialog;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.AddCarsSuccessModel;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.CarInfoModel;
import cn.com.gallelia.ml.common.bean.CarVoBean;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.DialogUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.LogUtil;
import cn.com.gallelia.ml.common.utils.PhotoUtil;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.common.utils.imageupload.AbstractUploadServiceReceiver;
import cn.com.gallelia.ml.common.utils.imageupload.UploadRequest;
import cn.com.gallelia.ml.common.utils.imageupload.UploadService;
import cn.com.gallelia.ml.factory.presenter.AddCarsContract;
import cn.com.gallelia.ml.factory.presenter.CarManagePresenter;
import cn.com.gallelia.ml.parkingLot.support.KeyboardHelper;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Ac_AddCars extends PresenterActivity implements AddCarsContract.View2 {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    /**
     * Replaced by the presenter's list in showBannerList; the banner click listener indexes into
     * this field, so page positions must match this list.
     */
    List<BannerModel> bannerList = new ArrayList<>();
    Intent intent;
    @BindView(R.id.img_drivingLicense)
    ImageView img_drivingLicense;
    @BindView(R.id.img_drivingLicenseCopy)
    ImageView img_drivingLicenseCopy;
    @BindView(R.id.btn_commit)
    TextView btn_commit;
    @BindView(R.id.edt_vehicleModel)
    EditText edt_vehicleModel;
    @BindView(R.id.edt_vehicleBrand)
    EditText edt_vehicleBrand;
    ConfirmDialog confirmDialog;
    /**
     * Hold server-returned paths, not local file paths: they are set on upload completion or
     * copied from carInfo. A commit is refused while either is empty or null.
     */
    private String drivingLicensePath = "", drivingLicenseCopyPath = "";
    /**
     * 3 selects the front-page slot and 4 the copy-page slot. It is set on tap and read later by
     * both onActivityResult and the upload completion callback.
     */
    int imageType;
    private String vehicleModelText = "";
    private String vehicleBrandText = "";
    private String photoPath;//照片地址
    /**
     * UUID of the latest upload started by uploadImage; onError and onCompleted ignore events
     * carrying any other ID.
     */
    private String pendingUploadId;
    private AlertDialog progressDialog;
    private ProgressBar progressBar;
    private TextView progressText;
    /**
     * The camera writes its capture to this file; startCamera recreates it with a fresh name
     * before each capture.
     */
    private File tempPhotoFile = new File(PhotoUtil.getPhotoFileName());
    String memberNo;
    /**
     * Null for a new car, taken from carInfo in detail mode, and cleared again after a successful
     * delete.
     */
    String loveCarNo = null;

    @BindView(R.id.tv_model)
    TextView tv_model;
    /**
     * Read from the "index" extra with default 1; only the value 2 changes the tv_model label.
     */
    int type;
    @BindView(R.id.tv_seed)
    TextView tv_seed;
    CarInfoModel carInfo;
    /**
     * Created lazily on the first touch of the brand field and reused afterwards.
     */
    private KeyboardHelper keyboard;
    @BindView(R.id.rel_keyboard)
    RelativeLayout rel_keyboard;

    @BindView(R.id.cbx_charging)
    CheckBox cbxCharging;
    @BindView(R.id.cbx_stop_car)
    CheckBox cbxStopCar;

    //图片上传后台处理接受类
    private AbstractUploadServiceReceiver uploadReceiver = new AbstractUploadServiceReceiver() {
        // Null checks cover progress events that arrive before showProgressDialog has built these
        // views; progress is not filtered by upload ID.
        @Override
        public void onProgress(String uploadId, int progress) {
            LogUtil.e("progress: " + progress);
            if (progressBar != null) {
                progressBar.setProgress(progress);
            }
            if (progressText != null) {
                progressText.setText("上传照片中...(" + progress + "%)");
            }
        }

        @Override
        public void onError(String uploadId, Exception exception) {
            // On a matching error the dialog is closed and the receiver unregistered, so further
            // broadcasts are ignored until uploadImage registers it again.
            if (!uploadId.equals(pendingUploadId)) {
                return;
            }
            CommUtil.showToast(getApplicationContext(), "上传图片失败！");
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (uploadReceiver != null) {
                uploadReceiver.unregister(Ac_AddCars.this);
            }
        }

        @Override
        public void onCompleted(String uploadId, int serverResponseCode, String serverResponseMessage) {
            if (!uploadId.equals(pendingUploadId)) {
                return;
            }
            // The dialog and registration are released before parsing, so a malformed response
            // still leaves the screen usable.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (uploadReceiver != null) {
                uploadReceiver.unregister(Ac_AddCars.this);
            }
            try {
                // Parsed through the raw RspModel class, so getData is taken as the stored file
                // path. The slot is picked from imageType as it stands when completion arrives,
                // which is the image tapped last. A failed response or bad JSON only shows a toast
                // and leaves the path unchanged.
                RspModel<String> rspModel = new Gson().fromJson(serverResponseMessage, RspModel.class);
                if (rspModel.success()) {
                    switch (imageType) {
                        case 3:
                            drivingLicensePath = rspModel.getData();
                            break;
                        case 4:
                            drivingLicenseCopyPath = rspModel.getData();
                            break;
                        default:
                            break;
                    }
                    Log.e("rspModel==", rspModel.getData());
                } else {
                    CommUtil.showToast(getApplicationContext(), "驾驶证上传失败");
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                CommUtil.showToast(getApplicationContext(), "驾驶证上传失败");
            }
        }
    };


    /**
     * Handles every bound clickable view. The two checkboxes act as a pair: tapping one forces it
     * on and the other off, so re-tapping a checked box keeps it checked.
     */
    @OnClick({R.id.cbx_charging, R.id.cbx_stop_car, R.id.img_drivingLicense, R.id.img_drivingLicenseCopy, R.id.tv_seed, R.id.rel_keyboard, R.id.iv_back, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cbx_charging://充电桩
                cbxCharging.setChecked(true);
                cbxStopCar.setChecked(false);
                break;
            case R.id.cbx_stop_car://停车
                cbxCharging.setChecked(false);
                cbxStopCar.setChecked(true);
                break;
            case R.id.img_drivingLicense:
                imageType = 3;
                showPhotoSourceDialog(imageType);
                break;
            case R.id.img_drivingLicenseCopy:
                imageType = 4;
                showPhotoSourceDialog(imageType);
                break;
            case R.id.btn_commit:
                // Checks run in order: login, brand, model, front path, copy path. The first
                // failure shows a toast or starts login, and nothing is sent. For example, a
                // filled form whose copy photo upload failed stops at the last check.
                if (!checkLogin()) {
                    return;
                }
                vehicleBrandText = edt_vehicleBrand.getText().toString().trim();
                if (TextUtils.isEmpty(vehicleBrandText)) {
                    CommUtil.showToast(getApplicationContext(), "请填写汽车品牌！");
                    return;
                }
                vehicleModelText = edt_vehicleModel.getText().toString().trim();
                if (TextUtils.isEmpty(vehicleModelText)) {
                    CommUtil.showToast(getApplicationContext(), "请填写汽车型号！");
                    return;
                }
                if (TextUtils.isEmpty(drivingLicensePath)) {
                    CommUtil.showToast(getApplicationContext(), "请上传驾驶证正页照片！");
                    return;
                }
                if (TextUtils.isEmpty(drivingLicenseCopyPath)) {
                    CommUtil.showToast(getApplicationContext(), "请上传驾驶证副页照片！");
                    return;
                }
                // The loading indicator is ended in showAddCarsSuccess. loveCarNo is null for a
                // new car, and the paths are the server paths from the uploads.
                LoadingTool.StartLoading(context, true);
                ((AddCarsContract.Presenter) presenter).cancelCars(memberNo, loveCarNo, vehicleBrandText, vehicleModelText, drivingLicensePath, drivingLicenseCopyPath);
                break;
            case R.id.rel_keyboard:
                // Tapping the overlay hides the custom keyboard, but only once it has been created
                // by a touch on the brand field.
                if (keyboard != null) {
                    keyboard.hideKeyboard();
                    rel_keyboard.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            // tv_seed is only made visible in detail mode, where it acts as the delete button.
            case R.id.tv_seed://删除
                showDeleteDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_cars;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initWidget() {
        super.initWidget();
        // memberNo cached here is read again in checkLogin before any commit.
        type = getIntent().getIntExtra("index", 1);
        if (type == 2) {
            tv_model.setText("示例泊车");
        }
        memberNo = SPUtil.getString("memberNo", "");
        tv_title.setText("添加爱车");
        carInfo = (CarInfoModel) getIntent().getSerializableExtra("details");
        // The first touch creates a KeyboardHelper bound to the brand field and turns off the
        // system soft input. Every touch shows it with its overlay. Returning false lets the
        // EditText still handle the touch, so focus and cursor placement keep working.
        edt_vehicleBrand.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (keyboard == null) {
                    keyboard = new KeyboardHelper(Ac_AddCars.this, edt_vehicleBrand);
                    keyboard.disableSoftInput();
                    keyboard.showKeyboard();
                } else {
                    keyboard.showKeyboard();
                }
                rel_keyboard.setVisibility(View.VISIBLE);
                return false;
            }
        });

    }

    @Override
    protected void initData() {
        // The presenter request goes out for both add and detail mode, before the detail check.
        super.initData();
        ((AddCarsContract.Presenter) presenter).submitCars();
        //如果不为空，为详情状态
        if (carInfo != null) {
            loveCarNo = carInfo.getLoveCarNo();
            btn_commit.setVisibility(View.GONE);
            edt_vehicleBrand.setEnabled(false);
            edt_vehicleModel.setEnabled(false);
            img_drivingLicense.setEnabled(false);
            img_drivingLicenseCopy.setEnabled(false);
            edt_vehicleBrand.setText(carInfo.getVehicleBrand());
            edt_vehicleModel.setText(carInfo.getVehicleModel());
            Glide.with(this).load(carInfo.getDrivingLicense()).placeholder(R.mipmap.icon_def).into(img_drivingLicense);
            Glide.with(this).load(carInfo.getDrivingLicenseCopy()).placeholder(R.mipmap.icon_def).into(img_drivingLicenseCopy);
            tv_seed.setText("删除");
            tv_seed.setVisibility(View.VISIBLE);
            drivingLicensePath = carInfo.getDrivingLicense();
            drivingLicenseCopyPath = carInfo.getDrivingLicenseCopy();
        }
    }

    @Override
    public void showBannerList(RspModel<List<BannerModel>> model) {

        // A null model leaves the banner unchanged. Otherwise the list, the click listener and the
        // pages are replaced, and auto-scroll starts.
        if (model != null) {
            bannerList = model.getData();
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {

                @Override
                public void onPageClick(View view, int position) {
                    onBannerItemClick(bannerList.get(position));
                }
            });
            mMZBanner.setPages(bannerList, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            // 开始自动翻页
            mMZBanner.start();
        }
    }

    /**
     * linkType "0" opens linkUrl in Ac_WebView. "1" hands the text to Ac_WebViewText through its
     * static field before starting it. Any other value does nothing.
     */
    public void onBannerItemClick(BannerModel model) {
        switch (model.getLinkType()) {
            case "0":
                intent = new Intent(this, Ac_WebView.class);
                intent.putExtra("url", model.getLinkUrl());
                startActivity(intent);
                break;
            case "1":
                intent = new Intent(context, Ac_WebViewText.class);
                Ac_WebViewText.text = model.getText();
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void showAddCarsSuccess(RspModel<AddCarsSuccessModel> model) {
        LoadingTool.EndLoading();
        // Code 1 counts as success and closes the screen. Any other code shows the server message
        // and keeps the form for another try.
        if (model.getCode() == 1) {
            CommUtil.showToast(getApplicationContext(), "恭喜你添加成功！");
            finish();
        } else {
            CommUtil.showToast(getApplicationContext(), model.getMsg());
        }
    }

    @Override
    public void showResult(RspModel<Object> model) {
        LoadingTool.EndLoading();
        if (model.getCode() == 1) {
            btn_commit.setVisibility(View.VISIBLE);
            tv_seed.setVisibility(View.GONE);
            edt_vehicleBrand.setEnabled(true);
            edt_vehicleBrand.setText("");
            edt_vehicleModel.setEnabled(true);
            edt_vehicleModel.setText("");
            Glide.with(context).load(R.mipmap.icon_front).placeholder(R.mipmap.icon_def).into(img_drivingLicense);
            Glide.with(context).load(R.mipmap.icon_front).placeholder(R.mipmap.icon_def).into(img_drivingLicenseCopy);
            img_drivingLicense.setEnabled(true);
            img_drivingLicenseCopy.setEnabled(true);
            drivingLicensePath = null;
            drivingLicenseCopyPath = null;
            loveCarNo = null;
        } else {
            CommUtil.showToast(context, model.getMsg());
        }
    }

    /**
     * Other methods cast presenter to AddCarsContract.Presenter, so this must return that type.
     */
    protected AddCarsContract.Presenter createPresenter() {
        return new CarManagePresenter(this);
    }

    public void showPhotoSourceDialog(int type) {
        // Confirming in the DialogUtil chooser starts the camera; type is passed to the chooser
        // and imageType already holds the same value.
        DialogUtil.showIdIdentify(type, this, new DialogUtil.OnSelectCarListener() {
            @Override
            public void onConfirm(View view, Object result) {
                startCamera(view, (CarVoBean) result);
            }

            public void startCamera(View view, CarVoBean result) {
                // A new file name each time keeps a later capture from overwriting the previous
                // one.
                tempPhotoFile = null;
                tempPhotoFile = new File(PhotoUtil.getPhotoFileName());
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 为了适配Android N以上版本，需要把这里稍微改改
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri contentUri = FileProvider.getUriForFile(Application.getInstance(), getPackageName() + ".fileprovider", tempPhotoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempPhotoFile));
                }
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Resets the window dim to fully opaque once any result returns.
        DialogUtil.backgroundAlpha(1f, this);
        // Cleared first so a path from an earlier result is never uploaded twice.
        photoPath = null;
        switch (requestCode) {
            case 1://调用系统相机返回
                // A cancelled capture fails this check, so photoPath stays null and nothing is
                // uploaded.
                if (resultCode == RESULT_OK && tempPhotoFile != null
                        && tempPhotoFile.exists()) {
                    photoPath = null;
                    photoPath = tempPhotoFile.getAbsolutePath();
                    LogUtil.e("tempFilePath2: " + photoPath);
                }
                break;
            case 2://调用gallery返回
                photoPath = null;
                // The content URI is resolved to a file path through PhotoUtil. resultCode is not
                // checked here; a null data intent leaves the path null.
                if (data != null) {
                    photoPath = PhotoUtil.getPhotoPathFromContentUri(this, data.getData());
                }
                break;
            case 3:
                // Returns before super.onActivityResult when no data came back.
                if (data == null) {
                    return;
                }

                break;
            case 24:
                // Result 2 from the activity behind request 24 is passed on to this screen's
                // caller, and the screen closes.
                if (resultCode == 2) {
                    setResult(2);
                    finish();
                }
                break;
        }
        // The preview is loaded from the local file at once. The matching server path is only
        // stored when the upload completes, so committing before then is refused.
        if (!TextUtils.isEmpty(photoPath)) {
            File img2 = new File(photoPath);
            if (img2.exists()) {
                pendingUploadId = uploadImage(img2, this);
                switch (imageType) {
                    case 3:
                        Glide.with(this).load(photoPath).placeholder(R.mipmap.icon_def).into(img_drivingLicense);
                        break;
                    case 4:
                        Glide.with(this).load(photoPath).placeholder(R.mipmap.icon_def).into(img_drivingLicenseCopy);
                        break;
                    default:
                        break;
                }
            } else {
                LogUtil.e("未选中需要上传的文件");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Shows a dialog with progress bar which represents progress of uploading files.
     *
     * @param context - Context of the Activity.
     */
    public void showProgressDialog(Context context) {
        // The dialog cannot be cancelled by back or an outside touch. It closes only in the
        // receiver's onError or onCompleted.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TransparentDialog);
        progressDialog = builder.create();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        Window window = progressDialog.getWindow();
        window.setContentView(R.layout.layout_dialog_progress);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(progressDialog.getWindow().getAttributes());

        //此处必须放在setContentView(R.layout.layout_dialog_progress);之后，否则无效
        progressText = (TextView) progressDialog.findViewById(R.id.tvContent);
        progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressBar);
        // A maximum of 100 matches the percentage values passed to onProgress.
        progressBar.setMax(100);
        progressBar.setProgress(0);
    }


    /**
     * 上传图片
     *
     * @param img2
     */
    private String uploadImage(File img2, Context context) {
        // Returns an empty ID when the file is missing, so no callback will match it.
        String uploadId = "";
        if (!img2.exists()) {
            return uploadId;
        }
        final String tempFilePath = img2.getAbsolutePath();//压缩当前文件
        try {
            // Compression works on the file in place; an IOException is only printed, and the
            // uncompressed file is uploaded.
            PhotoUtil.compressPic(tempFilePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        uploadId = UUID.randomUUID().toString();
        try {
            // Registered before the upload starts, so early progress or completion broadcasts
            // reach the receiver.
            uploadReceiver.register(this);
            //基本参数设置
            final UploadRequest request = new UploadRequest(context, uploadId, Network.baseUrl() + "fs-mapi/upload/uploadFileNew.do");
            request.addParameter("resPath", "park_photo");
            request.addParameter("storePath", "park_photo");
            request.addParameter("suffix", img2.getName());
            request.addParameter("qqfile", "park_photo");
            request.addFileToUpload(img2.getAbsolutePath(), "qqfile", img2.getName(), "application/octet-stream");
            //开始上传图片
            UploadService.startUpload(request);
            showProgressDialog(this);
        } catch (Exception ex) {
            if (uploadReceiver != null) {
                uploadReceiver.unregister(this);
            }
        }
        return uploadId;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Banner auto-scroll stops while paused; onResume starts it again.
        mMZBanner.pause();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no upload callback reaches a destroyed activity.
        uploadReceiver.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMZBanner.start();
    }

    /**
     * 检测是否需要登录
     */
    public boolean checkLogin() {
        // Read again on each call, so a login finished in LoginActivity counts on the next tap.
        memberNo = SPUtil.getString("memberNo", "");
        if (TextUtils.isEmpty(memberNo)) {
            intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 1001);
            return false;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the custom keyboard if it is showing; otherwise it closes the screen.
        // false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboard != null) {
                if (keyboard.isKeyboardVisible()) {
                    keyboard.hideKeyboard();
                    rel_keyboard.setVisibility(View.GONE);
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
        return false;
    }

    private void showDeleteDialog() {
        confirmDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog,
                "确认删除当前爱车信息？",
                "删除爱车", "取消", "确定", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                // Confirming starts loading and asks the presenter to delete; the reply arrives in
                // showResult. The dialog closes on either button.
                if (confirm) {
                    LoadingTool.StartLoading(context, true);
                    ((AddCarsContract.Presenter) presenter).deleteCars(memberNo, "2");
                }
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }
}
