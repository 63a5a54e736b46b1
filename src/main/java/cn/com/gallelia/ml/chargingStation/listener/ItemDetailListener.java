/*
 * Callback for a tap carrying an int code plus longitude, latitude and name strings.
 */
package cn.com.gallelia.ml.chargingStation.listener;

import android.view.View;

public interface ItemDetailListener {

    void onItemDetailClick(View view, int type, String lng, String lat, String name);
}
