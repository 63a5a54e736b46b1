/*
 * Describes one operating city with its number and a coordinate pair, all kept as strings that
 * callers parse before any numeric use.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class OperatingCityModel implements Serializable {
    private String operaingCityName;
    private String operatingCityNo;
    /**
     * Paired with lantitude below. Both are strings with no range or format check, and null when
     * absent.
     */
    private String longitude;
    private String lantitude;

    public String getOperaingCityName() {
        return operaingCityName;
    }

    public String getOperatingCityNo() {
        return operatingCityNo;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLantitude() {
        return lantitude;
    }
}
