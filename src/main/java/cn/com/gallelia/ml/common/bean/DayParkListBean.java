/*
 * Groups a list of DayAroundParkListBean under one region name, plus a select flag.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;
import java.util.List;

public class DayParkListBean implements Serializable {
    private String addrRegion3Name;
    private List<DayAroundParkListBean> parkList;
    /**
     * The only settable field. It starts false, changes through setSelect, and is independent of
     * the parkList contents.
     */
    private boolean select;

    public String getAddrRegion3Name() {
        return addrRegion3Name;
    }

    public List<DayAroundParkListBean> getParkList() {
        return parkList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
