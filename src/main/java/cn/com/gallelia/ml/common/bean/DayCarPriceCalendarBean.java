/*
 * Getters only. The outer totals sit beside a list of static nested DayPrice rows, and those rows
 * need no outer instance.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 车型价格日历：租期内每天的价格、总租金与日均价
 */
public class DayCarPriceCalendarBean implements Serializable {
    private String carModelId;
    private String carModelName;
    /**
     * Nothing here checks that days equals the priceList size or that sumDayAmount matches the
     * daily prices. The class keeps whatever it holds, even if priceList has two rows while days
     * is 3.
     */
    private int days;
    private String sumDayAmount;
    private String dailyAveragePrice;
    private List<DayPrice> priceList;

    public String getCarModelId() {
        return carModelId;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public int getDays() {
        return days;
    }

    public String getSumDayAmount() {
        return sumDayAmount;
    }

    public String getDailyAveragePrice() {
        return dailyAveragePrice;
    }

    public List<DayPrice> getPriceList() {
        return priceList;
    }

    /** 某一天的价格：date 为 yyyy-MM-dd */
    public static class DayPrice implements Serializable {
        private String date;
        private String week;
        /**
         * The price is text, so summing the rows means parsing each one.
         */
        private String price;

        public String getDate() {
            return date;
        }

        public String getWeek() {
            return week;
        }

        public String getPrice() {
            return price;
        }
    }
}
