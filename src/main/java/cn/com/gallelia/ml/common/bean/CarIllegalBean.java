/*
 * Holds a list of rows, each a static nested CarIllegalVosBean of five Strings. Because the nested
 * type is static, it needs no outer instance, and CarIllegalDetailBean extends it directly.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;
import java.util.List;

public class CarIllegalBean implements Serializable {
    /**
     * Null when unfilled, so iterating over it without a check throws NullPointerException.
     */
    private List<CarIllegalVosBean> carIllegalVos;

    public List<CarIllegalVosBean> getCarIllegalVos() {
        return carIllegalVos;
    }
    public static class CarIllegalVosBean implements Serializable {
    private String illegalID;

    public String getIllegalID() {
        return illegalID;
    }

    private String carPlateNo;

    public String getCarPlateNo() {
        return carPlateNo;
    }

    private String illegalTime;

    public String getIllegalTime() {
        return illegalTime;
    }

    private String illegalAddress;

    public String getIllegalAddress() {
        return illegalAddress;
    }

    private String illegalContent;

    public String getIllegalContent() {
        return illegalContent;
    }
    }
}
