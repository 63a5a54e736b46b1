/*
 * Runs uploads on IntentService's single worker thread, so queued uploads go one after another.
 * startUpload packs an UploadRequest into an intent. onHandleIntent precomputes every multipart
 * section to know the exact body length, then streams fields, file parts and the closing boundary
 * over a fixed-length POST. Each broadcast carries the upload id and a status: progress
 * percentages while sending, then one completed broadcast with code and body, or one error
 * broadcast with the caught exception.
 */
package cn.com.gallelia.ml.common.utils.imageupload;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;

/**
 * 后台依次执行图片上传（multipart/form-data POST），把进度、失败与完成广播给 AbstractUploadServiceReceiver
 */
public class UploadService extends IntentService {
    /**
     * These action and extra keys are shared with AbstractUploadServiceReceiver, so changing one
     * side alone breaks delivery.
     */
    static final String ACTION_STATUS = "cn.com.gallelia.ml.common.utils.imageupload.STATUS";
    static final String EXTRA_UPLOAD_ID = "uploadId";
    static final String EXTRA_STATUS = "status";
    static final String EXTRA_PROGRESS = "progress";
    static final String EXTRA_ERROR = "error";
    static final String EXTRA_RESPONSE_CODE = "responseCode";
    static final String EXTRA_RESPONSE_BODY = "responseBody";
    static final int STATUS_IN_PROGRESS = 1;
    static final int STATUS_ERROR = 2;
    static final int STATUS_COMPLETED = 3;

    /**
     * Keys used only between startUpload and onHandleIntent.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_PARAM_NAMES = "paramNames";
    private static final String EXTRA_PARAM_VALUES = "paramValues";
    private static final String EXTRA_FILE_PATHS = "filePaths";
    private static final String EXTRA_FILE_PARAM_NAMES = "fileParamNames";
    private static final String EXTRA_FILE_NAMES = "fileNames";
    private static final String EXTRA_CONTENT_TYPES = "contentTypes";

    public UploadService() {
        super("UploadService");
    }

    /**
     * 启动上传；地址无效时抛出 IllegalArgumentException
     */
    public static void startUpload(UploadRequest request) {
        // Validation runs on the caller's thread, so a bad url throws to the caller instead of
        // producing an error broadcast.
        if (request == null || request.getUrl() == null || !request.getUrl().startsWith("http")) {
            throw new IllegalArgumentException("upload url");
        }
        Context context = request.getContext();
        Intent intent = new Intent(context, UploadService.class);
        intent.putExtra(EXTRA_UPLOAD_ID, request.getUploadId());
        intent.putExtra(EXTRA_URL, request.getUrl());
        intent.putStringArrayListExtra(EXTRA_PARAM_NAMES, request.paramNames);
        intent.putStringArrayListExtra(EXTRA_PARAM_VALUES, request.paramValues);
        intent.putStringArrayListExtra(EXTRA_FILE_PATHS, request.filePaths);
        intent.putStringArrayListExtra(EXTRA_FILE_PARAM_NAMES, request.fileParamNames);
        intent.putStringArrayListExtra(EXTRA_FILE_NAMES, request.fileNames);
        intent.putStringArrayListExtra(EXTRA_CONTENT_TYPES, request.contentTypes);
        // startService queues the intent, and onHandleIntent handles it later on the worker
        // thread.
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String uploadId = intent.getStringExtra(EXTRA_UPLOAD_ID);
        HttpURLConnection connection = null;
        try {
            // The boundary is four dashes plus 32 hex digits.
            String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
            byte[] head = formFields(intent, boundary);
            ArrayList<String> filePaths = intent.getStringArrayListExtra(EXTRA_FILE_PATHS);
            ArrayList<String> fileParamNames = intent.getStringArrayListExtra(EXTRA_FILE_PARAM_NAMES);
            ArrayList<String> fileNames = intent.getStringArrayListExtra(EXTRA_FILE_NAMES);
            ArrayList<String> contentTypes = intent.getStringArrayListExtra(EXTRA_CONTENT_TYPES);
            // File part headers are built before connecting so their byte lengths can go into
            // total.
            byte[][] fileHeads = new byte[filePaths.size()][];
            long total = head.length;
            for (int i = 0; i < filePaths.size(); i++) {
                fileHeads[i] = ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileParamNames.get(i)
                        + "\"; filename=\"" + fileNames.get(i) + "\"\r\nContent-Type: " + contentTypes.get(i)
                        + "\r\n\r\n").getBytes("UTF-8");
                // Each part adds its header, the file's current size on disk and the CRLF written
                // after the file bytes. Example: a 100-byte header and a 5000-byte file add 5102.
                total += fileHeads[i].length + new File(filePaths.get(i)).length() + 2;
            }
            byte[] tail = ("--" + boundary + "--\r\n").getBytes("UTF-8");
            total += tail.length;

            connection = (HttpURLConnection) new URL(intent.getStringExtra(EXTRA_URL)).openConnection();
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(35000);
            connection.setReadTimeout(35000);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            // Fixed-length mode sends Content-Length up front and streams without buffering the
            // body. The bytes written must equal total exactly.
            connection.setFixedLengthStreamingMode(total);

            OutputStream out = connection.getOutputStream();
            long sent = 0;
            // Starting at -1 makes the first computed percentage broadcast, even when it is 0.
            int lastProgress = -1;
            out.write(head);
            sent += head.length;
            byte[] buffer = new byte[8192];
            for (int i = 0; i < filePaths.size(); i++) {
                out.write(fileHeads[i]);
                sent += fileHeads[i].length;
                InputStream in = new FileInputStream(filePaths.get(i));
                try {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        sent += read;
                        // Header bytes count too, so progress starts above 0. It is broadcast once
                        // per distinct percentage. Example: total 10000 and sent 2550 give 25.
                        int progress = (int) (sent * 100 / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            broadcastProgress(uploadId, progress);
                        }
                    }
                } finally {
                    in.close();
                }
                out.write("\r\n".getBytes("UTF-8"));
            }
            out.write(tail);
            out.flush();
            out.close();
            // The final 100 is sent after flushing without checking lastProgress, so it may repeat
            // the last loop value.
            broadcastProgress(uploadId, 100);

            // getResponseCode waits for the reply, bounded by the 35-second read timeout.
            int code = connection.getResponseCode();
            // For codes of 400 and above the body comes from the error stream, which may be null.
            // readAll turns null into "".
            InputStream response = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            Intent done = status(uploadId, STATUS_COMPLETED);
            done.putExtra(EXTRA_RESPONSE_CODE, code);
            done.putExtra(EXTRA_RESPONSE_BODY, readAll(response));
            LocalBroadcastManager.getInstance(this).sendBroadcast(done);
        } catch (Exception e) {
            Intent error = status(uploadId, STATUS_ERROR);
            error.putExtra(EXTRA_ERROR, e);
            LocalBroadcastManager.getInstance(this).sendBroadcast(error);
        } finally {
            if (connection != null) {
                // Runs on both success and failure.
                connection.disconnect();
            }
        }
    }

    /**
     * Encodes each text field as its own part: a boundary line, a disposition header, a blank
     * line, then the value and CRLF. Names and values are paired by index, so values needs at
     * least as many entries as names.
     */
    private static byte[] formFields(Intent intent, String boundary) throws IOException {
        ArrayList<String> names = intent.getStringArrayListExtra(EXTRA_PARAM_NAMES);
        ArrayList<String> values = intent.getStringArrayListExtra(EXTRA_PARAM_VALUES);
        StringBuilder fields = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            fields.append("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(names.get(i)).append("\"\r\n\r\n")
                    .append(values.get(i)).append("\r\n");
        }
        return fields.toString().getBytes("UTF-8");
    }

    /**
     * Called from the loop only when the percentage changes, plus once after the body is sent.
     */
    private void broadcastProgress(String uploadId, int progress) {
        Intent intent = status(uploadId, STATUS_IN_PROGRESS);
        intent.putExtra(EXTRA_PROGRESS, progress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Builds the base intent that every broadcast from this service starts from.
     */
    private static Intent status(String uploadId, int status) {
        Intent intent = new Intent(ACTION_STATUS);
        intent.putExtra(EXTRA_UPLOAD_ID, uploadId);
        intent.putExtra(EXTRA_STATUS, status);
        return intent;
    }

    /**
     * Reads the stream to the end, closes it and decodes the bytes as UTF-8.
     */
    private static String readAll(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        try {
            while ((read = in.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
        return body.toString("UTF-8");
    }
}
