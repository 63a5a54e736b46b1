// Stand-in backend (see StubServer): the service-car endpoints - send-car service, service orders and their payment.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Service cars ("serviceCars", time-share cars by carNo with a position and a service fee) are
 * sent to a member's chosen point as service orders ("serviceOrders"). Order status: 1 dispatching,
 * 2 on the way, 3 arrived, 4 handed over (type 1 pays now), 5 done (type 2 pays now), 6 in breach,
 * 7 cancelled; payStatus 1 paid, 2 unpaid.
 */
final class ServiceCarApi {
    private ServiceCarApi() {}

    static void register(StubServer s) {
        s.route("app/service/instructions.do", r -> Reply.ok(r.stub.data().get("serviceInstructions")));
        s.route("app/service/getCarService.do", ServiceCarApi::cars);
        s.route("app/service/setServiceOrder.do", ServiceCarApi::createOrder);
        s.route("app/service/getCarOrderList.do", ServiceCarApi::orders);
        s.route("app/service/getCarOrderInfo.do", ServiceCarApi::details);
        s.route("app/service/cancelServiceOrder.do", ServiceCarApi::cancel);
        s.route("app/servicePay/orderPay.do", ServiceCarApi::pay);
    }

    private static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }

    private static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    private static int status(JsonObject order) {
        return order.get("orderStatus").getAsInt();
    }

    /** The service order numbered serviceId, or null. */
    static JsonObject order(StubServer s, String serviceId) {
        return Lists.find(s.data().getAsJsonArray("serviceOrders"), "serviceId", serviceId);
    }

    /** The member's own order named by the key, or null. */
    private static JsonObject ownOrder(Req r, String key) {
        JsonObject o = order(r.stub, r.get(key));
        return o != null && o.get("memberNo").equals(r.member().get("memberNo")) ? o : null;
    }

    /** Cars not in use in time-share (status 0) nor held by an order from dispatch to hand-over (statuses 1 to 4). */
    private static boolean free(StubServer s, String carNo) {
        JsonObject car = TimeShareApi.car(s, carNo);
        return (car == null || car.get("status").getAsInt() == 0) && Lists.filter(s.data().getAsJsonArray("serviceOrders"),
                o -> o.get("carNo").getAsString().equals(carNo) && status(o) <= 4).isEmpty();
    }

    /** ServiceCarModel list: the free service cars nearest first to lat/lon with their distance, paged. */
    static Reply cars(Req r) {
        double[] at = Lists.point(r, "lon", "lat");
        if (at == null) return Reply.fail(0, "请选择送车地点");
        List<JsonObject> cars = Lists.byDistance(Lists.filter(r.stub.data().getAsJsonArray("serviceCars"),
                c -> free(r.stub, c.get("carNo").getAsString())), at, "longitude", "latitude");
        return Lists.page(cars.stream().map(c -> {
            JsonObject o = c.deepCopy();
            o.addProperty("distance", String.format(Locale.ROOT, "%.2f", Lists.km(c, at, "longitude", "latitude")));
            return o;
        }).toList(), r);
    }

    /** The list row (ServiceOrderModel) of an order. */
    private static JsonObject row(JsonObject order) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"serviceId", "startTime", "orderType", "payStatus", "orderStatus"}) o.add(k, order.get(k));
        return o;
    }

    /**
     * A new order sends the car to actualTakeLoacton (lat, lon) for the logged-in member; code 5
     * with the member's order while one is still on its way (statuses 1 to 3).
     */
    static Reply createOrder(Req r) {
        JsonObject m = r.member();
        JsonArray orders = r.stub.data().getAsJsonArray("serviceOrders");
        List<JsonObject> underway = Lists.filter(orders, o -> o.get("memberNo").equals(m.get("memberNo")) && status(o) <= 3);
        if (!underway.isEmpty()) return new Reply(5, "您有进行中的送车服务", row(underway.get(0)));
        double[] at = Lists.point(r, "lon", "lat");
        if (at == null || r.get("actualTakeLoacton") == null) return Reply.fail(0, "请选择送车地点");
        JsonObject car = Lists.find(r.stub.data().getAsJsonArray("serviceCars"), "carNo", r.get("carNo"));
        if (car == null || !free(r.stub, car.get("carNo").getAsString())) return Reply.fail(0, "该车辆已被预约，请选择其他车辆");
        JsonObject o = new JsonObject();
        o.addProperty("serviceId", "SV" + now("yyyyMMddHHmmss") + String.format("%03d", orders.size() + 1));
        o.add("memberNo", m.get("memberNo"));
        o.add("carNo", car.get("carNo"));
        o.addProperty("orderType", r.getInt("orderType", 1));
        o.addProperty("orderStatus", 1);
        o.addProperty("payStatus", 2);
        o.add("orderAmount", car.get("serviceFee"));
        o.add("serviceFee", car.get("serviceFee"));
        o.addProperty("defaultFee", "0");
        o.addProperty("distance", String.format(Locale.ROOT, "%.2f", Lists.km(car, at, "longitude", "latitude")));
        o.addProperty("startParkNo", r.get("actualTakeLoacton"));
        o.addProperty("startTime", now("yyyy-MM-dd HH:mm:ss"));
        for (String k : new String[]{"estimatedTime", "endTime", "paymentTime"}) o.addProperty(k, "");
        orders.add(o);
        return new Reply(1, "提交成功，请等待调度", row(o));
    }

    /** The logged-in member's orders, newest first, paged. */
    static Reply orders(Req r) {
        JsonObject m = r.member();
        List<JsonObject> list = Lists.filter(r.stub.data().getAsJsonArray("serviceOrders"), o -> o.get("memberNo").equals(m.get("memberNo")));
        list.sort(Comparator.comparing((JsonObject o) -> o.get("startTime").getAsString()).reversed());
        return Lists.page(list.stream().map(ServiceCarApi::row).toList(), r);
    }

    /** ServiceOrderDetailsModel: the order with the member's account balance. */
    static Reply details(Req r) {
        JsonObject o = ownOrder(r, "serviceOrderNo");
        if (o == null) return Reply.fail(0, "订单不存在");
        JsonObject d = o.deepCopy();
        d.add("balance", r.member().get("memberBalance"));
        return Reply.ok(d);
    }

    /** Only a dispatching order (status 1) can be cancelled. */
    static Reply cancel(Req r) {
        JsonObject o = ownOrder(r, "serviceId");
        if (o == null) return Reply.fail(0, "订单不存在");
        if (status(o) != 1) return Reply.fail(0, "当前状态不可取消");
        o.addProperty("orderStatus", 7);
        o.addProperty("endTime", now("yyyy-MM-dd HH:mm:ss"));
        return new Reply(1, "取消成功", null);
    }

    /**
     * dealType 3 pays the order from the account balance when it covers the amount (code 8
     * otherwise); 1/2 answer Alipay's order string / WeChat's prepay data for the amount, 5/4 for
     * what the balance leaves; the provider never reports back here, so those stay unpaid.
     */
    static Reply pay(Req r) {
        JsonObject m = r.member();
        JsonObject o = ownOrder(r, "orderNo");
        if (o == null) return Reply.fail(0, "订单不存在");
        if (o.get("payStatus").getAsInt() == 1) return Reply.fail(0, "订单已支付");
        if (status(o) != (o.get("orderType").getAsInt() == 1 ? 4 : 5)) return Reply.fail(0, "订单当前不可支付");
        double amount = o.get("orderAmount").getAsDouble(), balance = m.get("memberBalance").getAsDouble();
        String no = o.get("serviceId").getAsString(), type = r.get("dealType", "");
        double due = type.equals("4") || type.equals("5") ? cents(amount - balance) : amount;
        switch (type) {
            case "3":
                if (balance < amount) return Reply.fail(8, "账户余额不足");
                m.addProperty("memberBalance", cents(balance - amount));
                o.addProperty("payStatus", 1);
                o.addProperty("paymentTime", now("yyyy-MM-dd HH:mm:ss"));
                if (status(o) == 4) o.addProperty("orderStatus", 5);
                return new Reply(1, "支付成功", null);
            case "1":
            case "5":
                return Reply.ok("app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + no
                        + "&total_amount=" + String.format(Locale.ROOT, "%.2f", due) + "&subject=送车服务费&sign=" + UUID.randomUUID());
            case "2":
            case "4":
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", MemberServiceApi.WX_APP_ID);
                wx.addProperty("partnerid", "1900000109");
                wx.addProperty("prepayid", "wx" + no + "_" + Math.round(due * 100));
                wx.addProperty("package", "Sign=WXPay");
                wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("sign", UUID.randomUUID().toString().replace("-", ""));
                return Reply.ok(wx);
            default:
                return Reply.fail(0, "不支持的支付方式");
        }
    }
}
