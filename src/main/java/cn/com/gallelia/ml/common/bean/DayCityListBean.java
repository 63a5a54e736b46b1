package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

/**
 * Read-only holder of one city name; CityListBean has the same field with a setter.
 */
public class DayCityListBean implements Serializable {
    private String cityName;

    public String getCityName() {
        return cityName;
    }
}
