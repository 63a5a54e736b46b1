/*
 * Describes one coupon as three read-only strings. The discount stays text, so callers parse it
 * before any arithmetic, and missing values read as null.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;
import java.util.List;

public class MyCouponBean implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    private String discountAmount;

    public String getDiscountAmount() {
        return discountAmount;
    }

    private String endTime;

    public String getEndTime() {
        return endTime;
    }
}
