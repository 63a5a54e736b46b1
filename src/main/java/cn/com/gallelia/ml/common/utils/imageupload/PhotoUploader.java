/*
 * Uploads one member photo as a multipart POST through UploadService and reacts to the result
 * broadcasts. upload registers this receiver, records a fresh random id, queues the request and
 * shows loading. The result handlers ignore other ids, unregister, and then either pass the
 * returned address to onUploaded or end loading and show failText.
 */
package cn.com.gallelia.ml.common.utils.imageupload;

import android.app.Activity;

import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;

import com.google.gson.Gson;

import java.io.File;
import java.util.UUID;

/**
 * 会员照片上传（upload/uploadFileNew.do）：上传成功后把服务器返回的图片地址交给 onUploaded，失败时提示 failText
 */
public abstract class PhotoUploader extends AbstractUploadServiceReceiver {
    private final Activity activity;
    private final String failText;
    /**
     * Id of the latest upload. Each upload call replaces it, so results from earlier uploads are
     * ignored.
     */
    private String currentUploadId;

    public PhotoUploader(Activity activity, String failText) {
        this.activity = activity;
        this.failText = failText;
    }

    protected abstract void onUploaded(String url);

    public void upload(File file, String loadingText) {
        try {
            // Registering before startUpload means no status broadcast is sent before a listener
            // exists.
            register(activity);
            currentUploadId = UUID.randomUUID().toString();
            UploadRequest request = new UploadRequest(activity, currentUploadId,
                    Network.baseUrl() + "fs-mapi/upload/uploadFileNew.do");
            request.addParameter("resPath", "member_icon");
            request.addParameter("storePath", "member_icon");
            request.addParameter("suffix", file.getName());
            request.addParameter("qqfile", "member_icon");
            request.addFileToUpload(file.getAbsolutePath(), "qqfile", file.getName(), "application/octet-stream");
            UploadService.startUpload(request);
            LoadingTool.StartLoading(activity, false, loadingText);
        } catch (Exception e) {
            // startUpload throws when the built url does not start with "http". No broadcast will
            // come then, so the receiver is removed here.
            unregister(activity);
            CommUtil.showToast(activity, failText);
        }
    }

    @Override
    public void onProgress(String uploadId, int progress) {
    }

    @Override
    public void onError(String uploadId, Exception exception) {
        if (currentUploadId == null || !currentUploadId.equals(uploadId)) {
            return;
        }
        unregister(activity);
        LoadingTool.EndLoading();
        CommUtil.showToast(activity, failText);
    }

    @Override
    public void onCompleted(String uploadId, int serverResponseCode, String serverResponseMessage) {
        if (currentUploadId == null || !currentUploadId.equals(uploadId)) {
            return;
        }
        // Unregistering before parsing means later broadcasts are no longer received.
        unregister(activity);
        RspModel rspModel = null;
        try {
            // A null or empty body makes fromJson return null, which leads to the failure branch.
            rspModel = new Gson().fromJson(serverResponseMessage, RspModel.class);
        } catch (RuntimeException e) {
            // 无法解析时按上传失败处理
        }
        if (rspModel != null && rspModel.success()) {
            // Loading is not ended on this path, unlike the failure branch.
            onUploaded((String) rspModel.getData());
        } else {
            LoadingTool.EndLoading();
            CommUtil.showToast(activity, failText);
        }
    }
}
