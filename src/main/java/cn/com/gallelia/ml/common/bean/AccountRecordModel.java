/*
 * Holds one account record as five string fields exposed only through getters; nothing in the
 * class sets them, and it is Serializable so it can be passed in an Intent or Bundle.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class AccountRecordModel implements Serializable {
    private String balance;
    private String createTime;
    private String dealType;
    private String orderNo;
    private String type;

    public String getBalance() {
        return balance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDealType() {
        return dealType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getType() {
        return type;
    }
}
