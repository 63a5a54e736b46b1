/*
 * Carries a parking site's name, number and billing agreement text as read-only strings that
 * nothing here validates or formats.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class ParkingInfoModel implements Serializable {
    private String parkName;
    private String parkNo;
    private String billingAgreement;

    public String getParkName() {
        return parkName;
    }

    public String getParkNo() {
        return parkNo;
    }

    public String getBillingAgreement() {
        return billingAgreement;
    }
}
