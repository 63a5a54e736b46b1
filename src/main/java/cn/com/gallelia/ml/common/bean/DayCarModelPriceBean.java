/*
 * Carries one car model's price and spec data, fourteen Strings in all, across Android components
 * as a Parcelable. writeToParcel writes the fields in a fixed order, and the protected constructor
 * reads them back in that same order. CREATOR is the entry point Android uses to rebuild single
 * instances and arrays. The class has no setters, and its one constructor reads from a Parcel.
 */
package cn.com.gallelia.ml.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DayCarModelPriceBean implements Parcelable {
    private String carModelId;
    private String carModelName;
    private String carModelUrl;
    private String carType;
    private String boxType;
    private String displacement;
    private String gearBox;
    private String seatNumber;
    private String dailyAveragePrice;
    private String sumDayAmount;
    private String averageRental;
    private String lease;
    private String deposit;
    private String landline;

    /**
     * Reads each field with readString in exactly the order writeToParcel writes them. If this
     * side skipped the boxType read, displacement would receive the boxType text and every later
     * field would shift by one, so any change must be made on both sides.
     */
    protected DayCarModelPriceBean(Parcel in) {
        carModelId = in.readString();
        carModelName = in.readString();
        carModelUrl = in.readString();
        carType = in.readString();
        boxType = in.readString();
        displacement = in.readString();
        gearBox = in.readString();
        seatNumber = in.readString();
        dailyAveragePrice = in.readString();
        sumDayAmount = in.readString();
        averageRental = in.readString();
        lease = in.readString();
        deposit = in.readString();
        landline = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carModelId);
        dest.writeString(carModelName);
        dest.writeString(carModelUrl);
        dest.writeString(carType);
        dest.writeString(boxType);
        dest.writeString(displacement);
        dest.writeString(gearBox);
        dest.writeString(seatNumber);
        dest.writeString(dailyAveragePrice);
        dest.writeString(sumDayAmount);
        dest.writeString(averageRental);
        dest.writeString(lease);
        dest.writeString(deposit);
        dest.writeString(landline);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only Strings and no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static final field named CREATOR to unparcel the type. Renaming
     * it or making it non-static breaks reading the object back from an Intent or Bundle.
     */
    public static final Creator<DayCarModelPriceBean> CREATOR = new Creator<DayCarModelPriceBean>() {
        @Override
        public DayCarModelPriceBean createFromParcel(Parcel in) {
            return new DayCarModelPriceBean(in);
        }

        @Override
        public DayCarModelPriceBean[] newArray(int size) {
            // Returns an array of size null slots for the caller to fill.
            return new DayCarModelPriceBean[size];
        }
    };

    public String getCarModelId() {
        return carModelId;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public String getCarModelUrl() {
        return carModelUrl;
    }

    public String getCarType() {
        return carType;
    }

    public String getBoxType() {
        return boxType;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getGearBox() {
        return gearBox;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public String getDailyAveragePrice() {
        return dailyAveragePrice;
    }

    public String getSumDayAmount() {
        return sumDayAmount;
    }

    public String getAverageRental() {
        return averageRental;
    }

    public String getLease() {
        return lease;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getLandline() {
        return landline;
    }
}
