// Stand-in backend (see StubServer): the charging endpoints - stations, terminals and their locks, charging and lock orders, payment, evaluation, members' cars.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

final class ChargingApi {
    private ChargingApi() {}

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer s) {
        s.route("app/station/getChargingStationVoResource.do", ChargingApi::resource);
        s.route("app/station/pageChargingStationList.do", ChargingApi::stations);
        s.route("app/homePage/searchInfo.do", ChargingApi::search);
        s.route("app/station/getCollectionList.do", ChargingApi::favourites);
        s.route("app/collection/collection.do", ChargingApi::collect);
        s.route("app/station/chargingStationDatils.do", ChargingApi::details);
        s.route("app/station/getBillingSchemeDetailList.do", ChargingApi::billing);
        s.route("app/pile/chargingPileList.do", ChargingApi::terminals);
        s.route("app/pile/verifyNoEndChargeOrder.do", ChargingApi::verifyNoEndChargeOrder);
        s.route("app/pile/terminalDetails.do", ChargingApi::terminalDetails);
        s.route("app/placeAnOrder/createAnOrder.do", ChargingApi::lowerLock);
        s.route("app/corder/startCharge.do", ChargingApi::startCharge);
        s.route("app/corder/stopCharge.do", ChargingApi::stopCharge);
        s.route("app/roseLock/roseLock.do", ChargingApi::raiseLock);
        s.route("app/corder/chargeOrderList.do", r -> orderList(r, "chargingOrders"));
        s.route("app/corder/lockOrderList.do", r -> orderList(r, "lockOrders"));
        s.route("app/corder/chargeOrderDetail.do", r -> orderDetail(r, "chargingOrders"));
        s.route("app/corder/lockOrderDetail.do", r -> orderDetail(r, "lockOrders"));
        s.route("app/corder/payMent.do", r -> pay(r, ChargingApi::wxPay));
        s.route("app/corder/apliyPayMent.do", r -> pay(r, ChargingApi::alipay));
        s.route("app/orderEvaluate/toAddOrderEvaluate.do", ChargingApi::evaluate);
        s.route("app/loveCar/carLoveBanner.do", r -> HomeApi.banners(r, "typedBanners"));
        s.route("app/parkORorder/getLoveCar.do", ChargingApi::loveCar);
        s.route("app/loveCar/submitCarLove.do", ChargingApi::submitLoveCar);
        s.route("app/loveCar/verifyOrderORdelete.do", ChargingApi::deleteLoveCar);
        s.route("app/join/applyJoin.do", ChargingApi::applyJoin);
        s.route("app/reporting/failtoStopReporting.do", ChargingApi::report);
        s.route("app/homePage/getManyDevelopment.do", ChargingApi::developments);
    }

    // ---- data helpers ----

    static JsonArray list(Req r, String key) { return r.stub.data().getAsJsonArray(key); }

    static String str(JsonObject o, String key) { return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null; }

    static JsonObject find(Req r, String list, String key, String value) {
        return Lists.find(list(r, list), key, value);
    }

    static JsonObject station(Req r, String stationNo) { return find(r, "stations", "stationNo", stationNo); }

    /** The logged-in member, or null when the call carries no valid token (public lists). */
    static JsonObject memberOrNull(Req r) { return r.stub.memberBy("token", r.token); }

    static String memberNo(JsonObject member) { return member == null ? null : str(member, "memberNo"); }

    static String money(double v) { return String.format("%.2f", v); }

    static String now() { return LocalDateTime.now().format(TIME); }

    /** Minutes begun between the two times, at least one. */
    static long minutes(String start, String end) {
        long seconds = Duration.between(LocalDateTime.parse(start, TIME), LocalDateTime.parse(end, TIME)).getSeconds();
        return Math.max(1, (seconds + 59) / 60);
    }

    static String duration(JsonObject order) {
        if (str(order, "endTime") == null) return "";
        long m = minutes(str(order, "startTime"), str(order, "endTime"));
        return (m >= 60 ? m / 60 + "小时" : "") + m % 60 + "分钟";
    }

    /** The member's first order of the list in the status ("0" in progress, "1" unpaid), or null. */
    static JsonObject openOrder(Req r, String list, String memberNo, String status) {
        return Lists.filter(list(r, list), o -> memberNo.equals(str(o, "memberNo")) && status.equals(str(o, "orderStatus")))
                .stream().findFirst().orElse(null);
    }

    /** CreateOrderModel: tp "2" for a charging order, "1" for a lock order. */
    static JsonObject created(JsonObject order, String tp) {
        JsonObject o = new JsonObject();
        o.add("orderNo", order.get("orderNo"));
        o.add("orderStatus", order.get("orderStatus"));
        o.add("orderTime", order.get("startTime"));
        o.addProperty("tp", tp);
        return o;
    }

    /**
     * The charging, lock or parking order numbered orderNo, or null. The payment and evaluation
     * endpoints look orders up here only.
     */
    static JsonObject order(StubServer s, String orderNo) {
        for (String list : new String[]{"chargingOrders", "lockOrders"}) {
            JsonObject o = Lists.find(s.data().getAsJsonArray(list), "orderNo", orderNo);
            if (o != null) return o;
        }
        return ParkingApi.order(s, orderNo);
    }

    // ---- stations ----

    static Reply resource(Req r) {
        JsonObject o = r.stub.data().getAsJsonObject("stationResource").deepCopy();
        o.add("labelList", r.stub.data().get("stationLabels").deepCopy());
        return Reply.ok(o);
    }

    /** The pile counts of a station: fast/trickle totals and how many of them no one charges at. */
    static void counts(Req r, JsonObject station, JsonObject out) {
        int[] n = new int[4]; // fast total, fast idle, trickle total, trickle idle
        for (JsonObject pile : piles(r, str(station, "stationNo"))) {
            int total = "1".equals(str(pile, "electricityType")) ? 0 : 2;
            n[total]++;
            if (charging(r, str(pile, "chargingGunNo")) == null) n[total + 1]++;
        }
        out.addProperty("chargeFastSum", String.valueOf(n[0]));
        out.addProperty("chargeFastIdleSum", String.valueOf(n[1]));
        out.addProperty("chargeTrickleSum", String.valueOf(n[2]));
        out.addProperty("chargeTrickleIdleSum", String.valueOf(n[3]));
    }

    /** ChargingStationListModel of a station, distance from the point in km. */
    static JsonObject row(Req r, JsonObject st, double[] point) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"stationNo", "stationName", "stationUrl", "electricPrice", "longitude", "latitude"}) o.add(k, st.get(k));
        o.add("matchList", st.get("matchList"));
        o.addProperty("lockNum", String.valueOf(piles(r, str(st, "stationNo")).stream().mapToInt(p -> p.getAsJsonArray("locks").size()).sum()));
        o.addProperty("distance", point == null ? "" : String.format("%.2fkm", Lists.km(st, point, "longitude", "latitude")));
        counts(r, st, o);
        return o;
    }

    static Reply rows(Req r, Predicate<JsonObject> keep) {
        double[] point = Lists.point(r);
        List<JsonObject> found = Lists.byDistance(Lists.filter(list(r, "stations"), keep), point, "longitude", "latitude");
        return Lists.page(found.stream().map(st -> row(r, st, point)).toList(), r);
    }

    /** Stations of the city (cityId) that carry every chosen label (labelList "id,id"). */
    static Reply stations(Req r) {
        String city = r.get("cityId");
        List<String> chosen = r.get("labelList") == null ? List.of() : Arrays.asList(r.get("labelList").split(","));
        return rows(r, st -> (city == null || city.equals(str(st, "cityNo")))
                && chosen.stream().allMatch(id -> st.getAsJsonArray("labels").contains(new JsonPrimitive(id))));
    }

    /** Stations whose name holds chargingStationName. */
    static Reply search(Req r) {
        String word = r.get("chargingStationName", "");
        return rows(r, st -> str(st, "stationName").contains(word));
    }

    static boolean collected(Req r, String memberNo, String stationNo) {
        return memberNo != null && Lists.filter(list(r, "collections"),
                c -> memberNo.equals(str(c, "memberNo")) && stationNo.equals(str(c, "stationNo"))).size() > 0;
    }

    static Reply favourites(Req r) {
        String no = memberNo(r.member());
        return rows(r, st -> collected(r, no, str(st, "stationNo")));
    }

    /**
     * Toggles the favourite station, or with collectionType "2" the parking lot stationNo names;
     * data "1" when it is now saved, "0" when it was removed.
     */
    static Reply collect(Req r) {
        String no = memberNo(r.member()), stationNo = r.get("stationNo");
        if ("2".equals(r.get("collectionType"))) {
            String saved = ParkingApi.toggleFavourite(r.stub, no, stationNo);
            return saved == null ? Reply.fail(0, "停车场不存在") : new Reply(1, "1".equals(saved) ? "收藏成功" : "已取消收藏", saved);
        }
        if (station(r, stationNo) == null) return Reply.fail(0, "场站不存在");
        JsonArray all = list(r, "collections");
        for (JsonElement e : all) {
            JsonObject c = e.getAsJsonObject();
            if (no.equals(str(c, "memberNo")) && stationNo.equals(str(c, "stationNo"))) {
                all.remove(e);
                return new Reply(1, "已取消收藏", "0");
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("memberNo", no);
        c.addProperty("stationNo", stationNo);
        all.add(c);
        return new Reply(1, "收藏成功", "1");
    }

    static Reply details(Req r) {
        JsonObject st = station(r, r.get("stationNo"));
        if (st == null) return Reply.fail(0, "场站不存在");
        JsonObject o = new JsonObject();
        for (String k : new String[]{"stationName", "addrStreet", "latitude", "longitude", "electricPrice", "managementCompany",
                "matchList", "paymentMethod", "serviceTel", "star"}) o.add(k, st.get(k));
        double[] point = Lists.point(r);
        o.addProperty("distance", point == null ? "" : String.format("%.2f", Lists.km(st, point, "longitude", "latitude")));
        counts(r, st, o);
        o.addProperty("collectStatus", collected(r, memberNo(memberOrNull(r)), str(st, "stationNo")) ? "1" : "0");
        JsonArray labels = new JsonArray();
        for (JsonElement id : st.getAsJsonArray("labels")) {
            labels.add(find(r, "stationLabels", "labelId", id.getAsString()));
        }
        o.add("labels", labels);
        JsonObject banners = r.stub.data().getAsJsonObject("stationBanners");
        o.add("topBanner", banners.get("topBanner"));
        o.add("centreBanner", banners.get("centreBanner"));
        return Reply.ok(o);
    }

    /** BillingSchemeDetailModel list: the station's price periods. */
    static Reply billing(Req r) {
        JsonObject st = station(r, r.get("stationNo"));
        return st == null ? Reply.fail(0, "场站不存在") : Reply.list(Lists.filter(st.getAsJsonArray("billing"), b -> true));
    }

    // ---- terminals and locks ----

    static List<JsonObject> piles(Req r, String stationNo) {
        return Lists.filter(list(r, "chargingPiles"), p -> stationNo.equals(str(p, "stationNo")));
    }

    /** The charging order in progress at the gun, or null. */
    static JsonObject charging(Req r, String gunNo) {
        return Lists.filter(list(r, "chargingOrders"), o -> gunNo.equals(str(o, "chargingGunNo")) && "0".equals(str(o, "orderStatus")))
                .stream().findFirst().orElse(null);
    }

    /** The lock order in progress on the lock (the lock is down), or null. */
    static JsonObject lowered(Req r, String lockNo) {
        return Lists.filter(list(r, "lockOrders"), o -> lockNo.equals(str(o, "parkingLockNo")) && "0".equals(str(o, "orderStatus")))
                .stream().findFirst().orElse(null);
    }

    /** {pile, lock} of the lock numbered lockNo, or null. */
    static JsonObject[] lock(Req r, String lockNo) {
        if (lockNo == null) return null;
        for (JsonElement p : list(r, "chargingPiles")) {
            for (JsonElement l : p.getAsJsonObject().getAsJsonArray("locks")) {
                if (lockNo.equals(str(l.getAsJsonObject(), "parkingLockNo"))) return new JsonObject[]{p.getAsJsonObject(), l.getAsJsonObject()};
            }
        }
        return null;
    }

    /** TerminalModel list of the station; a lock is "1" occupied while lowered, type "1" when the caller lowered it. */
    static Reply terminals(Req r) {
        JsonObject st = station(r, r.get("stationNo"));
        if (st == null) return Reply.fail(0, "场站不存在");
        String me = memberNo(memberOrNull(r));
        List<JsonObject> out = piles(r, str(st, "stationNo")).stream().map(p -> {
            JsonObject o = p.deepCopy();
            o.addProperty("workStatus", charging(r, str(p, "chargingGunNo")) == null ? "2" : "3");
            for (JsonElement e : o.getAsJsonArray("locks")) {
                JsonObject lock = e.getAsJsonObject(), order = lowered(r, str(lock, "parkingLockNo"));
                boolean mine = order != null && str(order, "memberNo").equals(me);
                lock.addProperty("parkingLockStatus", order == null ? "0" : "1");
                lock.addProperty("type", mine ? "1" : "2");
                lock.addProperty("orderNo", mine ? str(order, "orderNo") : "");
                lock.add("agreement", st.get("agreement"));
            }
            return o;
        }).toList();
        return Lists.page(out, r);
    }

    /** Code 5 with the order number while the member charges; 1 otherwise. */
    static Reply verifyNoEndChargeOrder(Req r) {
        JsonObject order = openOrder(r, "chargingOrders", memberNo(r.member()), "0");
        return order == null ? new Reply(1, "没有未结束的充电订单", null) : new Reply(5, "您有未结束的充电订单", str(order, "orderNo"));
    }

    /** TerminalDetails of the lock parkingLockNo (a scanned DS code or a lock of chargingPileNo). */
    static Reply terminalDetails(Req r) {
        JsonObject[] found = lock(r, r.get("parkingLockNo"));
        if (found == null || (r.get("chargingPileNo") != null && !r.get("chargingPileNo").equals(str(found[0], "chargingPileNo"))))
            return Reply.fail(0, "终端不存在");
        JsonObject pile = found[0], st = station(r, str(pile, "stationNo")), o = new JsonObject();
        for (String k : new String[]{"chargingGunNo", "chargingGunName", "kw", "iso"}) o.add(k, pile.get(k));
        o.add("parkingLockNo", found[1].get("parkingLockNo"));
        o.addProperty("unitPrice", money(Double.parseDouble(str(st, "electricPrice")) + Double.parseDouble(str(st, "servicePrice"))));
        o.addProperty("workStatus", charging(r, str(pile, "chargingGunNo")) == null ? "0" : "1");
        return Reply.ok(o);
    }

    /** 5 for an order of the list in progress, 4 for an unpaid one (data: that order), else null. */
    static Reply unfinished(Req r, String memberNo, String list, String tp, boolean inProgressToo) {
        JsonObject going = inProgressToo ? openOrder(r, list, memberNo, "0") : null;
        if (going != null) return new Reply(5, "您有进行中的订单", created(going, tp));
        JsonObject unpaid = openOrder(r, list, memberNo, "1");
        return unpaid == null ? null : new Reply(4, "您有未支付的订单", created(unpaid, tp));
    }

    static String nextNo(Req r, String prefix, String list) {
        return prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%03d", list(r, list).size() + 1);
    }

    /** placeAnOrder/createAnOrder.do (lockid, memberNo, ...): lowers the lock and opens a lock order. */
    static Reply lowerLock(Req r) {
        JsonObject m = r.member();
        String no = memberNo(m);
        JsonObject[] found = lock(r, r.get("lockid"));
        if (found == null) return Reply.fail(0, "车位锁不存在");
        Reply open = unfinished(r, no, "lockOrders", "1", true);
        if (open == null) open = unfinished(r, no, "chargingOrders", "2", false);
        if (open != null) return open;
        if (lowered(r, r.get("lockid")) != null) return Reply.fail(0, "该车位已被占用");
        if (m.get("chargingBalance").getAsDouble() <= 0) return Reply.fail(9, "您的充电余额不足");
        JsonObject st = station(r, str(found[0], "stationNo")), order = new JsonObject();
        order.addProperty("orderNo", nextNo(r, "L", "lockOrders"));
        order.addProperty("memberNo", no);
        order.add("stationNo", st.get("stationNo"));
        order.addProperty("parkingLockNo", r.get("lockid"));
        order.addProperty("orderStatus", "0");
        order.addProperty("payStatus", "0");
        order.addProperty("startTime", now());
        order.add("gratisTime", st.get("gratisTime"));
        list(r, "lockOrders").add(order);
        return new Reply(1, "降锁成功", created(order, "1"));
    }

    /** corder/startCharge.do (chargingGunNo, memberNo, ...): a scanned CD code or the terminal's gun. */
    static Reply startCharge(Req r) {
        JsonObject m = r.member();
        String no = memberNo(m), gun = r.get("chargingGunNo");
        JsonObject pile = find(r, "chargingPiles", "chargingGunNo", gun);
        if (pile == null) return Reply.fail(0, "充电终端不存在");
        Reply open = unfinished(r, no, "chargingOrders", "2", true);
        if (open != null) return open;
        if (charging(r, gun) != null) return Reply.fail(0, "该终端正在充电中");
        if (m.get("chargingBalance").getAsDouble() <= 0) return Reply.fail(9, "您的充电余额不足，请先充值");
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", nextNo(r, "C", "chargingOrders"));
        order.addProperty("memberNo", no);
        for (String k : new String[]{"stationNo", "chargingPileNo", "chargingGunNo", "kw"}) order.add(k, pile.get(k));
        order.addProperty("orderStatus", "0");
        order.addProperty("payStatus", "0");
        order.addProperty("startTime", now());
        list(r, "chargingOrders").add(order);
        return new Reply(1, "启动充电成功", created(order, "2"));
    }

    /**
     * Ends a charging, lock or parking order with its fee: paid from the member's balance under
     * balanceKey when the balance covers it (then "2" to rate), else "1" to pay with the whole fee.
     * True when paid.
     */
    static boolean settle(JsonObject member, String balanceKey, JsonObject order, double fee) {
        double balance = member.get(balanceKey).getAsDouble();
        boolean paid = fee <= balance;
        if (paid) member.addProperty(balanceKey, Math.round((balance - fee) * 100) / 100.0);
        order.addProperty("endTime", now());
        order.addProperty("orderStatus", paid ? "2" : "1");
        order.addProperty("payStatus", paid ? "1" : "0");
        order.addProperty("balanceDeductionMoney", money(paid ? fee : 0));
        order.addProperty("realPayMoney", money(paid ? 0 : fee));
        return paid;
    }

    /** The member's order of the list numbered orderNo, or null. */
    static JsonObject own(Req r, String list, String orderNo) {
        JsonObject order = find(r, list, "orderNo", orderNo);
        return order != null && str(order, "memberNo").equals(memberNo(r.member())) ? order : null;
    }

    /** corder/stopCharge.do (orderNo): kW x minutes begun is the energy; electricity and service price per kWh. */
    static Reply stopCharge(Req r) {
        JsonObject order = own(r, "chargingOrders", r.get("orderNo"));
        if (order == null || !"0".equals(str(order, "orderStatus"))) return Reply.fail(0, "该订单不在充电中");
        JsonObject st = station(r, str(order, "stationNo"));
        String end = now();
        double degree = Math.round(Double.parseDouble(str(order, "kw")) * minutes(str(order, "startTime"), end) / 60.0 * 100) / 100.0;
        double charge = degree * Double.parseDouble(str(st, "electricPrice")), service = degree * Double.parseDouble(str(st, "servicePrice"));
        order.addProperty("chargeDegree", money(degree));
        order.addProperty("chargeMoney", money(charge));
        order.addProperty("serviceMoney", money(service));
        settle(r.member(), "chargingBalance", order, Double.parseDouble(money(charge)) + Double.parseDouble(money(service)));
        order.addProperty("star", "0");
        return new Reply(1, "已停止充电", chargingDetail(r, order));
    }

    /** roseLock/roseLock.do: {orderNo} from the lock order, or {lockid, memberNo} from the terminal. */
    static Reply raiseLock(Req r) {
        JsonObject m = r.member();
        JsonObject order = r.get("orderNo") != null ? own(r, "lockOrders", r.get("orderNo")) : lowered(r, r.get("lockid"));
        if (order == null || !str(order, "memberNo").equals(memberNo(m)) || !"0".equals(str(order, "orderStatus")))
            return Reply.fail(0, "没有可升锁的订单");
        JsonObject pile = lock(r, str(order, "parkingLockNo"))[0], going = charging(r, str(pile, "chargingGunNo"));
        if (going != null && str(going, "memberNo").equals(memberNo(m)))
            return new Reply(5, "请先结束充电再升锁", created(going, "2"));
        JsonObject st = station(r, str(order, "stationNo"));
        long over = Math.max(0, minutes(str(order, "startTime"), now()) - Long.parseLong(str(order, "gratisTime")));
        double fee = (over + 59) / 60 * Double.parseDouble(str(st, "lockHourPrice"));
        order.addProperty("overstepTime", String.valueOf(over));
        order.addProperty("overstepMoney", money(fee));
        settle(m, "chargingBalance", order, fee);
        order.addProperty("star", "0");
        return new Reply(1, "升锁成功", created(order, "1"));
    }

    // ---- orders ----

    /** OrderModel list of the member's orders, newest first. */
    static Reply orderList(Req r, String list) {
        String no = memberNo(r.member());
        List<JsonObject> mine = Lists.filter(list(r, list), o -> no.equals(str(o, "memberNo")));
        mine.sort(Comparator.comparing((JsonObject o) -> str(o, "startTime")).reversed());
        return Lists.page(mine.stream().map(o -> {
            JsonObject row = new JsonObject();
            row.add("orderNo", o.get("orderNo"));
            row.add("orderStatus", o.get("orderStatus"));
            row.add("orderTime", o.get("startTime"));
            row.add("stationName", station(r, str(o, "stationNo")).get("stationName"));
            return row;
        }).toList(), r);
    }

    /** ChargingOrderDetailsModel / ParkingLockOrderDetails: the order with station, duration and the member's balance. */
    static JsonObject chargingDetail(Req r, JsonObject order) {
        JsonObject o = order.deepCopy();
        o.add("stationName", station(r, str(order, "stationNo")).get("stationName"));
        o.addProperty("duration", duration(order));
        JsonObject m = r.stub.memberBy("memberNo", str(order, "memberNo"));
        o.add("mobilePhone", m.get("mobilePhone"));
        o.addProperty("accountBalance", money(m.get("chargingBalance").getAsDouble()));
        return o;
    }

    static Reply orderDetail(Req r, String list) {
        JsonObject order = own(r, list, r.get("orderNo"));
        return order == null ? Reply.fail(0, "订单不存在") : Reply.ok(chargingDetail(r, order));
    }

    // ---- payment and evaluation ----

    /**
     * corder/payMent.do and corder/apliyPayMent.do (memberNo, tag, dealType, orderNo): prepay data for
     * an unpaid order; the order stays unpaid (only the payment provider could mark it paid).
     */
    static Reply pay(Req r, Function<JsonObject, Object> prepay) {
        JsonObject m = r.member(), order = order(r.stub, r.get("orderNo"));
        if (order == null || !str(order, "memberNo").equals(memberNo(m))) return Reply.fail(0, "订单不存在");
        if (!"1".equals(str(order, "orderStatus"))) return Reply.fail(3, "该订单无需支付");
        return Reply.ok(prepay.apply(order));
    }

    static Object wxPay(JsonObject order) {
        JsonObject o = new JsonObject();
        long time = System.currentTimeMillis() / 1000;
        o.addProperty("appid", MemberServiceApi.WX_APP_ID);
        // partnerid is a fixed number, and prepayid is made here from the time and the order
        // number; in WeChat Pay the partner id is the merchant's own number and the prepay id is
        // issued by WeChat's order API.
        o.addProperty("partnerid", "1900000000");
        o.addProperty("prepayid", "wx" + time + str(order, "orderNo"));
        o.addProperty("package", "Sign=WXPay");
        o.addProperty("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
        o.addProperty("timestamp", String.valueOf(time));
        // sign is the upper-case hex hashCode of the JSON text of the fields above. WeChat Pay
        // instead expects a signature over these fields made with the merchant's key.
        o.addProperty("sign", Integer.toHexString(o.toString().hashCode()).toUpperCase());
        return o;
    }

    static Object alipay(JsonObject order) {
        // The Alipay SDK takes an order string signed with the merchant's private key (sign,
        // sign_type), with out_trade_no, total_amount and subject inside a JSON biz_content. This
        // string is unsigned, puts those fields at top level and has a fixed app_id.
        return "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + str(order, "orderNo")
                + "&total_amount=" + str(order, "realPayMoney") + "&subject=订单支付";
    }

    /** orderEvaluate/toAddOrderEvaluate.do (orderNo, evaluateGrade 1-5): rates a paid order, which is then done. */
    static Reply evaluate(Req r) {
        JsonObject m = r.member(), order = order(r.stub, r.get("orderNo"));
        if (order == null || !str(order, "memberNo").equals(memberNo(m))) return Reply.fail(0, "订单不存在");
        if (!"2".equals(str(order, "orderStatus"))) return Reply.fail(0, "该订单不能评价");
        double grade;
        try {
            grade = Double.parseDouble(r.get("evaluateGrade", ""));
        } catch (NumberFormatException e) {
            grade = 0;
        }
        if (grade < 1 || grade > 5) return Reply.fail(0, "请给本次服务打分");
        order.addProperty("star", String.valueOf(grade));
        order.addProperty("orderStatus", "3");
        return new Reply(1, "评价成功", null);
    }

    // ---- members' cars ----

    static JsonObject carOf(Req r, String memberNo) { return find(r, "loveCars", "memberNo", memberNo); }

    /** CarInfoModel of the member's car; 11 when none is bound. */
    static Reply loveCar(Req r) {
        JsonObject car = carOf(r, memberNo(r.member()));
        if (car == null) return Reply.fail(11, "您还没有添加爱车");
        JsonObject o = car.deepCopy();
        o.remove("memberNo");
        return Reply.ok(o);
    }

    /** Adds the member's car, or changes it when loveCarNo names it. */
    static Reply submitLoveCar(Req r) {
        String no = memberNo(r.member()), carNo = r.get("loveCarNo");
        JsonObject car = carOf(r, no);
        if (carNo != null && (car == null || !carNo.equals(str(car, "loveCarNo")))) return Reply.fail(0, "爱车信息不存在");
        if (carNo == null && car != null) return Reply.fail(0, "您已添加过爱车");
        for (String k : new String[]{"vehicleBrand", "vehicleModel", "drivingLicense", "drivingLicenseCopy"}) {
            if (r.get(k) == null) return Reply.fail(0, "请填写完整的爱车信息");
        }
        if (car == null) {
            car = new JsonObject();
            car.addProperty("memberNo", no);
            car.addProperty("loveCarNo", String.format("LC%06d", list(r, "loveCars").size() + 1));
            list(r, "loveCars").add(car);
        }
        for (String k : new String[]{"vehicleBrand", "vehicleModel", "drivingLicense", "drivingLicenseCopy"}) car.addProperty(k, r.get(k));
        return new Reply(1, "添加成功", new JsonObject());
    }

    /** loveCar/verifyOrderORdelete.do (memberNo, type "2"): deletes the car unless an order is open. */
    static Reply deleteLoveCar(Req r) {
        String no = memberNo(r.member());
        JsonObject car = carOf(r, no);
        if (car == null) return Reply.fail(11, "您还没有添加爱车");
        for (String list : new String[]{"chargingOrders", "lockOrders"}) {
            if (openOrder(r, list, no, "0") != null || openOrder(r, list, no, "1") != null)
                return Reply.fail(0, "您有未完成的订单，暂不能删除爱车");
        }
        list(r, "loveCars").remove(car);
        return new Reply(1, "删除成功", null);
    }

    // ---- join-in, reports, news ----

    static Reply record(Req r, String list, Map<String, String> fields, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("memberNo", memberNo(r.member()));
        fields.forEach(o::addProperty);
        o.addProperty("createTime", now());
        list(r, list).add(o);
        return new Reply(1, msg, null);
    }

    static Reply applyJoin(Req r) {
        String type = r.get("joinType", "");
        if (!type.matches("[1-6]")) return Reply.fail(0, "请选择加盟类型");
        return record(r, "joinApplications", Map.of("joinType", type, "remark", r.get("remark", "")), "提交成功，我们会尽快与您联系");
    }

    /** reporting/failtoStopReporting.do (memberNo, img "url,url", remark). */
    static Reply report(Req r) {
        if (r.get("img") == null) return Reply.fail(0, "请上传违停照片");
        return record(r, "stopReports", Map.of("img", r.get("img"), "remark", r.get("remark", "")), "上报成功，感谢您的反馈");
    }

    /** AdvertBottomList of the type ("1" recent, "2" external), newest first. */
    static Reply developments(Req r) {
        String type = r.get("type", "");
        List<JsonObject> items = Lists.filter(list(r, "developments"), d -> type.equals(str(d, "type")));
        items.sort(Comparator.comparing((JsonObject d) -> str(d, "updateTime")).reversed());
        return Lists.page(items, r);
    }
}
