/*
 * Converts density-independent pixels to screen pixels.
 */
package cn.com.gallelia.ml.common.utils;

import android.content.Context;

public class DensityUtil {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds positive results. For example, 10 dp at density 2.75
        // is 27.5, plus 0.5 is 28.0, giving 28 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
