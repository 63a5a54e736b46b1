/*
 * Read-only holder of five String fields, each with a getter only. Nothing in the class assigns
 * them, so an unfilled instance returns null from every getter.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class CarInfoModel implements Serializable {
    private String loveCarNo;
    private String vehicleBrand;
    private String vehicleModel;
    private String drivingLicense;
    private String drivingLicenseCopy;

    public String getLoveCarNo() {
        return loveCarNo;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public String getDrivingLicenseCopy() {
        return drivingLicenseCopy;
    }
}
