/*
 * Holds four date strings, set once by the constructor, with no setters.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class DayTimeBean implements Serializable {
    private String yy_mm_dd;
    private String mmdd_e;
    private String yymmdd;
    private String mmdd;

    /**
     * All four parameters are Strings, so passing them in the wrong order still compiles and
     * silently swaps what the getters return.
     */
    public DayTimeBean(String yy_mm_dd, String mmdd_e, String yymmdd, String mmdd) {
        this.yy_mm_dd = yy_mm_dd;
        this.mmdd_e = mmdd_e;
        this.yymmdd = yymmdd;
        this.mmdd = mmdd;
    }

    public String getYy_mm_dd() {
        return yy_mm_dd;
    }

    public String getMmdd_e() {
        return mmdd_e;
    }

    public String getYymmdd() {
        return yymmdd;
    }

    public String getMmdd() {
        return mmdd;
    }
}
