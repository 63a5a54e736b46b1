/*
 * Callback for a tap, carrying the tapped view and an int code.
 */
package cn.com.gallelia.ml.chargingStation.listener;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View view, int type);
}
