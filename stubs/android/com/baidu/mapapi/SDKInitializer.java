// Stand-in for Baidu map SDK SDKInitializer: remembers the application context; no key check, no network.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context appContext;

    public static void initialize(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }
}
