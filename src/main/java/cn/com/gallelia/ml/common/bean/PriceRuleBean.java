/*
 * Carries pricing explanation texts and a return status, each as a read-only string passed through
 * without parsing.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class PriceRuleBean implements Serializable {
    private String anyPointExplanation;
    private String billingInstructions;
    private String pricingRuleBill;
    /**
     * Text rather than a number, so callers compare it with equals, and it is null when absent.
     */
    private String returnCarStatus;

    public String getAnyPointExplanation() {
        return anyPointExplanation;
    }

    public String getBillingInstructions() {
        return billingInstructions;
    }

    public String getPricingRuleBill() {
        return pricingRuleBill;
    }

    public String getReturnCarStatus() {
        return returnCarStatus;
    }
}
