/*
 * Read-only holder for one car's details: model, plate, photo, fees, position, range and several
 * int flags. Unfilled Strings and the nested carRedPacketVo read as null, and numbers read as 0.
 * Several field names also appear in GetNowadayOrderBean with the same types, such as carPlateNo,
 * power, vehicleType and isCarRedPakcet.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class CarDetailBean implements Serializable {
    /**
     * Fees and prices here are Strings while regardlessFranchise is a double, so any sum across
     * them needs parsing first. For example, new BigDecimal(baseFee) throws NumberFormatException
     * on non-numeric text.
     */
    private String baseFee;
    private String billingCapPerDay;
    private String carBrandName;
    private String carModelName;
    private String carPhotoUrl1;
    private String carPlateNo;
    /**
     * Java serialization writes this nested object too. Its type must therefore be Serializable
     * whenever the field is non-null, or writing the outer object throws NotSerializableException.
     */
    private CarRedPacketVo carRedPacketVo;
    private String dingshi;
    private int forceRegardless;
    private String insuranceTips;
    /**
     * A String flag, while forceRegardless, isPark, isRegardless, returnCarStatus and vehicleType
     * are ints.
     */
    private String isCarRedPakcet;
    private int isPark;
    private int isRegardless;
    private double latitude;
    private double longitude;
    private String ofKm;
    private String ofMinute;
    private String power;
    private String rangeMileage;
    private double regardlessFranchise;
    private String regardlessFranchisePrice;
    private int returnCarStatus;
    private String seaTing;
    private String serviceFeeGet;
    private int vehicleType;

    public String getBaseFee() {
        return baseFee;
    }

    public String getBillingCapPerDay() {
        return billingCapPerDay;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public String getCarPhotoUrl1() {
        return carPhotoUrl1;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public CarRedPacketVo getCarRedPacketVo() {
        return carRedPacketVo;
    }

    public String getDingshi() {
        return dingshi;
    }

    public int getForceRegardless() {
        return forceRegardless;
    }

    public String getInsuranceTips() {
        return insuranceTips;
    }

    public String getIsCarRedPakcet() {
        return isCarRedPakcet;
    }

    public int getIsPark() {
        return isPark;
    }

    public int getIsRegardless() {
        return isRegardless;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getOfKm() {
        return ofKm;
    }

    public String getOfMinute() {
        return ofMinute;
    }

    public String getPower() {
        return power;
    }

    public String getRangeMileage() {
        return rangeMileage;
    }

    public double getRegardlessFranchise() {
        return regardlessFranchise;
    }

    public String getRegardlessFranchisePrice() {
        return regardlessFranchisePrice;
    }

    public int getReturnCarStatus() {
        return returnCarStatus;
    }

    public String getSeaTing() {
        return seaTing;
    }

    public String getServiceFeeGet() {
        return serviceFeeGet;
    }

    public int getVehicleType() {
        return vehicleType;
    }
}
