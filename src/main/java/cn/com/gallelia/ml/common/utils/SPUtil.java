/*
 * Thin wrapper over one private SharedPreferences file, opened through the Application instance on
 * every call. Objects are stored as Gson JSON strings and read back with a class.
 */
package cn.com.gallelia.ml.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.gson.GsonProvider;

public class SPUtil {
    private static final String NAME = "gallelia";

    private static SharedPreferences sp() {
        return Application.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // Boolean, Integer and Long keep their types. Anything else, such as a Float, is stored as
        // its String.valueOf text, and null stores a null string.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply writes to disk in the background; later reads in this process already see the new
        // value.
        editor.apply();
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static void setObject(String key, Object object) {
        // A null object is passed on as null, which put stores as a null string.
        put(key, object == null ? null : GsonProvider.getGson().toJson(object));
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        // A missing key gives null JSON, which Gson turns into a null result.
        return GsonProvider.getGson().fromJson(getString(key, null), clazz);
    }
}
