// Stand-in backend (see StubServer): the day-rental endpoints - stores, car types and models with prices, day orders and their payment.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DayRentApi {
    private DayRentApi() {}

    /** Day order states: 0 unpaid, 1 paid (not yet returned), 2 cancelled, 3 finished. */
    private static final int UNPAID = 0, PAID = 1;
    private static final String[] WEEKS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static void register(StubServer s) {
        s.route("app/car/dayCarControl.do", r -> Reply.ok(r.stub.data().get("dayCarControl")));
        s.route("app/parkDay/cityList.do", DayRentApi::cities);
        s.route("app/parkDay/aroundParkDayList.do", DayRentApi::aroundStores);
        s.route("app/parkDay/getParkDayListByCityTake.do", DayRentApi::storesByDistrict);
        s.route("app/parkDay/searchParkDayList.do", DayRentApi::searchStores);
        s.route("app/car/getCarType.do", r -> Reply.list(Lists.filter(r.stub.data().getAsJsonArray("dayCarTypes"), t -> true)));
        s.route("app/car/getCarModelAndPrice.do", DayRentApi::models);
        s.route("app/car/getCarPriceCalendar.do", DayRentApi::priceCalendar);
        s.route("app/orderDay/getDayRentCar.do", DayRentApi::rentAmount);
        s.route("app/orderDay/getPlaceOrder.do", DayRentApi::placeOrder);
        s.route("app/orderDay/getOrderDayList.do", DayRentApi::orders);
        s.route("app/dayPay/wxGetPrepayId.do", DayRentApi::wxPrepay);
        s.route("app/dayPay/alipayGetOrderStr.do", DayRentApi::alipayOrder);
    }

    // ---- stores ----

    private static List<JsonObject> stores(Req r, String city) {
        return Lists.filter(r.stub.data().getAsJsonArray("dayStores"),
                p -> city == null || city.equals(p.get("cityName").getAsString()));
    }

    /** DayAroundParkListBean of a store, with its distance in km from the point (when there is one). */
    private static JsonObject store(JsonObject p, double[] point) {
        JsonObject o = p.deepCopy();
        if (point != null) o.addProperty("distance", money(Lists.km(p, point, "longitude", "latitude")));
        return o;
    }

    private static List<JsonObject> near(Req r, String city) {
        double[] point = Lists.point(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : Lists.byDistance(stores(r, city), point, "longitude", "latitude")) out.add(store(p, point));
        return out;
    }

    /** DayCityListBean: the cities with day stores, the asked city first. */
    static Reply cities(Req r) {
        List<JsonObject> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject p : stores(r, null)) {
            String city = p.get("cityName").getAsString();
            if (seen.contains(city)) continue;
            seen.add(city);
            JsonObject c = new JsonObject();
            c.addProperty("cityName", city);
            out.add(city.equals(r.get("cityName")) ? 0 : out.size(), c);
        }
        return Reply.list(out);
    }

    /** The stores of the city (cityName), nearest first to latitude/longitude. */
    static Reply aroundStores(Req r) {
        return Reply.list(near(r, r.get("cityName")));
    }

    /** DayParkListBean: the city's (addrRegion2Name) stores by district, districts in order of their nearest store. */
    static Reply storesByDistrict(Req r) {
        Map<String, JsonArray> districts = new LinkedHashMap<>();
        for (JsonObject p : near(r, r.get("addrRegion2Name"))) {
            districts.computeIfAbsent(p.get("addrRegion3Name").getAsString(), k -> new JsonArray()).add(p);
        }
        List<JsonObject> out = new ArrayList<>();
        districts.forEach((name, parks) -> {
            JsonObject d = new JsonObject();
            d.addProperty("addrRegion3Name", name);
            d.add("parkList", parks);
            out.add(d);
        });
        return Reply.list(out);
    }

    /** Stores of the city whose name holds parkName, nearest first. */
    static Reply searchStores(Req r) {
        String word = r.get("parkName");
        if (word == null) return Reply.fail(0, "请输入门店名称");
        List<JsonObject> out = Lists.filter(asArray(near(r, r.get("cityName"))), p -> p.get("parkName").getAsString().contains(word));
        return out.isEmpty() ? Reply.fail(3, "未找到相关门店") : Reply.ok(out);
    }

    private static JsonArray asArray(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    // ---- car models and prices ----

    private static JsonObject model(Req r, String id) {
        return Lists.find(r.stub.data().getAsJsonArray("dayCarModels"), "carModelId", id);
    }

    /** The first day of the rent from "yyyy-MM-dd[ HH:mm]"; today when it does not parse. */
    private static LocalDate firstDay(String startTime) {
        try {
            return LocalDate.parse(startTime.substring(0, 10));
        } catch (NullPointerException | IndexOutOfBoundsException | DateTimeParseException e) {
            return LocalDate.now();
        }
    }

    /** The model's price of one day: the weekend price on Saturdays and Sundays. */
    private static double dayPrice(JsonObject m, LocalDate day) {
        boolean weekend = day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY;
        return m.get(weekend ? "weekendPrice" : "dayPrice").getAsDouble();
    }

    private static double rentOf(JsonObject m, LocalDate first, int days) {
        double sum = 0;
        for (int i = 0; i < days; i++) sum += dayPrice(m, first.plusDays(i));
        return sum;
    }

    static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static int days(Req r) {
        return Math.max(1, r.getInt("days", 1));
    }

    /** DayCarModelPriceBean: the model with its rent for the days from startTime and the daily average. */
    private static JsonObject priced(JsonObject m, LocalDate first, int days) {
        JsonObject o = m.deepCopy();
        double sum = rentOf(m, first, days);
        o.addProperty("sumDayAmount", money(sum));
        o.addProperty("dailyAveragePrice", money(sum / days));
        return o;
    }

    /**
     * Models offered in cityName, of carType (all when empty), whose name holds keyword, priced for
     * the days; by daily average price, ascending for priceSortOrder "1" and descending otherwise; paged.
     */
    static Reply models(Req r) {
        String city = r.get("cityName"), type = r.get("carType"), word = r.get("keyword", "");
        LocalDate first = firstDay(r.get("startTime"));
        int days = days(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Lists.filter(r.stub.data().getAsJsonArray("dayCarModels"), m -> true)) {
            boolean here = city == null || m.getAsJsonArray("cities").contains(new JsonPrimitive(city));
            if (here && (type == null || type.equals(m.get("carType").getAsString()))
                    && m.get("carModelName").getAsString().contains(word)) {
                out.add(priced(m, first, days));
            }
        }
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(o -> o.get("dailyAveragePrice").getAsDouble());
        out.sort("1".equals(r.get("priceSortOrder")) ? byPrice : byPrice.reversed());
        return Lists.page(out, r);
    }

    /** DayCarPriceCalendarBean: the model's price on each day of the rent (startTime, days). */
    static Reply priceCalendar(Req r) {
        JsonObject m = model(r, r.get("carModelId"));
        if (m == null) return Reply.fail(0, "车型不存在");
        LocalDate first = firstDay(r.get("startTime"));
        int days = days(r);
        JsonArray prices = new JsonArray();
        for (int i = 0; i < days; i++) {
            LocalDate day = first.plusDays(i);
            JsonObject p = new JsonObject();
            p.addProperty("date", day.toString());
            p.addProperty("week", WEEKS[day.getDayOfWeek().getValue() - 1]);
            p.addProperty("price", money(dayPrice(m, day)));
            prices.add(p);
        }
        JsonObject o = priced(m, first, days);
        o.addProperty("days", days);
        o.add("priceList", prices);
        return Reply.ok(o);
    }

    // ---- amount, orders ----

    /** The member's coupons not yet used. */
    private static List<JsonObject> coupons(Req r, String memberNo) {
        return Lists.filter(r.stub.data().getAsJsonArray("dayCoupons"),
                c -> memberNo.equals(c.get("memberNo").getAsString()) && !c.get("used").getAsBoolean());
    }

    /** DayRentCarAmountBean of the model for the days, non-deductible ("1"/"0") and the two door-delivery choices ("1"). */
    private static JsonObject amount(Req r, JsonObject m, boolean nonDeductible, boolean sendTake, boolean sendReturn) {
        JsonObject fees = r.stub.data().getAsJsonObject("dayFees");
        int days = days(r);
        double rent = rentOf(m, firstDay(r.get("startTime")), days);
        double insurance = m.get("insuranceOfDay").getAsDouble(), free = m.get("nonDeductible").getAsDouble();
        double maintenance = fees.get("serviceMaintenance").getAsDouble(), charge = fees.get("serviceCharge").getAsDouble();
        double take = sendTake ? fees.get("sendCarFee").getAsDouble() : 0, back = sendReturn ? fees.get("sendCarFee").getAsDouble() : 0;
        double total = rent + insurance * days + (nonDeductible ? free * days : 0) + maintenance + charge + take + back;
        List<String> hints = new ArrayList<>();
        fees.getAsJsonArray("hints").forEach(h -> hints.add(h.getAsString()));
        JsonObject o = new JsonObject();
        o.addProperty("sumDayAmount", money(rent));
        o.addProperty("nonDeductible", money(free));
        o.addProperty("insuranceOfDay", money(insurance));
        o.addProperty("serviceMaintenance", money(maintenance));
        o.addProperty("serviceCharge", money(charge));
        o.addProperty("additionalCosts", money(take));
        o.addProperty("additionalCostsAlso", money(back));
        o.addProperty("orderAmount", money(total));
        o.addProperty("content", String.join("|", hints));
        return o;
    }

    /** getDayRentCar.do: the price of the rent with the member's coupons. */
    static Reply rentAmount(Req r) {
        String memberNo = r.member().get("memberNo").getAsString();
        JsonObject m = model(r, r.get("carModelId"));
        if (m == null) return Reply.fail(0, "车型不存在");
        JsonObject o = amount(r, m, "1".equals(r.get("insurance")), "1".equals(r.get("takeCarType")), "1".equals(r.get("returnCarType")));
        JsonArray list = new JsonArray();
        for (JsonObject c : coupons(r, memberNo)) {
            JsonObject b = c.deepCopy();
            b.remove("memberNo");
            b.remove("used");
            list.add(b);
        }
        o.add("couponList", list);
        return Reply.ok(o);
    }

    private static List<JsonObject> ordersOf(Req r, String memberNo) {
        return Lists.filter(r.stub.data().getAsJsonArray("dayOrders"), o -> memberNo.equals(o.get("memberNo").getAsString()));
    }

    private static JsonObject storeById(Req r, String parkId) {
        for (JsonObject p : stores(r, null)) if (p.get("parkId").getAsString().equals(parkId)) return p;
        return null;
    }

    /**
     * getPlaceOrder.do: code 0 refusals (identity not confirmed, no such model or store), code 2 when
     * the member has an unfinished day order; else an unpaid order priced here, with the coupon used.
     */
    static Reply placeOrder(Req r) {
        JsonObject member = r.member();
        String memberNo = member.get("memberNo").getAsString();
        if (member.get("censorStatus").getAsInt() != 2) return Reply.fail(0, "您还未通过实名认证，请认证后再租车");
        for (JsonObject o : ordersOf(r, memberNo)) {
            int status = o.get("status").getAsInt();
            if (status == UNPAID || status == PAID) return Reply.fail(2, "您有未完成的日租订单，是否查看？");
        }
        JsonObject m = model(r, r.get("carModelId"));
        if (m == null) return Reply.fail(0, "车型不存在");
        boolean sendTake = "1".equals(r.get("takeCarFlag")), sendReturn = "1".equals(r.get("returnCarFlag"));
        if (sendTake ? r.get("takeCarAddress") == null : storeById(r, r.get("takeParkId", "")) == null)
            return Reply.fail(0, "请选择取车门店或地址");
        if (sendReturn ? r.get("returnCarAddress") == null : storeById(r, r.get("returnParkId", "")) == null)
            return Reply.fail(0, "请选择还车门店或地址");
        JsonObject price = amount(r, m, r.get("nonDeductible") != null, sendTake, sendReturn);
        double total = price.get("orderAmount").getAsDouble(), discount = 0;
        String couponNo = r.get("couponNo");
        if (couponNo != null) {
            JsonObject coupon = coupons(r, memberNo).stream()
                    .filter(c -> couponNo.equals(c.get("couponNo").getAsString())).findFirst().orElse(null);
            if (coupon == null) return Reply.fail(0, "优惠券不可用");
            coupon.addProperty("used", true);
            discount = coupon.get("discountAmount").getAsDouble();
        }
        LocalDateTime now = LocalDateTime.now();
        JsonArray all = r.stub.data().getAsJsonArray("dayOrders");
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "D" + now.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%03d", all.size() + 1));
        o.addProperty("memberNo", memberNo);
        o.add("carModelId", m.get("carModelId"));
        o.add("carModelName", m.get("carModelName"));
        o.addProperty("startTime", r.get("startTime", ""));
        o.addProperty("endTime", r.get("endTime", ""));
        o.addProperty("days", days(r));
        o.addProperty("takeParkId", sendTake ? "" : r.get("takeParkId"));
        o.addProperty("returnParkId", sendReturn ? "" : r.get("returnParkId"));
        o.addProperty("takeCarAddress", sendTake ? r.get("takeCarAddress") : "");
        o.addProperty("returnCarAddress", sendReturn ? r.get("returnCarAddress") : "");
        o.addProperty("orderAmount", money(total));
        o.addProperty("discountAmount", money(discount));
        o.addProperty("payAmount", money(Math.max(0, total - discount)));
        o.addProperty("status", UNPAID);
        o.addProperty("createTime", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        all.add(o);
        JsonObject bean = new JsonObject();
        bean.add("orderNo", o.get("orderNo"));
        return new Reply(1, "下单成功", bean);
    }

    /** DayOrderListBean: the member's day orders, newest first, paged. */
    static Reply orders(Req r) {
        List<JsonObject> list = ordersOf(r, r.member().get("memberNo").getAsString());
        list.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString()).reversed());
        return Lists.page(list, r);
    }

    /** The member's order named payNo, or null. */
    private static JsonObject payOrder(Req r) {
        String no = r.get("payNo", "");
        for (JsonObject o : ordersOf(r, r.member().get("memberNo").getAsString())) {
            if (no.equals(o.get("orderNo").getAsString())) return o;
        }
        return null;
    }

    private static Reply payRefusal(JsonObject order) {
        if (order == null) return Reply.fail(0, "订单不存在");
        return order.get("status").getAsInt() == UNPAID ? null : Reply.fail(0, "订单已支付或已取消");
    }

    /** WxPayBean for the order's pay amount; the stand-in never learns of a payment, so the order stays unpaid. */
    static Reply wxPrepay(Req r) {
        JsonObject order = payOrder(r);
        Reply refusal = payRefusal(order);
        if (refusal != null) return refusal;
        JsonObject o = new JsonObject();
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        o.addProperty("appid", MemberServiceApi.WX_APP_ID);
        o.addProperty("partnerid", "1900000109");
        o.addProperty("prepayid", "wx" + order.get("orderNo").getAsString() + stamp);
        o.addProperty("package", "Sign=WXPay");
        o.addProperty("noncestr", Integer.toHexString(order.get("orderNo").getAsString().hashCode()));
        o.addProperty("timestamp", stamp);
        // The sign here is only the hex hash code of the order number joined with the timestamp.
        // WeChat Pay instead expects an MD5 or HMAC-SHA256 digest over the sorted request fields
        // and the merchant key, so WeChat would reject a payment request built from this bean.
        o.addProperty("sign", Integer.toHexString((order.get("orderNo").getAsString() + stamp).hashCode()).toUpperCase());
        return Reply.ok(o);
    }

    /** The Alipay order string for the order's pay amount; the order stays unpaid. */
    static Reply alipayOrder(Req r) {
        JsonObject order = payOrder(r);
        Reply refusal = payRefusal(order);
        if (refusal != null) return refusal;
        // A real Alipay app-pay order string is signed and carries sign, sign_type and a
        // biz_content JSON that holds out_trade_no and total_amount. This string has no signature,
        // puts those fields at the top level and leaves its values unencoded, so the Alipay SDK
        // cannot start a real payment from it.
        return Reply.ok("app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + order.get("orderNo").getAsString()
                + "&total_amount=" + order.get("payAmount").getAsString() + "&subject=" + order.get("carModelName").getAsString());
    }
}
