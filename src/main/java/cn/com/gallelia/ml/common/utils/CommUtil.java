/*
 * Short-duration toast helpers: one takes literal text, the other a string resource id that Toast
 * resolves.
 */
package cn.com.gallelia.ml.common.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

public class CommUtil {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, @StringRes int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
