/*
 * Pretty-prints JSON for logs.
 */
package cn.com.gallelia.ml.common.utils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

public class GsonUtil {

    /**
     * 格式化 json 便于日志查看，不是 json 时原样返回
     */
    public static String format(String json) {
        try {
            // Builds a new pretty-printing Gson on each call. Parse errors from JsonParser are
            // RuntimeExceptions, which the catch below handles.
            return new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json));
        } catch (RuntimeException e) {
            return json;
        }
    }
}
