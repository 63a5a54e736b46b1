/*
 * Holds a park count and a list of text-search park results. parkTakeNum is set separately, not
 * read from the list size, and the list getter returns the stored reference, which may be null.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;
import java.util.List;

public class ParkListByTextBean implements Serializable {
    private int parkTakeNum;
    private List<AroundParkByTextBean> parkVOSearchs;

    public int getParkTakeNum() {
        return parkTakeNum;
    }

    public void setParkTakeNum(int parkTakeNum) {
        this.parkTakeNum = parkTakeNum;
    }

    public List<AroundParkByTextBean> getParkVOSearchs() {
        return parkVOSearchs;
    }

    public void setParkVOSearchs(List<AroundParkByTextBean> parkVOSearchs) {
        this.parkVOSearchs = parkVOSearchs;
    }
}
