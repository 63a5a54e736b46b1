/*
 * Wraps one String, set only in the constructor and read through getValue.
 */
package cn.com.gallelia.ml.chargingStation.utils;

public class StringHolder {
    private String value;

    public StringHolder(String initialValue) {
        value = initialValue;
    }

    public String getValue() {
        return value;
    }

}
