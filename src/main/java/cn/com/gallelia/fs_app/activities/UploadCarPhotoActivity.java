/*
 * Lets the user photograph a car from up to four sides at pickup or return, upload each shot, and
 * submit the resulting URLs with a remark and a damage flag. Each image tap records which slot is
 * pending and launches the camera into the shared photoFile. onActivityResult then compresses that
 * file and hands it to uploadPhoto, which starts a background upload. The upload's receiver stores
 * the returned URL in the pending slot and shows it. commit requires the first three URLs, and a
 * remark when damage is ticked, before passing everything to the presenter. Both onUploadSuccess
 * and the skip dialog post a MessageEvent chosen by uploadStatus and close the screen.
 */
package cn.com.gallelia.fs_app.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.com.gallelia.fs_app.R;
import cn.com.gallelia.fs_factory.rental.UploadPhotoContract;
import cn.com.gallelia.fs_factory.rental.UploadPhotoPresenter;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.event.MessageEvent;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.DialogUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.LogUtil;
import cn.com.gallelia.ml.common.utils.PhotoUtil;
import cn.com.gallelia.ml.common.utils.imageupload.AbstractUploadServiceReceiver;
import cn.com.gallelia.ml.common.utils.imageupload.UploadRequest;
import cn.com.gallelia.ml.common.utils.imageupload.UploadService;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class UploadCarPhotoActivity extends PresenterActivity implements UploadPhotoContract.View { 

    /**
     * Bound to the TEXT_CHANGED callback, so s is the text after the edit, and it runs on every
     * keystroke together with showRemarkCount.
     */
    @OnTextChanged(value = R.id.et_remark, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onRemarkTextChanged(CharSequence s, int start, int before, int count) {
        remarkText = s;
    }

    /**
     * Shows the current length against maxRemarkLength; for example, 37 typed characters give
     * "37/200". Runs in the same watcher call as onRemarkTextChanged, right after it.
     */
    @OnTextChanged(value = R.id.et_remark, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void showRemarkCount(Editable editable) {
        tvCount.setText(editable.length() + "/" + maxRemarkLength);
    }

    /**
     * Holds the last body parsed in the receiver's onCompleted; it is read only inside that
     * callback.
     */
    private RspModel response;

    /**
     * Called back by the presenter once uploadCarPhotos succeeds. It posts event 19 for pickup or
     * 20 for return, the same codes jump posts, and then closes. An uploadStatus other than 1 or 2
     * posts nothing but still closes.
     */
    @Override
    public void onUploadSuccess(RspModel model) {
        Toast.makeText(this,"上传成功",Toast.LENGTH_SHORT).show();
        if (uploadStatus == 1) {//取车照片
            EventBus.getDefault().post(new MessageEvent(19));
        } else if (uploadStatus == 2) {//还车照片
            EventBus.getDefault().post(new MessageEvent(20));
        }
        finish();
    }

    @Override
    protected PresenterContract.Presenter createPresenter() {
        return createUploadPresenter();
    }

    /**
     * commit casts presenter to UploadPhotoContract.Presenter, so an override must return that
     * type or commit throws ClassCastException.
     */
    protected UploadPhotoContract.Presenter createUploadPresenter() {
        return new UploadPhotoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uploadcarphoto;
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_0)
    ImageView iv0;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_MemberCensor)
    TextView tvMemberCensor;

    @BindView(R.id.iv_hasinjure)
    ImageView ivHasinjure;

    private CharSequence remarkText;
    /**
     * The one capture target for all four slots, named once per activity instance by PhotoUtil.
     * Each capture writes into this same file, which is why the select methods refuse to start
     * while uploading is true.
     */
    private File photoFile = new File(PhotoUtil.getPhotoFileName());

    private boolean ready = false;
    /**
     * Reset to null at the start of every onActivityResult and filled only when a capture or pick
     * yields a file, so an earlier path is not uploaded a second time.
     */
    private String photoPath = photoFile.getAbsolutePath();

    /**
     * The slot that the running capture and upload belong to. The select methods set it, and
     * onCompleted reads it to route the returned URL. It starts at slotLeft's value.
     */
    private int pendingSlot = 0;

    /**
     * Slot indexes for iv0 to iv3. They are compared by value against pendingSlot, so each must
     * stay distinct.
     */
    private int slotLeft = 0;
    private int slotRight = 1;
    private int slotBack = 2;
    private int slotBack2 = 3;

    /**
     * Used only as the denominator of the remark counter.
     */
    private int maxRemarkLength = 200;

    private int uploadStatus;//取还车上传照片(1=取车 2=还车)

    /**
     * Comes straight from the intent. It is null when the extra is absent and is passed on to the
     * presenter unchanged.
     */
    private String orderNo;
    private String leftPhotoUrl;
    private String rightPhotoUrl;
    private String backPhotoUrl;
    private String backPhotoUrl2;
    private String pickupRemark;//取车描述
    private String returnRemark;//还车描述

    /**
     * True from the moment startUpload returns until onCompleted, onError or onDestroy clears it.
     * While it is set, taps on the photo slots do nothing.
     */
    private boolean uploading = false;
    /**
     * Toggled by checkInjure. commit turns it into the "0"/"1" status strings.
     */
    private boolean hasInjure = false;
    private String pickupInjureStatus = "0";//取车外伤状态 (0=正常 1=外伤)
    private String returnInjureStatus = "0";//还车外伤状态 (0=正常 1=外伤)

    private ProgressBar progressBar;
    private TextView uploadHintView;
    private AlertDialog dialog;

    @Override
    protected void initArgs() {
        super.initArgs();
        // Defaults to 1 (pickup) when the extra is missing. Any value other than 1 or 2 leaves the
        // title unset and posts no event on success or skip.
        uploadStatus = getIntent().getIntExtra("upload_status", 1);
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        if(uploadStatus == 1){//取车照
            tvTitle.setText("取车拍照");
        }else if(uploadStatus == 2){//还车照
            tvTitle.setText("还车拍照");
        }

        // Relabels the header action as a skip button, which leads to jump.
        tvMemberCensor.setText("跳过");
        tvMemberCensor.setVisibility(View.VISIBLE);

        // Placeholder drawables that stay until a successful upload loads the server image over
        // them through Glide.
        iv0.setImageResource(R.drawable.car_left);
        iv1.setImageResource(R.drawable.car_right);
        iv2.setImageResource(R.drawable.car_back);
        iv3.setImageResource(R.drawable.car_back2);
    }


    @OnClick(R.id.tv_MemberCensor)
    void jump(){
        // Confirming skips the photos entirely: it posts the same event code a successful upload
        // would post and closes the screen. Closing the dialog instead keeps the user here.
        DialogUtil.showHintDialog(this, "温馨提醒：尊敬的用户，您还未拍摄车况图片，" +
                "如取还车时未拍摄车况图片，而我公司发现您在使用过程中出现有新损伤，您将无条件承担相应赔偿责任。谢谢！", new DialogUtil.OnDialogDoubleClickListener() {
            @Override
            public void onConfirm(View view) {
                if(uploadStatus == 1){//取车照片
                    EventBus.getDefault().post(new MessageEvent(19));
                }else if(uploadStatus == 2){//还车照片
                    EventBus.getDefault().post(new MessageEvent(20));
                }
                UploadCarPhotoActivity.this.finish();

            }
            @Override
            public void onClose(View view) {

            }
        });



    }

    @OnClick(R.id.tv_commit)
    void commit() {
        // Checks left, right and back in that order and stops at the first missing URL. The fourth
        // slot, backPhotoUrl2, is optional and may be null when sent.
        if(TextUtils.isEmpty(leftPhotoUrl)){
            Toast.makeText(this, "请上传车辆左前方照片", Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(rightPhotoUrl)){
            Toast.makeText(this, "请上传车辆右前方照片", Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(backPhotoUrl)){
            Toast.makeText(this, "请上传车辆正后方照片", Toast.LENGTH_SHORT).show();
        }else{
            //判断是取车还是还车 备注赋值
            if(uploadStatus == 1){
                // Only the remark for the current phase is filled; the other phase's remark stays
                // null.
                pickupRemark = etRemark.getText().toString().trim();
            }else if(uploadStatus == 2){
                returnRemark = etRemark.getText().toString().trim();
            }

            //判断是否有外伤
            if(hasInjure){
                // With damage ticked, a remark is required for the current phase. The status is
                // set to "1" before that check, so a refused commit leaves it at "1".
                if(uploadStatus == 1){
                    pickupInjureStatus = "1";
                    if(TextUtils.isEmpty(pickupRemark)){
                        Toast.makeText(this, "请输入车辆外伤详情", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else if(uploadStatus == 2){
                    returnInjureStatus = "1";
                    if(TextUtils.isEmpty(returnRemark)){
                        Toast.makeText(this, "请输入车辆外伤详情", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }else{
                // With damage unticked, both statuses go back to "0", which clears a "1" left by
                // an earlier refused attempt.
                pickupInjureStatus = "0";
                returnInjureStatus = "0";
            }
            ((UploadPhotoContract.Presenter) presenter).uploadCarPhotos(orderNo,String.valueOf(uploadStatus),leftPhotoUrl,rightPhotoUrl,backPhotoUrl,backPhotoUrl2,pickupRemark,returnRemark,
                    pickupInjureStatus,returnInjureStatus);
        }
    }

    @OnClick(R.id.iv_hasinjure)
    void checkInjure(){
        // The hint dialog appears only when ticking, not when unticking. The flag flips right
        // after the dialog is requested, so the icon changes without waiting for the user.
        if(!hasInjure){
            //如果勾选外伤状态，需要提醒用户输入外伤详情
            DialogUtil.showHintDialog2(this, "请在备注中输入车辆外伤详情", new DialogUtil.OnDialogClickListener() {
                @Override
                public void onConfirm(View view) {

                }
            });
        }
        hasInjure = !hasInjure;
        ivHasinjure.setImageResource(hasInjure?R.drawable.icon_greenconfirm:R.drawable.icon_defaultconfirm);
    }

    @OnClick(R.id.iv_0)
    void select0() {
        if (!uploading) {
            pendingSlot = slotLeft;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= 24) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(Application.getInstance(),
                        getPackageName() + ".fileprovider", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            }
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Same flow as select0, targeting the right-front slot.
     */
    @OnClick(R.id.iv_1)
    void select1() {
        if (!uploading) {
            pendingSlot = slotRight;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= 24) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(Application.getInstance(),
                        getPackageName() + ".fileprovider", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            }
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Same flow as select0, targeting the rear slot.
     */
    @OnClick(R.id.iv_2)
    void select2() {
        if (!uploading) {
            pendingSlot = slotBack;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= 24) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(Application.getInstance(),
                        getPackageName() + ".fileprovider", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            }
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Same flow as select0, targeting the optional second rear slot.
     */
    @OnClick(R.id.iv_3)
    void select3() {
        if (!uploading) {
            pendingSlot = slotBack2;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= 24) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(Application.getInstance(),
                        getPackageName() + ".fileprovider", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            }
            startActivityForResult(intent, 1);
        }
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }


    /**
     * Returns a fresh UUID as the upload id when the file exists. If the file does not exist, it
     * returns an empty id and starts nothing. The receiver is registered before the request starts
     * so that no callback is missed. If building or starting the request throws, the receiver is
     * unregistered and uploading stays false.
     */
    private String uploadPhoto(final File file, final Context context) {
        final String uploadId;
        if (!file.exists()) {
            uploadId = "";
        } else {
            uploadId = UUID.randomUUID().toString();
            try {
                uploadReceiver.register(this);

                // Sends four form fields plus the file under the part name qqfile. The endpoint
                // path is appended to Network.baseUrl().
                UploadRequest request = new UploadRequest(context, uploadId, Network.baseUrl() + "fs-mapi/upload/uploadFileNew.do");
                request.addParameter("resPath", "car_photo");
                request.addParameter("storePath", "car_photo");
                request.addParameter("suffix", file.getName());
                request.addParameter("qqfile", "car_photo");
                request.addFileToUpload(file.getAbsolutePath(), "qqfile", file.getName(), "application/octet-stream");
                UploadService.startUpload(request);
                // Set only after startUpload returns without throwing. From here the photo slots
                // stay locked until a receiver callback clears this flag.
                uploading = true;
            } catch (Exception exc) {
                if (uploadReceiver != null){
                    uploadReceiver.unregister(this);
                }
            }
        }
        return uploadId;
    }

    /**
     * One receiver serves every upload. Its callbacks ignore uploadId and act on pendingSlot,
     * which works because the uploading guard allows only one upload at a time.
     */
    private AbstractUploadServiceReceiver uploadReceiver =
            new AbstractUploadServiceReceiver() {
                @Override
                public void onProgress(final String uploadId, final int progress) {
                    // uploading was set when the upload started, so captures are refused until
                    // completion or error.
                    if (progressBar != null){
                        progressBar.setProgress(progress);
                    }
                    if (uploadHintView != null){
                        uploadHintView.setText("上传图片中...("+progress+"%)");
                    }
                }

                @Override
                public void onError(final String uploadId, final Exception exception) {
                    // Clears the lock and unregisters the receiver so the next capture can
                    // register it again. The slot keeps whatever URL it had before.
                    uploading = false;
                    LogUtil.e("上传图片失败" + exception.toString());
                    LoadingTool.EndLoading();
                    CommUtil.showToast(UploadCarPhotoActivity.this, "上传图片失败！");
                    if (dialog != null){
                        dialog.dismiss();
                    }

                    if (uploadReceiver != null){
                        uploadReceiver.unregister(UploadCarPhotoActivity.this);
                    }
                }

                @Override
                public void onCompleted(final String uploadId, final int serverResponseCode,
                                        final String resMsg) {
                    // Unregisters before parsing, so even an unparsable body leaves the receiver
                    // free to be registered by the next upload. serverResponseCode is not checked;
                    // success is read from the body alone.
                    uploading = false;
                    LoadingTool.EndLoading();
                    if (dialog != null){
                        dialog.dismiss();
                    }

                    if (uploadReceiver != null){
                        uploadReceiver.unregister(UploadCarPhotoActivity.this);
                    }
                    try {
                        Gson gson = new Gson();
                        // A malformed body ends in the catch below and shows the retry toast. A
                        // body that parses with success false shows the retry toast.
                        response = gson.fromJson(resMsg, RspModel.class);
                        if (response != null && response.success()) {
                            // The payload is cast to String, stored for commit, and shown in the
                            // matching image. For example, pendingSlot 2 fills backPhotoUrl and
                            // iv2.
                            String data = (String) response.getData();
                            if (pendingSlot == slotLeft) {
                                leftPhotoUrl = data;
                                Glide.with(UploadCarPhotoActivity.this).load(data).into(iv0);
                            } else if (pendingSlot == slotRight) {
                                rightPhotoUrl = data;
                                Glide.with(UploadCarPhotoActivity.this).load(data).into(iv1);
                            } else if (pendingSlot == slotBack) {
                                backPhotoUrl = data;
                                Glide.with(UploadCarPhotoActivity.this).load(data).into(iv2);
                            } else if (pendingSlot == slotBack2) {
                                backPhotoUrl2 = data;
                                Glide.with(UploadCarPhotoActivity.this).load(data).into(iv3);
                            }
                        } else {
                            CommUtil.showToast(UploadCarPhotoActivity.this, "上传失败，请重试");
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        CommUtil.showToast(UploadCarPhotoActivity.this, "上传失败，请重试");
                    }
                }
            };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Clearing photoPath first means a cancelled capture, which returns a non-OK result,
        // uploads nothing.
        photoPath = null;
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    photoPath = photoFile.getAbsolutePath();
                    // Compresses photoFile in place. If compression throws, the trace is printed
                    // and the uncompressed file is still uploaded below.
                    try {
                        PhotoUtil.compressPic(photoPath);
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            case 2:
                if (data != null) {
                    // For a picked image, the content URI is resolved to a path, and the
                    // compressed copy returned by PhotoUtil is what gets uploaded.
                    String temp = PhotoUtil.getPhotoPathFromContentUri(this, data.getData());
                    photoPath = PhotoUtil.compressNewPic(temp);
                }
                break;
            case 3:
                // The only branch that returns early; doing so skips both the upload and the base
                // handler.
                if (data == null) return;
                break;
        }
        if(!TextUtils.isEmpty(photoPath)){
            File file = new File(photoPath);
            if (file.exists()) {
                uploadPhoto(file, this);
            } else {
                LogUtil.e("未选中需要上传的文件");
            }
        }
        // The base handler runs after any upload has started, for every request code except code 3
        // with null data.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unregisters only while an upload is still pending, because onCompleted and onError have
        // already unregistered otherwise.
        if (uploading && uploadReceiver != null) {
            uploading = false;
            uploadReceiver.unregister(this);
        }
        super.onDestroy();
    }
}
