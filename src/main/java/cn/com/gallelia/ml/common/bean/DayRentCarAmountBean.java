/*
 * Read-only holder of a rental's cost breakdown: eight charge and text fields as Strings, plus a
 * list of DayCouponBean.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;
import java.util.List;

public class DayRentCarAmountBean implements Serializable {
    private String nonDeductible;
    private String serviceMaintenance;
    private String additionalCosts;
    private String additionalCostsAlso;
    /**
     * Text, and nothing here ties it to the other charges or to any coupon's discountAmount. A
     * caller showing a discounted total must parse it and compute the result, e.g. "200" minus a
     * 20.0 coupon gives 180.
     */
    private String orderAmount;
    private String content;
    private String serviceCharge;
    private String insuranceOfDay;
    private List<DayCouponBean> couponList;

    public String getNonDeductible() {
        return nonDeductible;
    }

    public String getServiceMaintenance() {
        return serviceMaintenance;
    }

    public String getAdditionalCosts() {
        return additionalCosts;
    }

    public String getAdditionalCostsAlso() {
        return additionalCostsAlso;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getContent() {
        return content;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getInsuranceOfDay() {
        return insuranceOfDay;
    }

    public List<DayCouponBean> getCouponList() {
        return couponList;
    }
}
