/*
 * Holds a member's profile as read-only strings: a token, display details, balance and coupon
 * count, and identity fields added further down. Nothing here assigns or converts them.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class PersonalCenterBean implements Serializable {
    private String token;
    private String memberPhotoUrl;
    private String memberNick;
    private String levelName;
    /**
     * Balance and coupon count are strings, so an empty or non-numeric value only fails when a
     * caller parses it.
     */
    private String memberBalance;
    private String couponCount;

    public String getToken() {
        return token;
    }

    public String getMemberPhotoUrl() {
        return memberPhotoUrl;
    }

    public String getMemberNick() {
        return memberNick;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getMemberBalance() {
        return memberBalance;
    }

    public String getCouponCount() {
        return couponCount;
    }

    private String memberNo;

    public String getMemberNo() {
        return memberNo;
    }

    private String mobilePhone;

    public String getMobilePhone() {
        return mobilePhone;
    }

    private String memberName;

    public String getMemberName() {
        return memberName;
    }

    private String licenseId;

    public String getLicenseId() {
        return licenseId;
    }
}
