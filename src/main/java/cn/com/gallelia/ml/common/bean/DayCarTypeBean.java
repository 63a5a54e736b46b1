package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

/**
 * Read-only holder of a single car type name, null when unfilled.
 */
public class DayCarTypeBean implements Serializable {
    private String carTypeName;

    public String getCarTypeName() {
        return carTypeName;
    }
}
