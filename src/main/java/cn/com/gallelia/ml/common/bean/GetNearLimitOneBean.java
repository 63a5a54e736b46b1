/*
 * Pairs one car record with one surrounding park record in a serializable holder. Both references
 * start null and the getters return them exactly as stored, with no default.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class GetNearLimitOneBean implements Serializable {
    private CarVoBean carVoAround;
    private AroundParkBean parkVoAround;

    public CarVoBean getCarVoAround() {
        return carVoAround;
    }

    public void setCarVoAround(CarVoBean carVoAround) {
        this.carVoAround = carVoAround;
    }

    public AroundParkBean getParkVoAround() {
        return parkVoAround;
    }

    public void setParkVoAround(AroundParkBean parkVoAround) {
        this.parkVoAround = parkVoAround;
    }
}
