/*
 * Shares one Gson instance, created at class load, with all callers.
 */
package cn.com.gallelia.ml.common.gson;

import com.google.gson.Gson;

public class GsonProvider {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
