// Stand-in backend (see StubServer): the app's start and home-page endpoints - car settings, home
// page, version checks, adverts and banners of every screen, city list.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class HomeApi {
    private HomeApi() {}

    static void register(StubServer s) {
        s.route("app/car/carControl.do", r -> Reply.ok(r.stub.data().get("carControl")));
        s.route("app/homePage/index.do", r -> homePage(r, r.stub.data()));
        s.route("app/homePage/NewProjectVersion.do", r -> Reply.ok(r.stub.data().get("version")));
        s.route("checkForUpdate/checkForUpdate.do", r -> Reply.ok(r.stub.data().get("version")));
        s.route("app/advert/advertPageList.do", r -> Reply.list(Lists.filter(r.stub.data().getAsJsonArray("ads"), a -> true)));
        s.route("app/car/cityList.do", HomeApi::cityList);
        s.route("app/parkHomePage/advertText.do", HomeApi::advertText);
        s.route("app/service/advertText.do", HomeApi::advertText);
        s.route("app/advert/banner.do", r -> banners(r, "typedBanners"));
        s.route("app/service/advert.do", r -> banners(r, "serviceBanners"));
    }

    /** BannerModel list: the banners of the seed list whose "type" is the request's type. */
    static Reply banners(Req r, String list) {
        String type = r.get("type", "");
        return Reply.list(Lists.filter(r.stub.data().getAsJsonArray(list), b -> type.equals(b.get("type").getAsString())));
    }

    /** Operating cities nearest first to the request's point (seed order without one). */
    static List<JsonObject> cities(Req r) {
        return Lists.byDistance(Lists.filter(r.stub.data().getAsJsonArray("cities"), c -> true),
                Lists.point(r), "longitude", "lantitude");
    }

    /**
     * HomePageModel: adverts of the operating city nearest to longitude/latitude (default city without them),
     * from the lists "banners", "centerAdverts", "advertTexts" and "developments" of d.
     */
    static Reply homePage(Req r, JsonObject d) {
        List<JsonObject> cities = cities(r);
        String defaultNo = r.stub.data().get("defaultCityNo").getAsString();
        JsonObject city = Lists.point(r) != null ? cities.get(0)
                : cities.stream().filter(c -> c.get("operatingCityNo").getAsString().equals(defaultNo)).findFirst().orElse(cities.get(0));
        String cityNo = city.get("operatingCityNo").getAsString();
        Predicate<JsonObject> here = i -> !i.has("cityNo") || i.get("cityNo").getAsString().equals(cityNo);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("advertTopVoList", Lists.filter(d.getAsJsonArray("banners"), here));
        m.put("advertCenterVoList", Lists.filter(d.getAsJsonArray("centerAdverts"), here));
        m.put("advertTextList", Lists.filter(d.getAsJsonArray("advertTexts"), here));
        m.put("recentDevelopment", latest(d.getAsJsonArray("developments"), "1", here));
        m.put("externalDevelopment", latest(d.getAsJsonArray("developments"), "2", here));
        m.put("operatingCity", city);
        m.put("operatingCityList", cities);
        return Reply.ok(m);
    }

    /** The newest development item of the type ("1" recent, "2" external), or null. */
    private static JsonObject latest(JsonArray items, String type, Predicate<JsonObject> here) {
        return Lists.filter(items, i -> type.equals(i.get("type").getAsString()) && here.test(i)).stream()
                .max(Comparator.comparing(i -> i.get("updateTime").getAsString())).orElse(null);
    }

    /** CityListBean list: the operating cities, nearest first when a point is given. */
    static Reply cityList(Req r) {
        return Reply.list(cities(r).stream().map(c -> {
            JsonObject o = new JsonObject();
            o.add("cityName", c.get("operaingCityName"));
            o.add("cityNo", c.get("operatingCityNo"));
            return o;
        }).toList());
    }

    /** AdvertTextDetails {text} of the advert numbered advertNo (a banner's "text" with linkType "1"). */
    static Reply advertText(Req r) {
        JsonObject pages = r.stub.data().getAsJsonObject("advertPages");
        String no = r.get("advertNo");
        if (no == null || !pages.has(no)) return Reply.fail(3, "暂无数据");
        JsonObject o = new JsonObject();
        o.add("text", pages.get(no));
        return Reply.ok(o);
    }
}
