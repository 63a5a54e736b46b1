/*
 * Takes or picks a photo, then shrinks it. choosePhoto starts the camera or the gallery, and
 * getChosenPhotoPath turns the activity result into a file path. compress downsamples by powers of
 * two and writes a JPEG. A camera photo is returned as the camera wrote it, while a gallery pick
 * is written to a new compressed file in the download folder, leaving the picked file unchanged.
 */
package cn.com.gallelia.ml.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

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
        // Named by the current millisecond, so two calls in the same millisecond return the same
        // path.
        return new File(DownLoadUtil.getDownloadDir(), "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * 选择照片：拍照存入 photoFile（请求码 1）或从相册选取（请求码 2）
     */
    public static void choosePhoto(final Activity activity, final File photoFile) {
        DialogUtil.showSeletPhotoDialog(activity, new DialogUtil.OnDialogSlectPhotoClickListener() {
            @Override
            public void onPhoto(View v) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile));
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                }
                // Request code 1 marks a camera result for getChosenPhotoPath.
                activity.startActivityForResult(intent, 1);
            }

            @Override
            public void onSystem(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 2 marks a gallery result for getChosenPhotoPath.
                activity.startActivityForResult(intent, 2);
            }

            @Override
            public void onClose(View v) {
            }
        });
    }

    /**
     * choosePhoto 的结果：拍照或相册（压缩后）照片的路径，没有时返回 null
     */
    public static String getChosenPhotoPath(Context context, int requestCode, int resultCode, Intent data, File photoFile) {
        // A camera result returns photoFile's path unchanged; the intent data is not read.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            return photoFile.getAbsolutePath();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2 && data != null) {
            // For a gallery result, the Uri is resolved to a path, then compressed into a new
            // file; a null at either step gives null.
            return compressNewPic(getPhotoPathFromContentUri(context, data.getData()));
        }
        return null;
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
        // Asks the provider for the media DATA column of this Uri.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // An empty cursor gives null; the cursor is closed in every case.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * 压缩图片，覆盖原文件
     */
    public static void compressPic(String path) throws IOException {
        // Overwriting its own source works because compress decodes the whole bitmap before it
        // opens the output stream.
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
        // The first pass reads only the dimensions and decodes no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);
        int sampleSize = 1;
        // Doubles until the longest side fits within 1280. Example: for a 4000 px side, 4000/2 =
        // 2000 is still over, 4000/4 = 1000 fits, so sampleSize is 4. If the bounds cannot be
        // read, they are -1 and the size stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(src, options);
        // An unreadable or non-image file fails here and becomes an IOException.
        if (bitmap == null) {
            throw new IOException("图片无法解码：" + src);
        }
        FileOutputStream out = new FileOutputStream(dst);
        try {
            // Always JPEG at quality 80, whatever the source format was.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            // The stream is closed and the bitmap freed even if compress throws.
            out.close();
            bitmap.recycle();
        }
    }
}
