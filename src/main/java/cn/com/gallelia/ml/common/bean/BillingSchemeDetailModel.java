/*
 * Read-only holder for one billing period: start, finish, price and memo, all Strings. Nothing
 * here checks that start comes before finish or that price is numeric.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class BillingSchemeDetailModel implements Serializable {
    private String startTime;
    private String finishTime;
    private String price;
    private String memo;

    public String getStartTime() {
        return startTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getPrice() {
        return price;
    }

    public String getMemo() {
        return memo;
    }
}
