// Stand-in backend (see StubServer): the parking endpoints - parking home, lots, spaces and locks, bookings, parking orders.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Lots ("parkingLots") have entrances; a lock lot's entrances (parkingType "1") have spaces with locks
 * (lockStatus 0 occupied, 1 free, 2 booked, 3 out of service), a barrier-gate lot's (parkingType "0") only
 * space counts. Orders ("parkingOrders", orderStatus 10 booked, 0 under way, 1 unpaid, 2 to rate, 3 done,
 * 5 cancelled): a booking becomes a parking when its lock is lowered and ends with its fee, taken from the
 * member's stopBalance when that covers it, when the lock is raised.
 */
final class ParkingApi {
    private ParkingApi() {}

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Below this stopBalance (yuan) a parking start is warned about (code 9). */
    static final double LOW_BALANCE = 10;

    static void register(StubServer s) {
        s.route("app/parkHomePage/index.do", r -> HomeApi.homePage(r, r.stub.data().getAsJsonObject("parkingHome")));
        s.route("app/parkHomePage/getManyDevelopment.do", ParkingApi::developments);
        s.route("app/parkHomePage/searchInfo.do", ParkingApi::search);
        s.route("app/park/pageParkingVoList.do", ParkingApi::lotList);
        s.route("app/park/getParkingVoResource.do", r -> Reply.ok(r.stub.data().get("parkingResource")));
        s.route("app/park/getCparkingDetail.do", ParkingApi::details);
        s.route("app/parkORorder/parkingReservation.do", ParkingApi::lockList);
        s.route("app/parkORorder/verifyOrder.do", ParkingApi::verifyOrder);
        s.route("app/parkORorder/appointment.do", ParkingApi::appointment);
        s.route("app/parkORorder/cancelAppointment.do", ParkingApi::cancel);
        s.route("app/parkORorder/immediatelyStopNoSpace.do", ParkingApi::lotInfo);
        s.route("app/parkORorder/getParkingInfoByLockNo.do", ParkingApi::lockInfo);
        s.route("app/parkORorder/dropLock.do", ParkingApi::dropLock);
        s.route("app/parkORorder/upLock.do", ParkingApi::upLock);
        s.route("app/parkORorder/getOrder.do", ParkingApi::orders);
        s.route("app/parkORorder/getOrderInfo.do", ParkingApi::orderInfo);
        s.route("app/parkBrakeOrder/appointmentBrake.do", ParkingApi::gateBooking);
    }

    // ---- lots ----

    static JsonObject lot(StubServer s, String parkingNo) {
        return Lists.find(s.data().getAsJsonArray("parkingLots"), "parkingNo", parkingNo);
    }

    /** The locks of a lot's entrance (none at a barrier gate). */
    private static List<JsonObject> locks(JsonObject entrance) {
        List<JsonObject> out = new ArrayList<>();
        if (entrance.has("spaces"))
            for (JsonElement space : entrance.getAsJsonArray("spaces"))
                out.addAll(Lists.filter(space.getAsJsonObject().getAsJsonArray("locks"), l -> true));
        return out;
    }

    private static List<JsonObject> locks(JsonObject lot, boolean withSpaceNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : lot.getAsJsonArray("entrances")) out.addAll(locks(e.getAsJsonObject()));
        out.removeIf(l -> withSpaceNo && l.get("spaceNo").getAsString().isEmpty());
        return out;
    }

    /** {total, free} spaces of an entrance: its locks, or a barrier gate's counts. */
    private static int[] spaces(JsonObject entrance) {
        if (!entrance.has("spaces"))
            return new int[]{entrance.get("totalSpace").getAsInt(), entrance.get("surplusSpace").getAsInt()};
        List<JsonObject> locks = locks(entrance);
        return new int[]{locks.size(), (int) locks.stream().filter(l -> l.get("lockStatus").getAsInt() == 1).count()};
    }

    private static String km(JsonObject item, double[] point, String lonKey, String latKey) {
        return point == null ? "" : String.format("%.2f", Lists.km(item, point, lonKey, latKey));
    }

    /** ParkingListModel of a lot; space counts by floor (spaceType 3), ground (2) and underground (1). */
    static JsonObject listItem(JsonObject lot, double[] point) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"parkingNo", "parkingName", "parkingType", "type", "stopBrakeMachineAgreement", "quickCharge",
                "slowFilling", "parkBusinessHours", "fileUrl", "floorName", "groundName", "underName", "longitude", "latitude"})
            o.add(k, lot.get(k));
        o.addProperty("freeTime", "免费" + lot.get("freeMinutes").getAsInt() + "分钟");
        o.addProperty("hoursCost", lot.get("hourPrice").getAsInt() + "元/小时");
        o.addProperty("dayMaxCost", "封顶" + lot.get("dayMaxPrice").getAsInt() + "元/天");
        o.addProperty("distance", km(lot, point, "longitude", "latitude"));
        int[][] byType = new int[4][2];
        for (JsonElement e : lot.getAsJsonArray("entrances")) {
            int[] n = spaces(e.getAsJsonObject());
            int t = e.getAsJsonObject().get("spaceType").getAsInt();
            byType[t][0] += n[0];
            byType[t][1] += n[1];
        }
        o.addProperty("parkingTotalNumber", byType[3][0]);
        o.addProperty("parkingSpaceNumber", byType[3][1]);
        o.addProperty("groundParkingSpaceNumber", byType[2][0]);
        o.addProperty("groundSurplusSpaceNumber", byType[2][1]);
        o.addProperty("undergroundParkingSpaceNumber", byType[1][0]);
        o.addProperty("undergroundSurplusSpaceNumber", byType[1][1]);
        return o;
    }

    private static Reply page(List<JsonObject> lots, Req r) {
        double[] point = Lists.point(r);
        return Lists.page(Lists.byDistance(lots, point, "longitude", "latitude").stream().map(l -> listItem(l, point)).toList(), r);
    }

    /** Lots of the city cityId having every label of labelList (comma separated), nearest first, paged. */
    static Reply lotList(Req r) {
        String city = r.get("cityId", "");
        List<String> labels = r.get("labelList") == null ? List.of() : List.of(r.get("labelList").split(","));
        return page(Lists.filter(r.stub.data().getAsJsonArray("parkingLots"), l -> city.equals(l.get("cityNo").getAsString())
                && labels.stream().allMatch(id -> l.getAsJsonArray("labels").contains(new JsonPrimitive(id)))), r);
    }

    /** type "1": lots whose name holds parkName; type "2": the member's favourite lots. Nearest first, paged. */
    static Reply search(Req r) {
        if ("2".equals(r.get("type"))) {
            String no = r.member().get("memberNo").getAsString();
            return page(Lists.filter(r.stub.data().getAsJsonArray("parkingLots"), l -> favourite(r.stub, no, l)), r);
        }
        String name = r.get("parkName", "");
        return page(Lists.filter(r.stub.data().getAsJsonArray("parkingLots"),
                l -> l.get("parkingName").getAsString().contains(name)), r);
    }

    private static boolean favourite(StubServer s, String memberNo, JsonObject lot) {
        return !Lists.filter(s.data().getAsJsonArray("parkingFavourites"), f -> f.get("memberNo").getAsString().equals(memberNo)
                && f.get("parkingNo").getAsString().equals(lot.get("parkingNo").getAsString())).isEmpty();
    }

    /**
     * For collection/collection.do with collectionType "2" (the charging area's route): adds the lot to the
     * member's favourites or takes it out; "1" when it is now a favourite, "0" when not, null for no such lot.
     */
    static String toggleFavourite(StubServer s, String memberNo, String parkingNo) {
        JsonObject lot = lot(s, parkingNo);
        if (lot == null) return null;
        JsonArray favourites = s.data().getAsJsonArray("parkingFavourites");
        if (favourite(s, memberNo, lot)) {
            favourites.remove(Lists.filter(favourites, f -> f.get("memberNo").getAsString().equals(memberNo)
                    && f.get("parkingNo").getAsString().equals(parkingNo)).get(0));
            return "0";
        }
        JsonObject f = new JsonObject();
        f.addProperty("memberNo", memberNo);
        f.addProperty("parkingNo", parkingNo);
        favourites.add(f);
        return "1";
    }

    /** ParkingLotDetailsModel: the lot with its entrances, spaces and locks, and whether it is a favourite. */
    static Reply details(Req r) {
        JsonObject lot = lot(r.stub, r.get("parkingNo")), member = r.stub.memberBy("memberNo", r.get("memberNo"));
        if (lot == null) return Reply.fail(0, "停车场不存在");
        double[] point = Lists.point(r);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"parkingNo", "parkingName", "phone", "star", "slowFilling", "quickCharge", "agreement", "topBanner", "sysParamList"})
            o.add(k, lot.get(k));
        o.addProperty("distantce", km(lot, point, "longitude", "latitude"));
        o.addProperty("collection", member != null && favourite(r.stub, member.get("memberNo").getAsString(), lot) ? "1" : "0");
        JsonArray entrances = new JsonArray();
        for (JsonElement e : lot.getAsJsonArray("entrances")) {
            JsonObject in = e.getAsJsonObject(), out = new JsonObject();
            for (String k : new String[]{"img", "entranceName", "businessHours", "chargingRules", "spaceType", "type", "lon", "lat"})
                out.add(k, in.get(k));
            int[] n = spaces(in);
            out.addProperty("totalSpace", n[0]);
            out.addProperty("surplusSpace", n[1]);
            out.addProperty("distance", km(in, point, "lon", "lat"));
            JsonArray spaceList = new JsonArray();
            if (in.has("spaces")) {
                for (JsonElement sp : in.getAsJsonArray("spaces")) {
                    List<JsonObject> locks = Lists.filter(sp.getAsJsonObject().getAsJsonArray("locks"), l -> true);
                    spaceList.add(space(sp.getAsJsonObject().get("spaceName").getAsString(), locks.size(),
                            locks.stream().filter(l -> l.get("lockStatus").getAsInt() == 1).count(), StubServer.GSON.toJsonTree(locks)));
                }
            } else {
                spaceList.add(space(in.get("entranceName").getAsString(), n[0], n[1], new JsonArray()));
            }
            out.add("spaceList", spaceList);
            entrances.add(out);
        }
        o.add("parkSpaceList", entrances);
        return Reply.ok(o);
    }

    /** SpaceListBean: a space (or a barrier gate's entrance) with its counts and locks. */
    private static JsonObject space(String name, long total, long free, JsonElement locks) {
        JsonObject o = new JsonObject();
        o.addProperty("spaceName", name);
        o.addProperty("parkTotalAnyNumber", String.valueOf(total));
        o.addProperty("parkSpaceAnyNumber", String.valueOf(free));
        o.add("lockList", locks);
        return o;
    }

    /** LockBookingModel: the lot's locks that have a space number, paged by pageNo/pageSize. */
    static Reply lockList(Req r) {
        JsonObject lot = lot(r.stub, r.get("parkNo"));
        if (lot == null) return Reply.fail(0, "停车场不存在");
        List<JsonObject> locks = locks(lot, true);
        JsonObject o = new JsonObject();
        o.add("parkingName", lot.get("parkingName"));
        o.add("agreement", lot.get("agreement"));
        o.add("billingAgreement", lot.get("billingAgreement"));
        o.addProperty("totalParkingSpaces", String.valueOf(locks.size()));
        o.addProperty("remainingSpace", String.valueOf(locks.stream().filter(l -> l.get("lockStatus").getAsInt() == 1).count()));
        o.add("lon", lot.get("longitude"));
        o.add("lat", lot.get("latitude"));
        o.add("adList", lot.get("sysParamList"));
        int size = Math.max(1, r.getInt("pageSize", 10)), from = (Math.max(1, r.getInt("pageNo", 1)) - 1) * size;
        JsonArray page = new JsonArray();
        for (JsonObject l : locks.subList(Math.min(from, locks.size()), Math.min(locks.size(), from + size))) {
            JsonObject info = l.deepCopy();
            info.add("parkingLockStatus", l.get("lockStatus"));
            info.addProperty("freeTime", String.valueOf(lot.get("freeMinutes").getAsInt()));
            page.add(info);
        }
        o.add("lockInfoList", page);
        return Reply.ok(o);
    }

    /** ParkingInfoModel of the lot parkNo. */
    static Reply lotInfo(Req r) {
        JsonObject lot = lot(r.stub, r.get("parkNo"));
        if (lot == null) return Reply.fail(0, "停车场不存在");
        JsonObject o = new JsonObject();
        o.add("parkName", lot.get("parkingName"));
        o.add("parkNo", lot.get("parkingNo"));
        o.add("billingAgreement", lot.get("billingAgreement"));
        return Reply.ok(o);
    }

    /** ParkingInfoByLockNoBean: the lot and space of the scanned lock parkLockNo. */
    static Reply lockInfo(Req r) {
        for (JsonElement e : r.stub.data().getAsJsonArray("parkingLots"))
            for (JsonObject l : locks(e.getAsJsonObject(), false))
                if (l.get("lockNo").getAsString().equals(r.get("parkLockNo"))) {
                    JsonObject o = new JsonObject();
                    o.add("parkingNo", e.getAsJsonObject().get("parkingNo"));
                    o.add("spaceNo", l.get("spaceNo"));
                    return Reply.ok(o);
                }
        return Reply.fail(0, "地锁不存在");
    }

    private static JsonObject lock(JsonObject lot, String spaceNo) {
        if (lot == null || spaceNo == null) return null;
        return locks(lot, true).stream().filter(l -> l.get("spaceNo").getAsString().equals(spaceNo)).findFirst().orElse(null);
    }

    // ---- orders ----

    /** The parking order orderNo, or null: for the order payment and rating routes of the charging area. */
    static JsonObject order(StubServer s, String orderNo) {
        return Lists.find(s.data().getAsJsonArray("parkingOrders"), "orderNo", orderNo);
    }

    /** The member's booked (10) or under-way (0) order, or null. */
    static JsonObject unfinished(StubServer s, String memberNo) {
        return Lists.filter(s.data().getAsJsonArray("parkingOrders"), o -> o.get("memberNo").getAsString().equals(memberNo)
                && List.of("10", "0").contains(o.get("orderStatus").getAsString())).stream().findFirst().orElse(null);
    }

    /** CreateOrderModel of an order. */
    private static JsonObject created(JsonObject order) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"orderNo", "orderStatus", "orderTime", "spaceNo", "parkingNo"}) o.add(k, order.get(k));
        return o;
    }

    /** Code 4 (a booking) or 5 (a parking under way) with the member's unfinished order, or null. */
    private static Reply busy(StubServer s, String memberNo) {
        JsonObject open = unfinished(s, memberNo);
        if (open == null) return null;
        return "10".equals(open.get("orderStatus").getAsString()) ? new Reply(4, "您已有预约中的停车订单", created(open))
                : new Reply(5, "您已有进行中的停车订单", created(open));
    }

    private static String memberNo(JsonObject m) { return m.get("memberNo").getAsString(); }

    private static boolean hasCar(StubServer s, String memberNo) {
        return !Lists.filter(s.data().getAsJsonArray("loveCars"), c -> c.get("memberNo").getAsString().equals(memberNo)).isEmpty();
    }

    /** Before a parking: 4/5 unfinished order, 8 no balance, 11 no car bound, 9 balance low, else 1. */
    static Reply verifyOrder(Req r) {
        JsonObject m = r.member();
        Reply busy = busy(r.stub, memberNo(m));
        if (busy != null) return busy;
        double balance = m.get("stopBalance").getAsDouble();
        if (balance <= 0) return Reply.fail(8, "您的停车余额不足，请先充值");
        if (!hasCar(r.stub, memberNo(m))) return Reply.fail(11, "您还没有绑定爱车");
        if (balance < LOW_BALANCE) return Reply.fail(9, String.format("您的停车余额仅剩%.2f元，是否继续停车？", balance));
        return new Reply(1, "可以停车", null);
    }

    private static JsonObject newOrder(Req r, JsonObject m, JsonObject lot, JsonObject lock, String status) {
        String now = LocalDateTime.now().format(TIME);
        JsonArray orders = r.stub.data().getAsJsonArray("parkingOrders");
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", String.format("PO%s%03d", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")), orders.size() + 1));
        o.add("memberNo", m.get("memberNo"));
        o.add("parkingNo", lot.get("parkingNo"));
        o.addProperty("spaceNo", lock == null ? "" : lock.get("spaceNo").getAsString());
        o.addProperty("lockNo", lock == null ? "" : lock.get("lockNo").getAsString());
        o.addProperty("parkType", lock == null ? "0" : "1");
        JsonObject car = ChargingApi.carOf(r, memberNo(m));
        o.addProperty("carNo", car == null ? "" : car.get("vehicleBrand").getAsString());
        o.addProperty("orderStatus", status);
        o.addProperty("payStatus", "0");
        o.addProperty("orderTime", now);
        o.addProperty("appointmentTime", "10".equals(status) ? now : "");
        o.addProperty("startTime", "0".equals(status) ? now : "");
        o.addProperty("endTime", "");
        o.addProperty("gratisTime", String.valueOf(lot.get("freeMinutes").getAsInt()));
        o.addProperty("star", "");
        orders.add(o);
        return o;
    }

    /** Books the free space spaceNo of the lock lot parkNo for the member; the lock shows booked (2). */
    static Reply appointment(Req r) {
        JsonObject m = r.member(), lot = lot(r.stub, r.get("parkNo")), lock = lock(lot, r.get("spaceNo"));
        Reply busy = busy(r.stub, memberNo(m));
        if (busy != null) return busy;
        if (m.get("stopBalance").getAsDouble() <= 0) return Reply.fail(9, "您的停车余额不足，请先充值");
        if (lock == null) return Reply.fail(0, "车位不存在");
        if (lock.get("lockStatus").getAsInt() != 1) return Reply.fail(0, "该车位已被占用或维护中");
        lock.addProperty("lockStatus", 2);
        return new Reply(1, "预约成功", created(newOrder(r, m, lot, lock, "10")));
    }

    /** Reserves a space at the barrier-gate lot parkNo: an order under way that the gate ends. */
    static Reply gateBooking(Req r) {
        JsonObject m = r.member(), lot = lot(r.stub, r.get("parkNo"));
        Reply busy = busy(r.stub, memberNo(m));
        if (busy != null) return busy;
        if (m.get("stopBalance").getAsDouble() <= 0) return Reply.fail(8, "您的停车余额不足，请先充值");
        if (lot == null || !"0".equals(lot.get("parkingType").getAsString())) return Reply.fail(0, "该停车场不支持道闸预约");
        for (JsonElement e : lot.getAsJsonArray("entrances")) {
            JsonObject in = e.getAsJsonObject();
            if (in.get("type").getAsInt() == 0 && in.get("surplusSpace").getAsInt() > 0) {
                in.addProperty("surplusSpace", in.get("surplusSpace").getAsInt() - 1);
                JsonObject o = newOrder(r, m, lot, null, "0");
                o.addProperty("entranceName", in.get("entranceName").getAsString());
                return new Reply(1, "预约成功", created(o));
            }
        }
        return Reply.fail(0, "暂无剩余车位");
    }

    /** Cancels a lock booking (10) or a barrier-gate reservation (0, parkType "0"); frees its space. */
    static Reply cancel(Req r) {
        JsonObject m = r.member(), o = order(r.stub, r.get("orderNo"));
        if (o == null || !o.get("memberNo").equals(m.get("memberNo"))) return Reply.fail(0, "订单不存在");
        String status = o.get("orderStatus").getAsString();
        if (!"10".equals(status) && !("0".equals(status) && "0".equals(o.get("parkType").getAsString())))
            return Reply.fail(0, "该订单不能取消");
        JsonObject lot = lot(r.stub, o.get("parkingNo").getAsString()), lock = lock(lot, o.get("spaceNo").getAsString());
        if (lock != null) lock.addProperty("lockStatus", 1);
        for (JsonElement e : lot.getAsJsonArray("entrances"))
            if (e.getAsJsonObject().get("entranceName").getAsString().equals(o.has("entranceName") ? o.get("entranceName").getAsString() : null))
                e.getAsJsonObject().addProperty("surplusSpace", e.getAsJsonObject().get("surplusSpace").getAsInt() + 1);
        o.addProperty("orderStatus", "5");
        o.addProperty("endTime", LocalDateTime.now().format(TIME));
        return new Reply(1, "取消预约成功", created(o));
    }

    /** Lowers the lock of space spaceNo at lot parkNo: the member's booking of it, or a new order, is under way. */
    static Reply dropLock(Req r) {
        JsonObject m = r.member(), lot = lot(r.stub, r.get("parkNo")), lock = lock(lot, r.get("spaceNo"));
        if (lock == null) return Reply.fail(0, "车位号不存在，请核对后重新输入");
        JsonObject open = unfinished(r.stub, memberNo(m));
        boolean booked = open != null && "10".equals(open.get("orderStatus").getAsString())
                && open.get("lockNo").getAsString().equals(lock.get("lockNo").getAsString());
        if (open != null && !booked) return busy(r.stub, memberNo(m));
        if (!booked && lock.get("lockStatus").getAsInt() != 1) return Reply.fail(0, "该车位已被占用或维护中");
        if (m.get("stopBalance").getAsDouble() <= 0) return Reply.fail(9, "您的停车余额不足，请先充值");
        JsonObject o = booked ? open : newOrder(r, m, lot, lock, "0");
        o.addProperty("orderStatus", "0");
        o.addProperty("startTime", LocalDateTime.now().format(TIME));
        lock.addProperty("lockStatus", 0);
        return new Reply(1, "降锁成功，请停车", created(o));
    }

    /**
     * Raises the lock of a parking under way and ends it: after the lot's free minutes each begun hour costs
     * hourPrice, at most dayMaxPrice a day. The fee comes off stopBalance when that covers it (to rate, 2),
     * else the order waits for payment (1).
     */
    static Reply upLock(Req r) {
        JsonObject m = r.member(), o = order(r.stub, r.get("orderNo"));
        if (o == null || !o.get("memberNo").equals(m.get("memberNo"))) return Reply.fail(0, "订单不存在");
        if (!"0".equals(o.get("orderStatus").getAsString()) || !"1".equals(o.get("parkType").getAsString()))
            return Reply.fail(0, "该订单不在停车中");
        JsonObject lot = lot(r.stub, o.get("parkingNo").getAsString());
        LocalDateTime end = LocalDateTime.now();
        long minutes = (long) Math.ceil(Duration.between(LocalDateTime.parse(o.get("startTime").getAsString(), TIME), end).getSeconds() / 60.0);
        long over = Math.max(0, minutes - lot.get("freeMinutes").getAsInt()), hours = (over + 59) / 60;
        double dayMax = lot.get("dayMaxPrice").getAsDouble();
        double fee = (hours / 24) * dayMax + Math.min((hours % 24) * lot.get("hourPrice").getAsDouble(), dayMax);
        boolean paid = ChargingApi.settle(m, "stopBalance", o, fee);
        o.addProperty("duration", minutes / 60 + "小时" + minutes % 60 + "分钟");
        o.addProperty("overstepTime", String.valueOf(over));
        o.addProperty("overstepMoney", String.format("%.2f", fee));
        JsonObject lock = lock(lot, o.get("spaceNo").getAsString());
        if (lock != null) lock.addProperty("lockStatus", 1);
        return new Reply(1, paid ? String.format("升锁成功，已从停车余额扣除%.2f元", fee) : "升锁成功，请支付停车费", created(o));
    }

    /** ParkingOrderModel list of the member, newest first, paged. */
    static Reply orders(Req r) {
        JsonElement no = r.member().get("memberNo");
        List<JsonObject> mine = Lists.filter(r.stub.data().getAsJsonArray("parkingOrders"), o -> o.get("memberNo").equals(no));
        mine.sort(Comparator.comparing((JsonObject o) -> o.get("orderTime").getAsString()).reversed());
        return Lists.page(mine.stream().map(o -> {
            JsonObject out = new JsonObject();
            out.add("parkOrderNo", o.get("orderNo"));
            for (String k : new String[]{"orderStatus", "orderTime", "parkingNo", "spaceNo", "appointmentTime"}) out.add(k, o.get(k));
            out.add("parkingName", lot(r.stub, o.get("parkingNo").getAsString()).get("parkingName"));
            return out;
        }).toList(), r);
    }

    /** ParkOrderDetailsModel of one of the member's orders. */
    static Reply orderInfo(Req r) {
        JsonObject m = r.member(), o = order(r.stub, r.get("orderNo"));
        if (o == null || !o.get("memberNo").equals(m.get("memberNo"))) return Reply.fail(0, "订单不存在");
        JsonObject out = o.deepCopy();
        out.add("parkName", lot(r.stub, o.get("parkingNo").getAsString()).get("parkingName"));
        return Reply.ok(out);
    }

    /** AdvertBottomList of the parking home's news of the type ("1" recent, "2" external), newest first, paged. */
    static Reply developments(Req r) {
        String type = r.get("type", "");
        List<JsonObject> items = Lists.filter(r.stub.data().getAsJsonObject("parkingHome").getAsJsonArray("developments"),
                d -> type.equals(d.get("type").getAsString()));
        items.sort(Comparator.comparing((JsonObject d) -> d.get("updateTime").getAsString()).reversed());
        return Lists.page(items, r);
    }
}
