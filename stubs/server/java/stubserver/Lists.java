// Stand-in backend (see StubServer): list work shared by endpoints - filter, distance order, pages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public final class Lists {
    private Lists() {}

    /** Great-circle distance in km (haversine). */
    public static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    /** {longitude, latitude} from the request keys "longitude"/"latitude", or null when not both numbers. */
    public static double[] point(Req r) {
        return point(r, "longitude", "latitude");
    }

    /** {longitude, latitude} from the request keys lonKey/latKey, or null when not both numbers. */
    public static double[] point(Req r, String lonKey, String latKey) {
        try {
            return new double[]{Double.parseDouble(r.get(lonKey)), Double.parseDouble(r.get(latKey))};
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    /** Objects of the array that pass the filter, in array order. */
    public static List<JsonObject> filter(JsonArray items, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** The first object of the array whose key holds value, or null (also when value is null). */
    public static JsonObject find(JsonArray items, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && value.equals(o.get(key).getAsString())) return o;
        }
        return null;
    }

    /** Distance in km of an item (coordinates under lonKey/latKey) from the point. */
    public static double km(JsonObject item, double[] point, String lonKey, String latKey) {
        return km(point[1], point[0], item.get(latKey).getAsDouble(), item.get(lonKey).getAsDouble());
    }

    /** Sorts nearest first to the point; keeps the order when point is null. */
    public static List<JsonObject> byDistance(List<JsonObject> items, double[] point, String lonKey, String latKey) {
        if (point != null) items.sort(Comparator.comparingDouble(i -> km(i, point, lonKey, latKey)));
        return items;
    }

    /** Page pageNo (from 1, default 1) of pageSize (default 10) items; code 3 when the page is empty. */
    public static Reply page(List<?> items, Req r) {
        int size = Math.max(1, r.getInt("pageSize", 10)), from = (Math.max(1, r.getInt("pageNo", 1)) - 1) * size;
        return Reply.list(from >= items.size() ? List.of() : items.subList(from, Math.min(items.size(), from + size)));
    }
}
