// Stand-in for Android-PickerView's WheelView: only its divider type is used (the wheels are NumberPickers).
package com.bigkoo.pickerview.lib;

public class WheelView {
    public enum DividerType {
        FILL
    }
}
