package cn.com.gallelia.ml.parkingLot.callback;

import android.view.View;

/**
 * position is usually a row index; LockBookingAdapter passes a 0/1 free flag instead.
 */
public interface ParkingActionListener {
    /**
     *  type: details 详情, parking 停车,
     *  appointment 预约停车, turnstiles 闸机, navigation 导航
     */
    void onAction(View view, String type, String number, int position);
}
