package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

/**
 * Holds one nearby car and one nearby park. Either stays null unless its setter is called, so
 * readers must handle a missing half.
 */
public class GetNearLimitOneBean implements Serializable {
    private CarBean carVoAround;
    private ParkBean parkVoAround;

    public CarBean getCarVoAround() {
        return carVoAround;
    }

    public void setCarVoAround(CarBean carVoAround) {
        this.carVoAround = carVoAround;
    }

    public ParkBean getParkVoAround() {
        return parkVoAround;
    }

    public void setParkVoAround(ParkBean parkVoAround) {
        this.parkVoAround = parkVoAround;
    }
}
