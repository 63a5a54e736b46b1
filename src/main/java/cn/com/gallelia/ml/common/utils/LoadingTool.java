/*
 * Keeps at most one ProgressDialog in a static field. Starting a new one first ends the old one,
 * and EndLoading clears the field, so the two calls pair up around a task.
 */
package cn.com.gallelia.ml.common.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import cn.com.gallelia.ml.R;

/**
 * 全局唯一的加载框
 */
public class LoadingTool {
    private static ProgressDialog dialog;

    public static void StartLoading(Context context) {
        StartLoading(context, false);
    }

    public static void StartLoading(Context context, boolean cancelable) {
        StartLoading(context, cancelable, null);
    }

    public static void StartLoading(Context context, boolean cancelable, String msg) {
        // With a null context or a finishing Activity nothing is shown, and any dialog already
        // showing stays up.
        if (context == null || context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Dismisses the previous dialog first so two never stack.
        EndLoading();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg == null ? context.getString(R.string.util_loading) : msg);
        dialog.setCancelable(cancelable);
        // Even when cancelable, an outside touch does not close it; only back does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void EndLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even if the dialog was not showing, so the next start begins fresh.
        dialog = null;
    }
}
