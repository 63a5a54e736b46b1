// Stand-in for mylhyl zxing ScannerView: a plain FrameLayout with no camera, so it delivers no scan by
// itself; it shows the hint text the app sets and keeps the light state and completion listener.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ScannerView extends FrameLayout {
    private final TextView hintText;
    private OnScannerCompletionListener listener;
    private int laserColor;
    private int laserFrameBoundColor;
    private boolean resumed;
    private boolean lightOn;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hintText = new TextView(context);
        hintText.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(hintText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        this.listener = listener;
    }

    public void setDrawText(String text, boolean isBottom, int textMargin) {
        hintText.setText(text);
        LayoutParams params = (LayoutParams) hintText.getLayoutParams();
        params.gravity = isBottom ? Gravity.BOTTOM : Gravity.CENTER;
        params.topMargin = isBottom ? 0 : textMargin;
        params.bottomMargin = isBottom ? textMargin : 0;
        hintText.setLayoutParams(params);
    }

    public void setDrawTextColor(int color) {
        hintText.setTextColor(color);
    }

    public void setLaserColor(int color) {
        // laserColor and laserFrameBoundColor are kept but nothing is drawn with them; the library
        // paints its scanning line and the corners of its scan frame in these colours.
        laserColor = color;
    }

    public void setLaserFrameBoundColor(int color) {
        laserFrameBoundColor = color;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
        lightOn = false;
    }

    public void toggleLight(boolean on) {
        lightOn = on && resumed;
    }
}
