/*
 * Pairs a display label with an int value; both are set once in the constructor and only read
 * afterwards.
 */
package cn.com.gallelia.ml.chargingStation.model;

public class LabelValue {

    private String label;
    private int value;

    public LabelValue(String label, int value) {
        super();
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }
}
