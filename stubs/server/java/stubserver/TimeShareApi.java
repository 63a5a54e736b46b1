// Stand-in backend (see StubServer): the time-share rental endpoints - cars and network points, renting, doors, returning, trip orders.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders ("timeShareOrders") move through orderStatus 0 reserved, 1 in use (doors opened once),
 * 2 returned and unpaid, 3 paid, 4 cancelled. The fee is the car's price rule applied to the minutes
 * since the first opening and the kilometres the car's odometer ran since then.
 */
final class TimeShareApi {
    private TimeShareApi() {}

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] CAR_KEYS = {"carNo", "carPlateNo", "carBrandName", "carModelName", "seaTing",
            "vehicleType", "power", "rangeMileage", "chargeState", "longitude", "latitude", "carPhotoUrl1", "ofMinute",
            "ofKm", "baseFee", "billingCapPerDay", "serviceFeeGet", "regardlessFranchisePrice", "isRegardless",
            "forceRegardless", "isPark", "returnCarStatus", "dingshi", "isCarRedPakcet", "insuranceTips"};

    static void register(StubServer s) {
        route(s, "app/car/getCarByCarPlateNo.do", TimeShareApi::carByPlate);
        route(s, "app/car/getPricingRule.do", TimeShareApi::priceRule);
        route(s, "app/car/getCarDetail.do", TimeShareApi::carDetail);
        route(s, "app/member/getStatus.do", TimeShareApi::memberStatus);
        route(s, "app/car/rentCar.do", TimeShareApi::rentCar);
        route(s, "app/order/getNowadayOrder.do", TimeShareApi::nowadayOrder);
        route(s, "app/carStatus/carStatus.do", r -> Reply.ok(live(r.stub, ownOrder(r, r.get("orderNo")))));
        route(s, "app/car/unLockCarDoor.do", r -> door(r, true));
        route(s, "app/car/lockCarDoor.do", r -> door(r, false));
        route(s, "app/car/findCar.do", TimeShareApi::findCar);
        route(s, "app/car/checkBeforeReturnCar.do", TimeShareApi::checkBeforeReturn);
        route(s, "app/car/returnCar.do", TimeShareApi::returnCar);
        route(s, "app/order/cancelOrder.do", TimeShareApi::cancelOrder);
        route(s, "app/order/getOrderDetail.do", r -> Reply.ok(trip(r.stub, ownOrder(r, r.get("orderNo")))));
        route(s, "app/order/moreOrder.do", TimeShareApi::trips);
        route(s, "app/order/photoCarUrl.do", TimeShareApi::carPhotos);
        route(s, "app/pay/wxGetPrepayId.do", TimeShareApi::wxPrepay);
        route(s, "app/pay/alipayGetOrderStr.do", TimeShareApi::alipayOrder);
        route(s, "app/park/getCarAndParkByAround.do", TimeShareApi::carsAndParks);
        route(s, "app/park/getNearLimitOne.do", TimeShareApi::nearest);
        route(s, "app/park/getParkListByCityTake.do", TimeShareApi::parksByCity);
        route(s, "app/park/searchParkList.do", TimeShareApi::searchParks);
        route(s, "app/car/judgeParkIsExist.do", TimeShareApi::judgePark);
    }

    // ---- data ----

    private static JsonObject find(StubServer s, String list, String key, String value) {
        return Lists.find(s.data().getAsJsonArray(list), key, value);
    }

    static JsonObject car(StubServer s, String carNo) { return find(s, "cars", "carNo", carNo); }

    /** The time-share order numbered orderNo, for other areas' routes (null when there is none). */
    static JsonObject order(StubServer s, String orderNo) { return find(s, "timeShareOrders", "orderNo", orderNo); }

    /** The caller's order; a TokenLost without login, a refusal when it is not the caller's. */
    private static JsonObject ownOrder(Req r, String orderNo) {
        String memberNo = r.member().get("memberNo").getAsString();
        JsonObject o = order(r.stub, orderNo);
        if (o == null || !memberNo.equals(o.get("memberNo").getAsString())) throw new Refused("订单不存在");
        return o;
    }

    /** The member's reserved, running or unpaid order, or null. */
    private static JsonObject openOrder(StubServer s, String memberNo) {
        for (JsonObject o : Lists.filter(s.data().getAsJsonArray("timeShareOrders"), o -> memberNo.equals(o.get("memberNo").getAsString()))) {
            if (o.get("orderStatus").getAsInt() <= 2) return o;
        }
        return null;
    }

    private static double d(JsonObject o, String key) { return o.get(key).getAsDouble(); }

    private static double round(double v) { return Math.round(v * 100) / 100.0; }

    private static String now() { return LocalDateTime.now().format(TIME); }

    /** A refusal shown with its message (code 0). */
    private static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refused(String msg) { super(msg, null, false, false); }
    }

    /** Adds the route; a Refused in it answers code 0 with its message. */
    private static void route(StubServer s, String path, StubServer.Handler h) {
        s.route(path, r -> {
            try {
                return h.handle(r);
            } catch (Refused e) {
                return Reply.fail(0, e.getMessage());
            }
        });
    }

    // ---- fee ----

    /** Minutes since the doors were first opened (0 before), at least 1 once running. */
    private static long minutes(JsonObject o, long until) {
        if (!o.has("useMillis")) return 0;
        return Math.max(1, (until - o.get("useMillis").getAsLong() + 59_999) / 60_000);
    }

    private static double km(StubServer s, JsonObject o) {
        if (!o.has("startMileage")) return 0;
        return round(Math.max(0, d(car(s, o.get("carNo").getAsString()), "mileage") - d(o, "startMileage")));
    }

    /** Sets the fee parts of a running order from the car's price rule. */
    private static void charge(StubServer s, JsonObject o, long until) {
        JsonObject car = car(s, o.get("carNo").getAsString());
        long min = minutes(o, until);
        double km = km(s, o);
        boolean started = o.has("useMillis");
        double base = started ? d(car, "baseFee") : 0, timeFee = round(min * d(car, "ofMinute")), kmFee = round(km * d(car, "ofKm"));
        double cap = d(car, "billingCapPerDay") * Math.max(1, (min + 1439) / 1440);
        o.addProperty("duration", min);
        o.addProperty("mileage", km);
        o.addProperty("baseFee", base);
        o.addProperty("durationFee", timeFee);
        o.addProperty("mileageFee", kmFee);
        o.addProperty("orderAmount", round(Math.min(cap, base + timeFee + kmFee) + (started ? d(o, "insurancePrice") : 0)));
    }

    // ---- renting ----

    /** carPlateNo → the car's carNo (a String), refused when no car or a busy one has the plate. */
    static Reply carByPlate(Req r) {
        String plate = r.get("carPlateNo", "").replace(" ", "").toUpperCase();
        JsonObject car = find(r.stub, "cars", "carPlateNo", plate);
        if (car == null) return Reply.fail(0, "未查询到车牌号为" + plate + "的车辆，请核对后重新输入");
        if (car.get("status").getAsInt() != 0) return Reply.fail(0, "该车辆正在使用中，请选择其他车辆");
        return Reply.ok(car.get("carNo").getAsString());
    }

    static Reply priceRule(Req r) {
        JsonObject car = car(r.stub, r.get("carNo"));
        if (car == null) return Reply.fail(0, "车辆不存在");
        JsonObject rule = r.stub.data().getAsJsonObject("priceRule").deepCopy();
        rule.addProperty("returnCarStatus", car.get("returnCarStatus").getAsString());
        return Reply.ok(rule);
    }

    /** CarDetailBean: the car with its price rule and, for red-packet cars, the packet's terms. */
    static Reply carDetail(Req r) {
        JsonObject car = car(r.stub, r.get("carNo"));
        if (car == null) return Reply.fail(0, "车辆不存在");
        JsonObject o = new JsonObject();
        for (String k : CAR_KEYS) o.add(k, car.get(k));
        if ("1".equals(car.get("isCarRedPakcet").getAsString())) {
            JsonObject packet = new JsonObject();
            packet.addProperty("isCharge", "1");
            packet.addProperty("isOrderAmountLimit", "1");
            packet.addProperty("orderAmountLimit", "20");
            o.add("carRedPacketVo", packet);
        }
        return Reply.ok(o);
    }

    /** MemberStatus: censorStatus as the rent screen reads it (1 passed, 2 reviewing), deposit and standing. */
    static JsonObject status(StubServer s, JsonObject member) {
        int censor = member.get("censorStatus").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("censorStatus", censor == 2 ? 1 : censor == 1 ? 2 : censor);
        JsonObject rent = find(s, "rentMembers", "memberNo", member.get("memberNo").getAsString());
        o.addProperty("depositStatus", rent == null ? 0 : rent.get("depositStatus").getAsInt());
        o.addProperty("depositOrderNo", rent == null ? "" : rent.get("depositOrderNo").getAsString());
        o.addProperty("depositAmount", rent == null ? 0 : d(rent, "depositAmount"));
        o.addProperty("userIllegal", rent == null ? "1" : rent.get("userIllegal").getAsString());
        return o;
    }

    static Reply memberStatus(Req r) { return Reply.ok(status(r.stub, r.member())); }

    /**
     * Keys carNo, memberNo and either insurancePrice, orderSource, latitude, longitude, insuranceFlag
     * (rent screen) or isBizOrder, orderSource (service car). RentCarBean: the new order.
     */
    static Reply rentCar(Req r) {
        JsonObject m = r.member();
        String memberNo = m.get("memberNo").getAsString();
        JsonObject car = car(r.stub, r.get("carNo"));
        if (car == null) return Reply.fail(0, "车辆不存在");
        if (openOrder(r.stub, memberNo) != null) return Reply.fail(4, "您有未完成的订单，请先完成订单");
        JsonObject st = status(r.stub, m);
        if (st.get("censorStatus").getAsInt() != 1 || st.get("depositStatus").getAsInt() != 1)
            return Reply.fail(0, "请先完成驾照认证并缴纳押金");
        if (car.get("status").getAsInt() != 0) return Reply.fail(0, "该车辆已被预订，请选择其他车辆");
        JsonArray orders = r.stub.data().getAsJsonArray("timeShareOrders");
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "T" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%03d", orders.size() + 1));
        o.addProperty("memberNo", memberNo);
        o.add("carNo", car.get("carNo"));
        o.add("carPlateNo", car.get("carPlateNo"));
        o.addProperty("carModelName", car.get("carBrandName").getAsString() + car.get("carModelName").getAsString());
        o.addProperty("orderStatus", 0);
        o.addProperty("payStatus", 0);
        o.addProperty("doorStatus", 0);
        o.addProperty("isBizOrder", r.get("isBizOrder", "0"));
        o.addProperty("orderSource", r.get("orderSource", "3"));
        o.addProperty("insurancePrice", "1".equals(r.get("insuranceFlag")) ? Double.parseDouble(r.get("insurancePrice", "0")) : 0);
        o.addProperty("rentMillis", System.currentTimeMillis());
        o.addProperty("startTime", now());
        o.addProperty("endTime", "");
        o.addProperty("returnParkName", "");
        charge(r.stub, o, System.currentTimeMillis());
        orders.add(o);
        car.addProperty("status", 1);
        JsonObject bean = new JsonObject();
        for (String k : new String[]{"orderNo", "carNo", "carPlateNo"}) bean.add(k, o.get(k));
        bean.add("dingshi", car.get("dingshi"));
        return new Reply(1, "订车成功", bean);
    }

    /** The order as the time-share map shows it, with its fee and the car's state now. */
    static JsonObject live(StubServer s, JsonObject o) {
        JsonObject car = car(s, o.get("carNo").getAsString());
        if (o.get("orderStatus").getAsInt() == 1) charge(s, o, System.currentTimeMillis());
        JsonObject v = new JsonObject();
        for (String k : new String[]{"orderNo", "orderStatus", "payStatus", "doorStatus", "carNo", "carPlateNo", "carModelName",
                "duration", "mileage", "orderAmount"}) v.add(k, o.get(k));
        for (String k : new String[]{"rangeMileage", "power", "vehicleType", "chargeState", "longitude", "latitude", "isCarRedPakcet"})
            v.add(k, car.get(k));
        long held = (System.currentTimeMillis() - o.get("rentMillis").getAsLong()) / 60_000;
        v.addProperty("countdown", o.get("orderStatus").getAsInt() == 0 ? Math.max(0, car.get("dingshi").getAsInt() - held) : 0);
        v.addProperty("drivePrice", car.get("ofMinute").getAsString() + "元/分钟 + " + car.get("ofKm").getAsString() + "元/公里");
        JsonObject member = s.memberBy("memberNo", o.get("memberNo").getAsString());
        v.addProperty("isWarn", d(o, "orderAmount") > d(member, "memberBalance") ? 1 : 0);
        return v;
    }

    /** The member's reserved, running or unpaid order; code 3 when there is none. */
    static Reply nowadayOrder(Req r) {
        JsonObject o = openOrder(r.stub, r.member().get("memberNo").getAsString());
        return o == null ? Reply.fail(3, "暂无进行中的订单") : Reply.ok(live(r.stub, o));
    }

    // ---- doors and returning (door keys: on orderNo, mn memberNo, ds, ts, si) ----

    private static JsonObject runningOrder(Req r) {
        JsonObject o = ownOrder(r, r.get("on"));
        if (o.get("orderStatus").getAsInt() > 1) throw new Refused("订单已结束");
        return o;
    }

    /** Opening starts the trip (first opening) and the fee; locking needs a started trip. */
    static Reply door(Req r, boolean open) {
        JsonObject o = runningOrder(r);
        if (!open && o.get("orderStatus").getAsInt() == 0) return Reply.fail(0, "请先开门用车");
        if (open && o.get("orderStatus").getAsInt() == 0) {
            o.addProperty("orderStatus", 1);
            o.addProperty("useMillis", System.currentTimeMillis());
            o.addProperty("startMileage", d(car(r.stub, o.get("carNo").getAsString()), "mileage"));
        }
        o.addProperty("doorStatus", open ? 1 : 0);
        return new Reply(1, open ? "车门已打开" : "车门已锁好", null);
    }

    static Reply findCar(Req r) {
        JsonObject car = car(r.stub, runningOrder(r).get("carNo").getAsString());
        return new Reply(1, car.get("carPlateNo").getAsString() + "已鸣笛闪灯，请留意", null);
    }

    /**
     * Where the order's car goes back to from "lon,lat" by its returnCarStatus (1 network point, 2
     * either, 3 any spot): the network point nearest within the return radius, else the spot where
     * the car stands (no parkNo); null when neither is allowed.
     */
    private static JsonObject returnPark(Req r, JsonObject o, String position) {
        String[] p = position == null ? new String[0] : position.split(",");
        if (p.length != 2) return null;
        double[] point = {Double.parseDouble(p[0]), Double.parseDouble(p[1])};
        List<JsonObject> parks = parksNear(r, point);
        double radius = r.stub.data().get("returnRadiusKm").getAsDouble();
        int rule = car(r.stub, o.get("carNo").getAsString()).get("returnCarStatus").getAsInt();
        if (rule != 3 && Lists.km(parks.get(0), point, "longitude", "latitude") <= radius) return parks.get(0);
        if (rule == 1) return null;
        JsonObject spot = new JsonObject();
        spot.addProperty("parkNo", "");
        spot.addProperty("parkName", "任意点还车");
        spot.addProperty("longitude", point[0]);
        spot.addProperty("latitude", point[1]);
        return spot;
    }

    /** Keys orderNo, carPosition ("lon,lat"). ServiceReturnCarModel: the point the car would go back to. */
    static Reply checkBeforeReturn(Req r) {
        JsonObject o = ownOrder(r, r.get("orderNo"));
        if (o.get("orderStatus").getAsInt() != 1) return Reply.fail(0, "订单未在用车中");
        if (o.get("doorStatus").getAsInt() != 0) return Reply.fail(0, "请先锁好车门再还车");
        JsonObject park = returnPark(r, o, r.get("carPosition"));
        if (park == null) return Reply.fail(0, "当前位置不在还车网点范围内，请到网点还车");
        JsonObject v = new JsonObject();
        v.add("parkNo", park.get("parkNo"));
        v.add("parkName", park.get("parkName"));
        return Reply.ok(v);
    }

    /**
     * Keys orderNo, carPosition: ends the trip where returnPark says; the member's balance pays the
     * fee when it covers it (paid, 3), else the trip waits for payment (2). ReturnCarBean with the fee.
     */
    static Reply returnCar(Req r) {
        Reply check = checkBeforeReturn(r);
        if (check.code != 1) return check;
        JsonObject o = ownOrder(r, r.get("orderNo")), m = r.member();
        JsonObject park = returnPark(r, o, r.get("carPosition")), car = car(r.stub, o.get("carNo").getAsString());
        charge(r.stub, o, System.currentTimeMillis());
        boolean paid = d(o, "orderAmount") <= d(m, "memberBalance");
        if (paid) m.addProperty("memberBalance", round(d(m, "memberBalance") - d(o, "orderAmount")));
        o.addProperty("orderStatus", paid ? 3 : 2);
        o.addProperty("payStatus", paid ? 1 : 0);
        o.addProperty("endTime", now());
        o.add("returnParkName", park.get("parkName"));
        car.addProperty("status", 0);
        for (String k : new String[]{"parkNo", "longitude", "latitude"}) car.add(k, park.get(k));
        JsonObject v = new JsonObject();
        for (String k : new String[]{"orderNo", "orderAmount", "duration", "mileage", "returnParkName"}) v.add(k, o.get(k));
        return new Reply(1, "还车成功", v);
    }

    /** Only a reservation whose doors were never opened can be cancelled. */
    static Reply cancelOrder(Req r) {
        JsonObject o = ownOrder(r, r.get("orderNo"));
        if (o.get("orderStatus").getAsInt() != 0) return Reply.fail(0, "已开始用车，订单无法取消");
        o.addProperty("orderStatus", 4);
        o.addProperty("endTime", now());
        car(r.stub, o.get("carNo").getAsString()).addProperty("status", 0);
        return new Reply(1, "订单已取消", null);
    }

    /** Keys orderNo, status (1 pick-up, 2 return), left, right, back, back2, remarks, injure flags. */
    static Reply carPhotos(Req r) {
        JsonObject o = ownOrder(r, r.get("orderNo")), photos = new JsonObject();
        for (String k : new String[]{"left", "right", "back", "back2", "pickupRemark", "returnRemark", "pickupInjure", "returnInjure"})
            photos.addProperty(k, r.get(k, ""));
        o.add("1".equals(r.get("status")) ? "pickupPhotos" : "returnPhotos", photos);
        return new Reply(1, "照片已提交", null);
    }

    // ---- trips and paying ----

    /** TripOrderBean: the order's fee details. */
    static JsonObject trip(StubServer s, JsonObject o) {
        if (o.get("orderStatus").getAsInt() == 1) charge(s, o, System.currentTimeMillis());
        JsonObject v = new JsonObject();
        for (String k : new String[]{"orderNo", "carPlateNo", "carModelName", "orderStatus", "payStatus", "startTime", "endTime",
                "duration", "mileage", "baseFee", "durationFee", "mileageFee", "insurancePrice", "orderAmount", "returnParkName"})
            v.add(k, o.get(k));
        return v;
    }

    /** MyOrderBean list: the member's trips, newest first, paged by pageNo. */
    static Reply trips(Req r) {
        String memberNo = r.member().get("memberNo").getAsString();
        List<JsonObject> list = Lists.filter(r.stub.data().getAsJsonArray("timeShareOrders"),
                o -> memberNo.equals(o.get("memberNo").getAsString()) && o.get("orderStatus").getAsInt() != 4);
        list.sort(Comparator.comparing((JsonObject o) -> o.get("startTime").getAsString()).reversed());
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject o : list) {
            JsonObject b = new JsonObject();
            for (String k : new String[]{"orderNo", "carPlateNo", "startTime", "orderAmount", "orderStatus"}) b.add(k, o.get(k));
            beans.add(b);
        }
        return Lists.page(beans, r);
    }

    /** The returned, unpaid order that payNo names. */
    private static JsonObject unpaid(Req r) {
        JsonObject o = ownOrder(r, r.get("payNo"));
        if (o.get("orderStatus").getAsInt() != 2) throw new Refused(o.get("orderStatus").getAsInt() == 3 ? "订单已支付" : "订单尚未还车");
        return o;
    }

    /** What a pay call pays, {number, amount, subject}: the package that packageNo names, else payNo's unpaid order. */
    private static String[] payable(Req r) {
        if (r.get("packageNo") == null) {
            JsonObject o = unpaid(r);
            return new String[]{o.get("orderNo").getAsString(), o.get("orderAmount").getAsString(), "分时租车订单"};
        }
        r.member();
        JsonObject p = MemberServiceApi.pricingPackage(r.stub, r.get("packageNo"));
        if (p == null) throw new Refused("套餐不存在");
        return new String[]{p.get("packageNo").getAsString(), p.get("price").getAsString(), p.get("packageName").getAsString()};
    }

    /** WxPayBean for the amount; the stand-in never learns of a payment, so nothing is paid. */
    static Reply wxPrepay(Req r) {
        String[] p = payable(r);
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("appid", MemberServiceApi.WX_APP_ID);
        b.put("partnerid", "1900000109");
        b.put("prepayid", "wx" + p[0]);
        b.put("package", "Sign=WXPay");
        b.put("noncestr", Long.toHexString(System.nanoTime()));
        b.put("timestamp", String.valueOf(Instant.now().getEpochSecond()));
        b.put("sign", Integer.toHexString((p[0] + p[1]).hashCode()));
        return Reply.ok(b);
    }

    /** The Alipay order string (data is a String). */
    static Reply alipayOrder(Req r) {
        String[] p = payable(r);
        return Reply.ok("out_trade_no=" + p[0] + "&total_amount=" + p[1] + "&subject=" + p[2] + "&timestamp=" + now().replace(" ", "%20"));
    }

    // ---- cars and network points ----

    private static int freeCars(StubServer s, String parkNo) {
        return Lists.filter(s.data().getAsJsonArray("cars"), c -> parkNo.equals(c.get("parkNo").getAsString()) && c.get("status").getAsInt() == 0).size();
    }

    /** AroundParkBean: the point with its free cars and its distance (m) from the point asked. */
    private static JsonObject park(StubServer s, JsonObject p, double[] point) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"parkNo", "parkName", "addressDetail", "longitude", "latitude"}) v.add(k, p.get(k));
        v.addProperty("carNum", freeCars(s, p.get("parkNo").getAsString()));
        v.addProperty("distance", point == null ? 0 : Math.round(1000 * Lists.km(p, point, "longitude", "latitude")));
        return v;
    }

    private static JsonObject carVo(JsonObject c, double[] point) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"carNo", "carPlateNo", "carBrandName", "carModelName", "rangeMileage", "power", "vehicleType",
                "longitude", "latitude", "parkNo"}) v.add(k, c.get(k));
        v.addProperty("distance", point == null ? 0 : Math.round(1000 * Lists.km(c, point, "longitude", "latitude")));
        return v;
    }

    private static List<JsonObject> freeCarsNear(Req r, double[] point) {
        return Lists.byDistance(Lists.filter(r.stub.data().getAsJsonArray("cars"), c -> c.get("status").getAsInt() == 0), point, "longitude", "latitude");
    }

    private static List<JsonObject> parksNear(Req r, double[] point) {
        return Lists.byDistance(Lists.filter(r.stub.data().getAsJsonArray("carParks"), p -> true), point, "longitude", "latitude");
    }

    /** Keys longitude, latitude: GetCarAndParkBean with the free cars and points within 10 km, nearest first. */
    static Reply carsAndParks(Req r) {
        double[] point = Lists.point(r);
        if (point == null) return Reply.fail(0, "定位失败");
        List<JsonObject> cars = new ArrayList<>(), parks = new ArrayList<>();
        for (JsonObject c : freeCarsNear(r, point)) if (Lists.km(c, point, "longitude", "latitude") <= 10) cars.add(carVo(c, point));
        for (JsonObject p : parksNear(r, point)) if (Lists.km(p, point, "longitude", "latitude") <= 10) parks.add(park(r.stub, p, point));
        if (cars.isEmpty() && parks.isEmpty()) return Reply.empty();
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("carList", cars);
        b.put("parkList", parks);
        return Reply.ok(b);
    }

    /** Keys longitude, latitude: GetNearLimitOneBean, the nearest free car and the nearest point. */
    static Reply nearest(Req r) {
        double[] point = Lists.point(r);
        if (point == null) return Reply.fail(0, "定位失败");
        List<JsonObject> cars = freeCarsNear(r, point);
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("carVoAround", cars.isEmpty() ? null : carVo(cars.get(0), point));
        b.put("parkVoAround", park(r.stub, parksNear(r, point).get(0), point));
        return Reply.ok(b);
    }

    /**
     * Keys memberNo, addrRegion1Name (province), addrRegion2Name (city), latitude, longitude:
     * ParkListBean per district of the city (districts in order of their nearest point).
     */
    static Reply parksByCity(Req r) {
        double[] point = Lists.point(r);
        String city = r.get("addrRegion2Name", "");
        Map<String, List<JsonObject>> byDistrict = new LinkedHashMap<>();
        for (JsonObject p : parksNear(r, point)) {
            if (!city.equals(p.get("addrRegion2Name").getAsString())) continue;
            byDistrict.computeIfAbsent(p.get("addrRegion3Name").getAsString(), k -> new ArrayList<>()).add(park(r.stub, p, point));
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byDistrict.entrySet()) {
            JsonObject b = new JsonObject();
            b.addProperty("addrRegion3Name", e.getKey());
            b.addProperty("parkTakeNum", e.getValue().size());
            b.add("parkList", StubServer.GSON.toJsonTree(e.getValue()));
            out.add(b);
        }
        return Reply.list(out);
    }

    /** Keys memberNo, longitude, latitude, address (name or address words), limitType, isPayment: ParkListByTextBean. */
    static Reply searchParks(Req r) {
        double[] point = Lists.point(r);
        String words = r.get("address", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : parksNear(r, point)) {
            if (p.get("parkName").getAsString().contains(words) || p.get("addressDetail").getAsString().contains(words)) {
                JsonObject v = park(r.stub, p, point);
                v.add("addrRegion3Name", p.get("addrRegion3Name"));
                found.add(v);
            }
        }
        if (found.isEmpty()) return Reply.empty();
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("parkTakeNum", found.size());
        b.put("parkVOSearchs", found);
        return Reply.ok(b);
    }

    /** Keys memberNo, parkNo: the point, if it is still open (GoAddOrderBean). */
    static Reply judgePark(Req r) {
        JsonObject p = find(r.stub, "carParks", "parkNo", r.get("parkNo"));
        if (p == null) return Reply.fail(0, "该网点已关闭，请选择其他网点");
        return Reply.ok(park(r.stub, p, null));
    }
}
