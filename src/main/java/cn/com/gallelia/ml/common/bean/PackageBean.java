/*
 * Describes one purchasable package: price, minutes, validity days and date strings, remaining
 * minutes, a deduction ceiling, an amount, several integer status codes, and two separate
 * selection flags. Identity depends only on packageNo, through equals and hashCode. Two objects
 * with the same package number therefore act as one element in sets and in list lookups such as
 * indexOf and contains, whatever their other fields hold. The only constructor takes the price, so
 * each instance starts with a price and every other field at its default.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class PackageBean implements Serializable {

    private int availableDays;

    private int cencorStatus;

    private int isAvailable;

    private int minutes;

    private int packMinute;

    private double price;

    private String packageName;

    private String packageNo;

    private String avaliableDate;

    private String vailableTime2;

    private int residueMinute;

    private int deductionCeiling;

    private double packAmount;

    /**
     * isSelect and isSelected are separate fields. Setting one through setSelect or setSelected
     * never changes the other.
     */
    private boolean isSelect;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    private boolean isSelected=false;

    /**
     * A new PackageBean(9.9) has price 9.9, all ints at 0, all strings null and both flags false.
     */
    public PackageBean(double price) {
        this.price = price;
    }

    public int getAvailableDays() {
        return availableDays;
    }

    public void setAvailableDays(int availableDays) {
        this.availableDays = availableDays;
    }

    public int getCencorStatus() {
        return cencorStatus;
    }

    public void setCencorStatus(int cencorStatus) {
        this.cencorStatus = cencorStatus;
    }

    public int getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(int isAvailable) {
        this.isAvailable = isAvailable;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public String getAvaliableDate() {
        return avaliableDate;
    }

    public void setAvaliableDate(String avaliableDate) {
        this.avaliableDate = avaliableDate;
    }

    public String getVailableTime2() {
        return vailableTime2;
    }

    public void setVailableTime2(String vailableTime2) {
        this.vailableTime2 = vailableTime2;
    }

    public int getResidueMinute() {
        return residueMinute;
    }

    public void setResidueMinute(int residueMinute) {
        this.residueMinute = residueMinute;
    }

    public int getDeductionCeiling() {
        return deductionCeiling;
    }

    public void setDeductionCeiling(int deductionCeiling) {
        this.deductionCeiling = deductionCeiling;
    }

    public double getPackAmount() {
        return packAmount;
    }

    public void setPackAmount(double packAmount) {
        this.packAmount = packAmount;
    }

    public int getPackMinute() {
        return packMinute;
    }

    public void setPackMinute(int packMinute) {
        this.packMinute = packMinute;
    }

    /**
     * Only packageNo is compared. Two beans with packageNo "P1" and prices 10 and 20 are equal,
     * and two beans whose packageNo is null are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes with getClass means an instance of a subclass never equals a plain
        // PackageBean, even when their packageNo values match.
        if (o == null || getClass() != o.getClass()) return false;

        PackageBean that = (PackageBean) o;

        return packageNo != null ? packageNo.equals(that.packageNo) : that.packageNo == null;

    }

    /**
     * Matches equals: equal package numbers give equal hashes, and a null packageNo hashes to 0.
     * Changing packageNo while the bean sits in a HashSet or HashMap leaves it filed under its old
     * hash.
     */
    @Override
    public int hashCode() {
        return packageNo != null ? packageNo.hashCode() : 0;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * type and isBuyPackage default to 0 and do not appear in toString's output.
     */
    private int type;
    private int isBuyPackage;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsBuyPackage() {
        return isBuyPackage;
    }

    public void setIsBuyPackage(int isBuyPackage) {
        this.isBuyPackage = isBuyPackage;
    }

    /**
     * Lists the fields in a fixed order and wraps strings in single quotes, so a null packageName
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "PackageBean{" +
                "availableDays=" + availableDays +
                ", cencorStatus=" + cencorStatus +
                ", isAvailable=" + isAvailable +
                ", minutes=" + minutes +
                ", packMinute=" + packMinute +
                ", price=" + price +
                ", packageName='" + packageName + '\'' +
                ", packageNo='" + packageNo + '\'' +
                ", avaliableDate='" + avaliableDate + '\'' +
                ", vailableTime2='" + vailableTime2 + '\'' +
                ", residueMinute=" + residueMinute +
                ", deductionCeiling=" + deductionCeiling +
                ", packAmount=" + packAmount +
                ", isSelect=" + isSelect +
                ", isSelected=" + isSelected +
                '}';
    }


}
