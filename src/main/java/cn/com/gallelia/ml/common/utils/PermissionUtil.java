/*
 * Checks, requests and reads the results for one fixed set of permissions. checkPermission decides
 * whether requestPermissions is needed. The activity then passes the grant results from
 * onRequestPermissionsResult to verifyPermissions, and isHint tells a plain refusal from one that
 * can no longer be asked again.
 */
package cn.com.gallelia.ml.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 应用需要的运行时权限：定位、存储（下载目录、照片）、相机
 */
public class PermissionUtil {
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * @return 0 未授权且无法在运行时申请（6.0 以下），1 已全部授权，2 需要申请
     */
    public static int checkPermission(Context context) {
        // Stops at the first permission not granted. Example: on Android 6 or later, with location
        // granted but camera denied, the result is 2.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? 0 : 2;
            }
        }
        return 1;
    }

    /**
     * 申请权限，结果回到该 Activity 的 onRequestPermissionsResult
     */
    public static void requestPermissions(Context activity, int requestCode) {
        // activity must be an Activity, or this cast throws a ClassCastException.
        ActivityCompat.requestPermissions((Activity) activity, PERMISSIONS, requestCode);
    }

    /**
     * 是否全部授权
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // An empty result array counts as not granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 被拒绝后是否还能再次申请（用户未勾选“不再询问”）
     */
    public static boolean isHint(Activity activity) {
        for (String permission : PERMISSIONS) {
            // True as soon as any one permission still allows a rationale, even if others were
            // refused for good.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
