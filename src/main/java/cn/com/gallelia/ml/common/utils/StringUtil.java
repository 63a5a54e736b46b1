/*
 * Turns numbers and nulls into display text.
 */
package cn.com.gallelia.ml.common.utils;

import java.math.BigDecimal;

public class StringUtil {

    /**
     * 去掉小数末尾的 0，例如 10.0 → "10"，10.50 → "10.5"
     */
    public static String stripTrailingZeros(double value) {
        // toPlainString keeps 100.0 as "100" instead of the "1E+2" that toString would give after
        // stripping zeros.
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * null 显示为空串
     */
    public static String toStringValues(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
