/*
 * Pairs two independent lists, one of CarVoBean and one of AroundParkBean; either may be null or
 * empty without affecting the other.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户附近的可用车辆与网点
 */
public class GetCarAndParkBean implements Serializable {
    private List<CarVoBean> carList;
    private List<AroundParkBean> parkList;

    public List<CarVoBean> getCarList() {
        return carList;
    }

    public List<AroundParkBean> getParkList() {
        return parkList;
    }
}
