// Stand-in for Android-PickerView's OptionsPickerView (3.x API): a dialog with the app's custom layout
// on top and two linked wheels (NumberPickers) for the first and second option lists; returnData()
// hands the chosen indexes to OnOptionsSelectListener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Builder builder;
    private final LinearLayout root;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<T> options1 = new ArrayList<>();
    private List<List<T>> options2 = new ArrayList<>();
    private final int selected1;
    private final int selected2;
    private AlertDialog dialog;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    OptionsPickerView(Builder builder) {
        this.builder = builder;
        selected1 = builder.option1;
        selected2 = builder.option2;
        Context context = builder.context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder.bgColor != 0) {
            root.setBackgroundColor(builder.bgColor);
        }
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        }
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = new NumberPicker(context);
        wheel2 = new NumberPicker(context);
        wheel1.setWrapSelectorWheel(false);
        wheel2.setWrapSelectorWheel(false);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(wheels);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheel2, newVal < options2.size() ? options2.get(newVal) : null, 0);
            }
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        options1 = options1Items == null ? new ArrayList<T>() : options1Items;
        options2 = options2Items == null ? new ArrayList<List<T>>() : options2Items;
        int first = clamp(selected1, options1.size());
        fill(wheel1, options1, first);
        fill(wheel2, first < options2.size() ? options2.get(first) : null, selected2);
    }

    /**
     * Shows the picker in an AlertDialog, whereas the library adds its view to the activity's
     * decor view at the bottom of the screen unless dialog mode is chosen.
     */
    public void show() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(builder.context).setView(root).create();
            dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void returnData() {
        if (builder.listener == null) {
            return;
        }
        int first = options1.isEmpty() ? 0 : wheel1.getValue();
        List<T> second = first < options2.size() ? options2.get(first) : null;
        int secondIndex = second == null || second.isEmpty() ? 0 : Math.min(wheel2.getValue(), second.size() - 1);
        builder.listener.onOptionsSelect(first, secondIndex, 0, root);
    }

    private static <E> void fill(NumberPicker wheel, List<E> items, int selected) {
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(1, count)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(clamp(selected, count));
    }

    private static int clamp(int index, int size) {
        return size == 0 ? 0 : Math.max(0, Math.min(index, size - 1));
    }

    public static class Builder {
        final Context context;
        final OnOptionsSelectListener listener;
        int layoutRes;
        CustomListener customListener;
        int option1;
        int option2;
        int bgColor;
        boolean outSideCancelable = true;
        /**
         * The setters store dividerColor through backgroundId, but nothing reads them here, so
         * none of these styles takes effect; the library's builder applies them to its wheels and
         * background.
         */
        int dividerColor;
        WheelView.DividerType dividerType;
        int textColorCenter;
        int textColorOut;
        float lineSpacingMultiplier = 1.6f;
        int contentTextSize = 18;
        int backgroundId;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            this.option1 = option1;
            this.option2 = option2;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setDividerType(WheelView.DividerType dividerType) {
            this.dividerType = dividerType;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setTextColorOut(int textColorOut) {
            this.textColorOut = textColorOut;
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        /** Colour dimming the screen behind the picker. */
        public Builder setBackgroundId(int backgroundId) {
            this.backgroundId = backgroundId;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
