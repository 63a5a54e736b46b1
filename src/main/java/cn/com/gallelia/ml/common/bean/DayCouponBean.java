/*
 * Holder of one coupon. Its single constructor sets the four fields, and with no setters, the code
 * shown can't change them afterwards.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class DayCouponBean implements Serializable {
    private String couponNo;
    private String title;
    private double discountAmount;
    /**
     * An int flag. DayRentCarAmountBean carries a list of these coupons, and nothing here ensures
     * that at most one has the flag set.
     */
    private int isDefault;

    /**
     * number and text are accepted but not kept: nothing reads them.
     */
    public DayCouponBean(String couponNo, String title, int number, String text, double discountAmount, int isDefault) {
        this.couponNo = couponNo;
        this.title = title;
        this.discountAmount = discountAmount;
        this.isDefault = isDefault;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public String getTitle() {
        return title;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
