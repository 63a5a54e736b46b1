/*
 * Serializable bean carrying six string settings: a limit, a day time, an appointment time, start
 * and end day times and an automatic cancel time, each with a plain getter and setter.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class DayCarControlBean implements Serializable {
    /**
     * Every field is a raw string, null until set; no value is parsed or validated here, so any
     * numeric or time format is decided by whoever fills the bean.
     */
    private String ordayDayLimit;
    private String dayTime;
    private String appointmentTime;
    /**
     * Start and end are independent values; nothing enforces that start comes before end.
     */
    private String startDayTime;
    private String endDayTime;
    private String autoCancleTime;

    public String getOrdayDayLimit() {
        return ordayDayLimit;
    }

    public void setOrdayDayLimit(String ordayDayLimit) {
        this.ordayDayLimit = ordayDayLimit;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getStartDayTime() {
        return startDayTime;
    }

    public void setStartDayTime(String startDayTime) {
        this.startDayTime = startDayTime;
    }

    public String getEndDayTime() {
        return endDayTime;
    }

    public void setEndDayTime(String endDayTime) {
        this.endDayTime = endDayTime;
    }

    public String getAutoCancleTime() {
        return autoCancleTime;
    }

    public void setAutoCancleTime(String autoCancleTime) {
        this.autoCancleTime = autoCancleTime;
    }
}
