/*
 * Finds the app's download folder on external storage and creates it. PhotoUtil writes new photos
 * there too.
 */
package cn.com.gallelia.ml.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class DownLoadUtil {
    private static DownLoadUtil instance;

    public static DownLoadUtil getInstance(Context context) {
        // Created on the first call; later calls return the same object.
        if (instance == null) {
            instance = new DownLoadUtil();
        }
        return instance;
    }

    /**
     * 应用的下载目录（安装包、照片），与 HomePageActivity 下载安装包的目录相同
     */
    static File getDownloadDir() {
        return new File(Environment.getExternalStorageDirectory(), "mlcxdownload");
    }

    /**
     * 创建下载目录（需要存储权限）
     */
    public void crateFiles() {
        File dir = getDownloadDir();
        // mkdirs also creates any missing parent folders.
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
