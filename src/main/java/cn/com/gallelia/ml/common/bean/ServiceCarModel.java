/*
 * Describes one car offered for a service: identity, model, range, fee and distance as read-only
 * strings, plus a mutable choose flag that callers set to mark a pick in a list.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class ServiceCarModel implements Serializable {
    private String carNo;
    private String carBrandName;
    private String carModelName;
    private String rangeMileage;
    private String serviceFee;
    private String distance;
    /**
     * The only field with a setter, and it defaults to false. Setting it on one instance does not
     * clear the others, so single selection must be kept by the caller.
     */
    private boolean choose;

    public String getCarNo() {
        return carNo;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public String getRangeMileage() {
        return rangeMileage;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getDistance() {
        return distance;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
