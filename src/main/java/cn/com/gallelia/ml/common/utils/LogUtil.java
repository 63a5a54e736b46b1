/*
 * Error-level logging under one fixed tag.
 */
package cn.com.gallelia.ml.common.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "gallelia";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
