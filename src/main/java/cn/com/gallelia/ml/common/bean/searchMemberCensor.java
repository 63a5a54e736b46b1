/*
 * Read-only holder of a member's review status, name, ID card and license ID. It has no setters or
 * constructor, so its values must come from outside its own code, for example by deserialization.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;
import java.util.List;

public class searchMemberCensor implements Serializable {
    private int censorStatus;

    public int getCensorStatus() {
        return censorStatus;
    }

    private String memberName;

    public String getMemberName() {
        return memberName;
    }

    private String idCard;

    public String getIdCard() {
        return idCard;
    }

    private String licenseId;

    public String getLicenseId() {
        return licenseId;
    }
}
