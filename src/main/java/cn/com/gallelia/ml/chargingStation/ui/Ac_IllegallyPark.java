/*
 * Lets a member send an illegal-parking report with a remark and up to maxPhotoCount photos.
 * Photos come from the camera or the gallery; onActivityResult adds each one to photoPaths, and
 * the grid adapter displays that list. On send, each photo file that still exists is handed to
 * UploadService, and progress and results come back to uploadReceiver. Each successful upload adds
 * its returned URL to uploadedUrls, and after the last one submitReport passes the comma-joined
 * URLs and the remark to the presenter. The presenter replies through showFeedbackResult, which
 * shows the message and closes the page.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.adapter.PhotoGridAdapter;
import cn.com.gallelia.ml.chargingStation.listener.ItemTextListener;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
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
import cn.com.gallelia.ml.factory.presenter.FeedbackContract;
import cn.com.gallelia.ml.factory.presenter.FeedbackPresenterImpl;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 违停上报
 */
public class Ac_IllegallyPark extends PresenterActivity implements FeedbackContract.FeedbackView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.tv_seed)
    TextView tv_seed;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_model)
    TextView tv_model;
    private PhotoGridAdapter photoAdapter;
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Target file for the camera; it gets a fresh name each time the camera is chosen and is read
     * back in onActivityResult for request code 1.
     */
    private File photoFile = new File(PhotoUtil.getPhotoFileName());
    private String photoPath = photoFile.getAbsolutePath();
    String memberNo;
    /**
     * Public, static and not final, so all instances share one limit and outside code can change
     * it.
     */
    public static int maxPhotoCount = 3;    //最大图片数量
    private AlertDialog progressDialog;
    private ProgressBar progressBar;
    private TextView progressText;
    /**
     * Last parsed upload response; each completed upload overwrites it.
     */
    private RspModel uploadResponse;
    /**
     * URLs returned by successful uploads, in completion order, later joined for the report.
     */
    private ArrayList<String> uploadedUrls = new ArrayList<>();
    /**
     * uploadIndex starts at 1 and grows by one per successful upload, while uploadTotal is the
     * number of photos sent plus one, so the two meet when all are done. With 2 photos,
     * uploadTotal is 3 and uploadIndex goes 1, 2, 3, ending on the second success.
     */
    int uploadIndex = 1;
    int uploadTotal;
    /**
     * Read from the "index" extra, default 1; the value 2 only changes the sample label text.
     */
    int parkType;

    /**
     * The adapter calls this with the tapped photo's index; it removes that path and hands the
     * list back so the grid redraws.
     */
    ItemTextListener photoDeleteListener = new ItemTextListener() {
        @Override
        public void onItemTextClick(View v, int index, String text) {
            photoPaths.remove(index);
            photoAdapter.setPhotos(photoPaths);
        }
    };

    @Override
    protected PresenterContract.BasePresenter createPresenter() {
        return createParkPresenter();
    }

    @OnClick({R.id.iv_back, R.id.tv_seed})
    public void OnBackClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_seed:
                // The counters and the URL list are reset so a second tap on send starts a fresh
                // batch.
                uploadIndex = 1;
                uploadedUrls.clear();
                uploadTotal = photoPaths.size() + 1;
                for (int i = 0; i < photoPaths.size(); i++) {
                    File f = new File(photoPaths.get(i));
                    // A path whose file no longer exists is skipped and taken off the total, so
                    // the finish check still matches the uploads actually started.
                    if (f.exists()) {
                        uploadPhoto(f, context);
                    } else {
                        uploadTotal--;
                        LogUtil.e("未选中需要上传的文件");
                    }
                }
                // When no upload was started (no photos chosen or none found), the total is back
                // to 1 and the report goes out at once with no URLs; otherwise submitReport runs
                // from onCompleted after the last upload.
                if (uploadTotal == 1) {
                    submitReport();
                }
                break;
        }
    }

    /** Sends the report with the remark and the URLs uploaded so far. */
    private void submitReport() {
        // Shows the loading indicator; showFeedbackResult ends it.
        LoadingTool.StartLoading(context, true);
        String remark = tv_remark.getText().toString().trim();
        ((FeedbackContract.FeedbackPresenter) presenter).submitFeedback(memberNo, joinPaths(uploadedUrls), remark);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_illegally_park;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        memberNo = SPUtil.getString("memberNo", "");
        parkType = getIntent().getIntExtra("index", 1);
        if (parkType == 2) {
            tv_model.setText("示例泊车");
        }
        tvTitle.setText("违停上报");
        tv_seed.setVisibility(View.VISIBLE);
        tv_seed.setText("发送  ");
        tv_seed.setTextColor(ContextCompat.getColor(this, R.color.text_3c));
    }

    @Override
    protected void initData() {
        super.initData();
        initGridView();
    }

    private void initGridView() {
        // The adapter gets the same photoPaths list that later additions and removals change, plus
        // the delete listener.
        photoAdapter = new PhotoGridAdapter(context, photoPaths, photoDeleteListener);
        gridView.setAdapter(photoAdapter);
        //图片网格控件的点击事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the last grid cell opens the chooser, and only while the photo
                // count differs from maxPhotoCount, so a full set cannot grow from here.
                if (position == parent.getChildCount() - 1 && photoPaths.size() != maxPhotoCount)
                    showPhotoChooser();//弹出选择是拍照片还是选择系统照片的选择器
            }
        });
    }

    public void showPhotoChooser() {
        DialogUtil.showSeletPhotoDialog(context, new DialogUtil.OnDialogSlectPhotoClickListener() {
            @Override
            public void onPhoto(View v) {
                //拍照
                photoFile = new File(PhotoUtil.getPhotoFileName());
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(Application.getInstance(), context.getPackageName() + ".fileprovider", photoFile));
                } else
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                startActivityForResult(intent, 1);
            }

            @Override
            public void onSystem(View v) {
                // Request code 2 picks an image from the gallery; the result is read from the
                // returned data URI, not from photoFile.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(Application.getInstance(), context.getPackageName() + ".fileprovider", photoFile));
                } else
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra("return-data", true);
                intent.putExtra("scaleUpIfNeeded", true);
                startActivityForResult(intent, 2);
            }

            @Override
            public void onClose(View v) {}
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reset before each result so that only a path produced by this result can be added below.
        photoPath = null;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Camera result: the photo was written to the photoFile chosen in onPhoto.
                    photoPath = photoFile.getAbsolutePath();
                    break;
                case 2:
                    // Gallery result: the content URI is resolved to a file path, and the path
                    // returned by PhotoUtil.compressNewPic is used; with no data the path stays
                    // null.
                    if (data != null)
                        photoPath = PhotoUtil.compressNewPic(PhotoUtil.getPhotoPathFromContentUri(context, data.getData()));
                    break;
            }
        }
        //未取得图片时不加入列表
        if (photoPath != null) {
            photoPaths.add(photoPath);
            photoAdapter.setPhotos(photoPaths);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives UploadService callbacks for uploads started by uploadPhoto; it is registered before
     * each upload and unregistered by dismissProgress.
     */
    private AbstractUploadServiceReceiver uploadReceiver =
            new AbstractUploadServiceReceiver() {

                @Override
                public void onProgress(String uploadId, int progress) {
                    // Progress is a percentage, matching the bar's maximum of 100; the text shows
                    // the current upload number, for example "正在上传第2张...(40%)".
                    if (progressBar != null) progressBar.setProgress(progress);
                    if (progressText != null) progressText.setText("正在上传第" + uploadIndex + "张..." + "(" + progress + "%)");
                }

                @Override
                public void onError(String uploadId, Exception exception) {
                    // A failed upload closes the dialog and unregisters the receiver, and the
                    // report is not sent.
                    LogUtil.e("上传图片失败" + exception.toString());
                    CommUtil.showToast(context, "上传图片失败！");
                    dismissProgress();
                }

                @Override
                public void onCompleted(String uploadId, int serverResponseCode, String serverResponseBody) {
                    //多图上传
                    try {
                        Gson gson = new Gson();
                        // The body is parsed as a RspModel; a malformed body throws
                        // JsonSyntaxException, which is handled below like a failed upload.
                        uploadResponse = gson.fromJson(serverResponseBody, RspModel.class);
                        if (uploadResponse != null && uploadResponse.success()) {
                            // On success the data field is taken as the uploaded file's URL.
                            String uploadResult = (String) uploadResponse.getData();
                            uploadedUrls.add(uploadResult);
                            //验证上传是否结束
                            uploadIndex++;
                            // When the counter reaches the total, every started upload has
                            // succeeded, so progress closes and the report is sent.
                            if (uploadIndex == uploadTotal) {
                                dismissProgress();
                                Log.e("图片集合", gson.toJson(uploadedUrls));

                                submitReport();
                            }
                        } else {
                            CommUtil.showToast(context, "上传失败，请重试！");
                            dismissProgress();
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        CommUtil.showToast(context, "上传失败，请重试！");
                        dismissProgress();
                    }
                }
            };

    /**
     * Returns the new upload id, or an empty string when the file is missing and nothing is
     * started.
     */
    private String uploadPhoto(File file, Context context) {
        String uploadId = "";
        if (file.exists()) {
            uploadId = UUID.randomUUID().toString();
            try {
                // Each upload registers the receiver before starting; if building or starting the
                // request throws, the receiver is unregistered again and no dialog appears.
                uploadReceiver.register(context);
                // Posts to the fs-mapi upload endpoint under Network.baseUrl(), with the file in
                // the multipart field "qqfile" and its file name as "suffix".
                UploadRequest userRequest = new UploadRequest(context, uploadId, Network.baseUrl() + "fs-mapi/upload/uploadFileNew.do");
                userRequest.addParameter("resPath", "member_icon");
                userRequest.addParameter("storePath", "member_icon");
                userRequest.addParameter("suffix", file.getName());
                userRequest.addParameter("qqfile", "member_icon");
                userRequest.addFileToUpload(file.getAbsolutePath(), "qqfile", file.getName(), "application/octet-stream");

                UploadService.startUpload(userRequest);
                showProgressDialog(context);
            } catch (Exception e) {
                if (uploadReceiver != null) uploadReceiver.unregister(context);
            }
        }
        return uploadId;
    }

    public void showProgressDialog(Context context) {
        // The dialog is built once and reused across uploads; touching outside it or pressing back
        // cancels it.
        if (progressDialog == null) {
            progressDialog = new AlertDialog.Builder(context, R.style.TransparentDialog).create();
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
        android.view.Window win = progressDialog.getWindow();
        // The custom layout is set on the window after show(); the progress views are then looked
        // up from it and reset to 0 of 100.
        win.setContentView(R.layout.layout_dialog_progress);
        win.setGravity(Gravity.CENTER);
        //重新应用窗口属性
        win.setAttributes(progressDialog.getWindow().getAttributes());
        progressText = (TextView) progressDialog.findViewById(R.id.tvContent);
        progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressBar);
        progressBar.setMax(100);
        progressBar.setProgress(0);
    }

    /**
     * Joins the paths with commas and drops the trailing one: ["a","b"] gives "a,b," and then
     * "a,b"; an empty list gives "".
     */
    public String joinPaths(List<String> paths) {
        StringBuffer strs = new StringBuffer();
        for (int i = 0; i < paths.size(); i++) {
            strs.append(paths.get(i));
            strs.append(",");
        }
        String str = strs.toString().trim();
        return str.length() > 1 ? str.substring(0, str.length() - 1) : "";
    }

    public void dismissProgress() {
        // Closes the dialog and detaches the upload receiver; called on error, on a failed
        // response and after the last upload.
        if (progressDialog != null) progressDialog.dismiss();
        if (uploadReceiver != null) uploadReceiver.unregister(context);
    }

    @Override
    public void showFeedbackResult(RspModel<Object> objectRspModel) {
        // Ends the loading started in submitReport and closes the page whatever the result; a null
        // response only skips the message.
        LoadingTool.EndLoading();
        if (objectRspModel != null) CommUtil.showToast(context, objectRspModel.getMsg());
        finish();
    }

    //创建presenter
    protected FeedbackContract.FeedbackPresenter createParkPresenter() {
        // Passes this activity as the view so the presenter can call showFeedbackResult.
        return new FeedbackPresenterImpl(this);
    }
}
