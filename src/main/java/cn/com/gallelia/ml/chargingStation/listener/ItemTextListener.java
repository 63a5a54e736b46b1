/*
 * Callback for a tap with an int code and an orderby string; SortingAdapter sends the position and
 * "".
 */
package cn.com.gallelia.ml.chargingStation.listener;

import android.view.View;

public interface ItemTextListener {

    void onItemTextClick(View view, int type, String orderby);
}
