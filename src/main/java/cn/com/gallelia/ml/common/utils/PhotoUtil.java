package cn.com.gallelia.ml.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoUtil {
    /** 压缩后图片的最长边 */
    private static final int MAX_SIDE = 1280;

    /**
     * 新照片的完整路径，位于下载目录
     */
    public static String getPhotoFileName() {
        return new File(DownLoadUtil.getDownloadDir(), "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * 相册返回的 Uri 转成文件路径，取不到时返回 null
     */
    public static String getPhotoPathFromContentUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * 压缩图片，覆盖原文件
     */
    public static void compressPic(String path) throws IOException {
        compress(path, path);
    }

    /**
     * 压缩图片到新文件，返回新文件路径；失败返回 null
     */
    public static String compressNewPic(String path) {
        if (path == null) {
            return null;
        }
        String target = getPhotoFileName();
        try {
            compress(path, target);
            return target;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void compress(String src, String dst) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(src, options);
        if (bitmap == null) {
            throw new IOException("图片无法解码：" + src);
        }
        FileOutputStream out = new FileOutputStream(dst);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
    }
}
