/*
 * Groups parks under one region name with a park count, plus three boolean flags (all, history,
 * select) that all start false. equals and hashCode use only addrRegion3Name and parkTakeNum. The
 * park list and the flags play no part in identity, so collection lookups match beans by region
 * and count alone.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;
import java.util.List;

public class ParkListBean implements Serializable {

    private String addrRegion3Name;
    private int parkTakeNum;
    private List<AroundParkBean> parkList;
    private boolean isAll = false;

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    private boolean isHistory = false;

    public String getAddrRegion3Name() {
        return addrRegion3Name;
    }

    public void setAddrRegion3Name(String addrRegion3Name) {
        this.addrRegion3Name = addrRegion3Name;
    }

    private boolean isSelect = false;

    public int getParkTakeNum() {
        return parkTakeNum;
    }

    public void setParkTakeNum(int parkTakeNum) {
        this.parkTakeNum = parkTakeNum;
    }

    public List<AroundParkBean> getParkList() {
        return parkList;
    }

    public void setParkList(List<AroundParkBean> parkList) {
        this.parkList = parkList;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    /**
     * Two beans with region "A" and parkTakeNum 3 are equal even if their park lists or flags
     * differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ParkListBean that = (ParkListBean) o;
        // The int is compared first because it is cheap; a count mismatch returns false before the
        // string comparison runs.
        if (parkTakeNum != that.parkTakeNum) return false;
        return addrRegion3Name != null ? addrRegion3Name.equals(that.addrRegion3Name) : that.addrRegion3Name == null;

    }

    @Override
    public int hashCode() {
        // A null region adds 0, so a null name with parkTakeNum 5 hashes to 31 * 0 + 5 = 5. Region
        // "A" with count 5 gives 31 * "A".hashCode() + 5.
        int result = addrRegion3Name != null ? addrRegion3Name.hashCode() : 0;
        result = 31 * result + parkTakeNum;
        return result;
    }

}
