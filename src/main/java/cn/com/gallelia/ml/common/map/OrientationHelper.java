/*
 * Passes the first value of each sensor event to the registered listener as a direction in
 * degrees. The helper does not register itself with a sensor manager, so the caller has to
 * register it for events to arrive.
 */
package cn.com.gallelia.ml.common.map;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * 方向传感器：把方向角（度）交给 OrientationListener
 */
public class OrientationHelper implements SensorEventListener {
    private final Context context;
    private OrientationListener orientationListener;

    public OrientationHelper(Context context) {
        this.context = context;
    }

    public void setOrientationListener(OrientationListener orientationListener) {
        this.orientationListener = orientationListener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events that arrive before a listener is set are dropped.
        if (orientationListener != null) {
            orientationListener.onOrientationChanged(event.values[0]);
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OrientationListener {
        void onOrientationChanged(float direction);
    }
}
