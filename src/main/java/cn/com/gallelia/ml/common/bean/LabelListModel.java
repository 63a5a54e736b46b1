/*
 * Holds a label's id and name, which nothing here assigns, plus a choose flag that callers flip
 * through its setter to mark a selection.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class LabelListModel implements Serializable {
    private String labelId;
    private String labelName;
    /**
     * Starts false. It is the only mutable field, so one shared instance shows the last setChoose
     * call.
     */
    private boolean choose;

    public String getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
