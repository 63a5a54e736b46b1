package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class CarIllegalDetailBean implements Serializable {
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
