/*
 * Turns UploadService status broadcasts into three callbacks keyed by upload id. Subclasses
 * implement onProgress, onError and onCompleted. Call register before the upload starts so the
 * first broadcast finds a listener, and call unregister after the final one.
 */
package cn.com.gallelia.ml.common.utils.imageupload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * 接收 UploadService 的上传进度、失败与完成通知；上传前 register，结束后 unregister
 */
public abstract class AbstractUploadServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Skips null intents and any action other than the upload status.
        if (intent == null || !UploadService.ACTION_STATUS.equals(intent.getAction())) {
            return;
        }
        String uploadId = intent.getStringExtra(UploadService.EXTRA_UPLOAD_ID);
        // A missing status extra reads as 0, which matches no case, so that broadcast is dropped.
        switch (intent.getIntExtra(UploadService.EXTRA_STATUS, 0)) {
            case UploadService.STATUS_IN_PROGRESS:
                onProgress(uploadId, intent.getIntExtra(UploadService.EXTRA_PROGRESS, 0));
                break;
            case UploadService.STATUS_ERROR:
                // The extra is the exception the service caught. The cast assumes an Exception,
                // and a missing extra gives null.
                onError(uploadId, (Exception) intent.getSerializableExtra(UploadService.EXTRA_ERROR));
                break;
            case UploadService.STATUS_COMPLETED:
                onCompleted(uploadId, intent.getIntExtra(UploadService.EXTRA_RESPONSE_CODE, 0),
                        intent.getStringExtra(UploadService.EXTRA_RESPONSE_BODY));
                break;
        }
    }

    /** 重复注册只保留一份，每条通知只收到一次 */
    public void register(Context context) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        // LocalBroadcastManager ignores unregistering a receiver it does not hold, so this also
        // works on the first call.
        manager.unregisterReceiver(this);
        manager.registerReceiver(this, new IntentFilter(UploadService.ACTION_STATUS));
    }

    public void unregister(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }

    /** @param progress 0-100 */
    public abstract void onProgress(String uploadId, int progress);

    public abstract void onError(String uploadId, Exception exception);

    /** @param serverResponseMessage 服务器返回的正文 */
    public abstract void onCompleted(String uploadId, int serverResponseCode, String serverResponseMessage);
}
