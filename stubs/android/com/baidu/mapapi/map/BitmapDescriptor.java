// Stand-in for Baidu map SDK BitmapDescriptor: the icon of a marker, remembered by its source (no drawing).
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {
    final int resourceId;
    final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
