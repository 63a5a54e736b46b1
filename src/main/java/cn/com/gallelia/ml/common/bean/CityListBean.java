/*
 * Mutable holder of one city name. Unlike DayCityListBean, which has the same field, it has a
 * setter.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class CityListBean implements Serializable {
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
