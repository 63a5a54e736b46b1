// Stand-in for kyleduo SwitchButton: a CompoundButton (tap toggles, OnCheckedChangeListener fires)
// that shows its on/off text for the current state and draws the back drawable as its background;
// thumb size, margin and range are kept but not drawn separately.
package com.kyleduo.switchbutton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;

public class SwitchButton extends CompoundButton {
    private CharSequence textOn;
    private CharSequence textOff;
    private int textExtra;
    private Drawable thumbDrawable;
    private float thumbRangeRatio = 1.8f;
    private float thumbMarginLeft, thumbMarginTop, thumbMarginRight, thumbMarginBottom;
    private int thumbWidth, thumbHeight;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setClickable(true);
        showStateText();
    }

    public CharSequence getTextOn() {
        return textOn;
    }

    public CharSequence getTextOff() {
        return textOff;
    }

    public void setText(CharSequence onText, CharSequence offText) {
        textOn = onText;
        textOff = offText;
        showStateText();
    }

    public void setTextExtra(int textExtra) {
        this.textExtra = textExtra;
        setPadding(textExtra, getPaddingTop(), textExtra, getPaddingBottom());
    }

    public void setThumbDrawableRes(int thumbRes) {
        // The thumb drawable is loaded but never drawn; the kyleduo library draws it as the knob
        // that slides over the back drawable.
        thumbDrawable = getContext().getDrawable(thumbRes);
    }

    public void setBackDrawableRes(int backRes) {
        setBackgroundResource(backRes);
    }

    public void setThumbRangeRatio(float ratio) {
        thumbRangeRatio = ratio;
    }

    public void setThumbMargin(float left, float top, float right, float bottom) {
        thumbMarginLeft = left;
        thumbMarginTop = top;
        thumbMarginRight = right;
        thumbMarginBottom = bottom;
    }

    public void setThumbSize(int width, int height) {
        thumbWidth = width;
        thumbHeight = height;
        setMinimumWidth((int) (width * thumbRangeRatio));
        setMinimumHeight(height);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        showStateText();
    }

    private void showStateText() {
        CharSequence label = isChecked() ? textOn : textOff;
        super.setText(label == null ? "" : label, BufferType.NORMAL);
    }
}
