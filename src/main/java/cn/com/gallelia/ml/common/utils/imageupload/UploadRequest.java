/*
 * Collects a target url, text form fields and files for one upload in parallel lists, which
 * UploadService.startUpload puts into an intent. Index i of paramNames and paramValues forms one
 * field, and index i of the four file lists forms one file part, so each add method appends to all
 * of its lists together.
 */
package cn.com.gallelia.ml.common.utils.imageupload;

import android.content.Context;

import java.util.ArrayList;

/**
 * 一次图片上传：目标地址、表单参数与要上传的文件；交给 UploadService.startUpload 执行
 */
public class UploadRequest {
    private final Context context;
    private final String uploadId;
    private final String url;
    /**
     * These are package-private so UploadService reads them directly. Insertion order becomes the
     * order of parts in the request body.
     */
    final ArrayList<String> paramNames = new ArrayList<>();
    final ArrayList<String> paramValues = new ArrayList<>();
    final ArrayList<String> filePaths = new ArrayList<>();
    final ArrayList<String> fileParamNames = new ArrayList<>();
    final ArrayList<String> fileNames = new ArrayList<>();
    final ArrayList<String> contentTypes = new ArrayList<>();

    /**
     * @param uploadId 回调时用来区分是哪一次上传
     */
    public UploadRequest(Context context, String uploadId, String url) {
        this.context = context;
        this.uploadId = uploadId;
        this.url = url;
    }

    /** 普通表单字段 */
    public void addParameter(String paramName, String paramValue) {
        paramNames.add(paramName);
        paramValues.add(paramValue);
    }

    /** 以 multipart 文件字段 paramName 上传 path 处的文件 */
    public void addFileToUpload(String path, String paramName, String fileName, String contentType) {
        filePaths.add(path);
        fileParamNames.add(paramName);
        fileNames.add(fileName);
        contentTypes.add(contentType);
    }

    Context getContext() {
        return context;
    }

    String getUploadId() {
        return uploadId;
    }

    String getUrl() {
        return url;
    }
}
