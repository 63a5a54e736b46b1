/*
 * Adds three fields to the list row. As a subclass, it inherits Serializable and all five row
 * getters.
 */
package cn.com.gallelia.ml.common.bean;

/**
 * 违章详情：列表行的字段，加上罚款、扣分与处理状态。
 */
public class CarIllegalDetailBean extends CarIllegalBean.CarIllegalVosBean {
    private int fine;

    public int getFine() {
        return fine;
    }

    private int points;

    public int getPoints() {
        return points;
    }

    private String status;

    public String getStatus() {
        return status;
    }
}
