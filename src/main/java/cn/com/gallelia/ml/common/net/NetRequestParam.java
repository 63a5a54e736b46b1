/*
 * Subclasses return values in the same order as the keys given to the constructor. getParam pairs
 * the two into a map, and the static of() does all of this in one call through an anonymous
 * subclass.
 */
package cn.com.gallelia.ml.common.net;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按顺序把 keys 与 setValue() 返回的值配成请求参数
 */
public abstract class NetRequestParam {
    private final String[] keys;

    public NetRequestParam(String... keys) {
        this.keys = keys;
    }

    public abstract List<String> setValue();

    /** The request's parameters: keys paired in order with values. */
    public static Map<String, String> of(String[] keys, final String... values) {
        return new NetRequestParam(keys) {
            @Override
            public List<String> setValue() {
                return Arrays.asList(values);
            }
        }.getParam();
    }

    public Map<String, String> getParam() {
        Map<String, String> map = new HashMap<>();
        List<String> list = setValue();
        // Stops at the shorter of keys and values, so extras on either side are ignored, and a
        // null value list yields an empty map. Null values are skipped. Example: keys {a,b,c} with
        // values [1,null] gives {a=1}.
        for (int i = 0; i < keys.length && list != null && i < list.size(); i++) {
            if (list.get(i) != null) {
                map.put(keys[i], list.get(i));
            }
        }
        return map;
    }
}
