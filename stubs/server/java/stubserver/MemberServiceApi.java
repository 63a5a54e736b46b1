// Stand-in backend (see StubServer): the member services' endpoints - wallet, packages, deposit, coupons, certification, violations, invite, invoices.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class MemberServiceApi {
    private MemberServiceApi() {}

    /** The app id the app registers with WeChat (its string wx_appid). */
    static final String WX_APP_ID = "wx0000000000000000";

    static void register(StubServer s) {
        s.route("app/myWallet/wallet.do", MemberServiceApi::wallet);
        s.route("app/myWallet/getPackageInfo.do", r -> Reply.list(Lists.filter(array(r, "walletPackages"),
                p -> p.get("type").getAsString().equals(r.get("type", "")))));
        s.route("app/myWallet/payMent.do", r -> topUp(r, true));
        s.route("app/myWallet/apliyPayMent.do", r -> topUp(r, false));
        s.route("app/myWallet/getAccountRecordList.do", r -> Lists.page(newest(mine(r, "accountRecords"), "createTime"), r));
        s.route("app/member/getAccountsList.do", r -> Lists.page(newest(mine(r, "accountCharges"), "createTime"), r));
        s.route("app/member/couponList.do", r -> Lists.page(Lists.filter(array(r, "coupons"), c -> owns(r, c)
                && c.get("type").getAsString().equals(r.get("type", "1"))), r));
        s.route("app/member/getMyChangeCoupon.do", MemberServiceApi::exchangeCoupon);
        s.route("app/pricingPackage/pricingPackageList.do", r -> Reply.list(Lists.filter(array(r, "pricingPackages"), p -> true)));
        s.route("app/pricingPackage/judgeIsBuyPricingPackage.do", MemberServiceApi::judgeBuy);
        s.route("app/deposit/myDepositDetail.do", MemberServiceApi::depositDetail);
        s.route("app/deposit/myDepositList.do", MemberServiceApi::depositList);
        s.route("app/deposit/IsDepositRefundApply.do", r -> {
            double available = available(r);
            return available > 0 ? new Reply(1, "可申请退还押金" + available + "元", null) : Reply.fail(0, "暂无可退押金");
        });
        s.route("app/deposit/myDepositRefundApply.do", MemberServiceApi::refund);
        s.route("app/member/validationIdCard.do", MemberServiceApi::checkIdCard);
        s.route("app/member/checkCard.do", r -> photo(r, "idCardPhotoUrl", "身份证照片已识别"));
        s.route("app/member/checkDrivingLicence.do", r -> photo(r, "licencePhotoUrl", "驾驶证照片已识别"));
        s.route("app/member/uploadLicenseAndUrl.do", MemberServiceApi::submitCensor);
        s.route("app/member/getZhimaAuthorizePageUrl.do", r -> {
            r.member();
            return new Reply(1, "成功", r.server + StubServer.BASES[0] + "static/zhima_authorize.html");
        });
        s.route("app/carIllegal/carIllegalPage.do", r -> {
            Reply page = Lists.page(newest(mine(r, "carIllegals"), "illegalTime"), r);
            JsonObject o = new JsonObject();
            o.add("carIllegalVos", StubServer.GSON.toJsonTree(page.data));
            return page.code == 1 ? Reply.ok(o) : page;
        });
        s.route("app/carIllegal/carIllegalDetail.do", r -> mine(r, "carIllegals").stream()
                .filter(i -> i.get("illegalID").getAsString().equals(r.get("illegalID", "")))
                .findFirst().map(Reply::ok).orElse(Reply.fail(0, "违章记录不存在")));
        s.route("app/member/memberInvite.do", MemberServiceApi::invite);
        s.route("app/invoice/getMoreMonthMyInvoice.do", r -> Lists.page(newest(mine(r, "invoices"), "month"), r));
        s.route("app/order/moreOrderInvoiceRecord.do", r -> Lists.page(newest(mine(r, "orderInvoiceRecords"), "createTime"), r));
    }

    // ---- helpers ----

    private static JsonArray array(Req r, String key) {
        return r.stub.data().getAsJsonArray(key);
    }

    private static boolean owns(Req r, JsonObject item) {
        return item.get("memberNo").getAsString().equals(r.member().get("memberNo").getAsString());
    }

    /** The logged-in member's items of the seed list. */
    private static List<JsonObject> mine(Req r, String key) {
        return Lists.filter(array(r, key), i -> owns(r, i));
    }

    private static List<JsonObject> newest(List<JsonObject> items, String key) {
        items.sort(Comparator.comparing((JsonObject i) -> i.get(key).getAsString()).reversed());
        return items;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String money(double amount) {
        return BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString();
    }

    /** A pricing package by its number, or null (for the pay routes that sell one by packageNo). */
    static JsonObject pricingPackage(StubServer s, String packageNo) {
        return Lists.find(s.data().getAsJsonArray("pricingPackages"), "packageNo", packageNo);
    }

    // ---- wallet ----

    /** ChargingWallet: the member's charging and parking balances and the wallet notices. */
    static Reply wallet(Req r) {
        JsonObject m = r.member(), o = new JsonObject();
        o.addProperty("chargingBalance", money(m.get("chargingBalance").getAsDouble()));
        o.addProperty("stopBalance", money(m.get("stopBalance").getAsDouble()));
        o.add("adList", array(r, "walletNotices"));
        return Reply.ok(o);
    }

    /**
     * A top-up order for a wallet package (serviceType 1 charging, 2 parking), left unpaid: WeChat
     * prepay data (amount in cents) or an Alipay order string (amount in yuan).
     */
    static Reply topUp(Req r, boolean weChat) {
        JsonObject m = r.member();
        String type = "2".equals(r.get("serviceType")) ? "9" : "8";
        JsonObject pack = Lists.filter(array(r, "walletPackages"), p -> p.get("type").getAsString().equals(type)
                && p.get("packageNo").getAsString().equals(r.get("packageNo", ""))).stream().findFirst().orElse(null);
        if (pack == null) return Reply.fail(3, "该充值套餐已下架，请重新选择");
        double price = pack.get("price").getAsDouble();
        BigDecimal asked;
        try {
            asked = new BigDecimal(r.get("amount", "0"));
        } catch (NumberFormatException e) {
            return Reply.fail(0, "充值金额有误");
        }
        if (asked.compareTo(BigDecimal.valueOf(weChat ? price * 100 : price)) != 0) return Reply.fail(0, "充值金额有误");
        String orderNo = "W" + System.currentTimeMillis() + array(r, "walletOrders").size();
        JsonObject order = new JsonObject();
        order.add("memberNo", m.get("memberNo"));
        order.addProperty("orderNo", orderNo);
        order.addProperty("serviceType", type.equals("9") ? "2" : "1");
        order.add("packageNo", pack.get("packageNo"));
        order.addProperty("amount", price);
        order.add("packAmount", pack.get("packAmount"));
        order.addProperty("payChannel", weChat ? "微信" : "支付宝");
        order.addProperty("payStatus", 0);
        order.addProperty("createTime", now());
        array(r, "walletOrders").add(order);
        if (!weChat) {
            // The Alipay order string here has no sign or sign_type parameter, whereas a real
            // alipay.trade.app.pay order string must be signed with the merchant's private key
            // before the Alipay SDK accepts it.
            return Reply.ok("app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + orderNo
                    + "\",\"total_amount\":\"" + money(price) + "\",\"subject\":\"钱包充值\"}&method=alipay.trade.app.pay");
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", WX_APP_ID);
        pay.addProperty("partnerid", "1900000109");
        // The prepay id is made locally from the order number, whereas real WeChat Pay prepay ids
        // are issued by WeChat Pay's unified-order call.
        pay.addProperty("prepayid", "wx" + orderNo);
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is the upper-case hex of Java's String hashCode over order number plus app id,
        // while WeChat Pay expects an MD5 or HMAC-SHA256 signature over the sorted payment fields
        // keyed with the merchant's API key.
        pay.addProperty("sign", Integer.toHexString((orderNo + WX_APP_ID).hashCode()).toUpperCase());
        return Reply.ok(pay);
    }

    // ---- coupons and packages ----

    /** Exchanges a code for a coupon of the member; each code once. */
    static Reply exchangeCoupon(Req r) {
        JsonObject m = r.member();
        String code = r.get("exchangeCode", "").trim();
        JsonObject found = Lists.filter(array(r, "couponCodes"), c -> c.get("code").getAsString().equalsIgnoreCase(code))
                .stream().findFirst().orElse(null);
        if (code.isEmpty()) return Reply.fail(0, "请输入兑换码");
        if (found == null) return Reply.fail(0, "兑换码无效");
        if (!found.get("usedBy").getAsString().isEmpty()) return Reply.fail(0, "兑换码已被使用");
        found.add("usedBy", m.get("memberNo"));
        JsonObject coupon = new JsonObject();
        coupon.add("memberNo", m.get("memberNo"));
        coupon.addProperty("couponNo", "CP" + code.toUpperCase());
        coupon.addProperty("type", "1");
        for (String k : new String[]{"title", "discountAmount", "endTime"}) coupon.add(k, found.get(k));
        array(r, "coupons").add(coupon);
        m.addProperty("couponCount", m.get("couponCount").getAsInt() + 1);
        return new Reply(1, "兑换成功", coupon);
    }

    /** Whether the member may buy the pricing package: certified and not holding it already. */
    static Reply judgeBuy(Req r) {
        JsonObject m = r.member();
        JsonObject pack = pricingPackage(r.stub, r.get("packageNo", ""));
        if (pack == null) return Reply.fail(0, "套餐不存在");
        if (m.get("censorStatus").getAsInt() != 2) return Reply.fail(0, "请先完成实名认证再购买套餐");
        if (mine(r, "boughtPackages").stream().anyMatch(b -> b.get("packageNo").equals(pack.get("packageNo"))))
            return Reply.fail(0, "您已购买该套餐，请在有效期后再购买");
        JsonObject o = pack.deepCopy();
        o.addProperty("isBuyPackage", 1);
        o.add("cencorStatus", m.get("censorStatus"));
        return new Reply(1, "可以购买", o);
    }

    // ---- deposit ----

    private static double available(Req r) {
        double paid = mine(r, "deposits").stream().mapToDouble(d -> d.get("depositAmount").getAsDouble()).sum();
        double asked = mine(r, "depositRefunds").stream().filter(f -> f.get("cencorStatus").getAsInt() != 3)
                .mapToDouble(f -> f.get("refundAmount").getAsDouble()).sum();
        return Math.max(0, paid - asked);
    }

    /** DepositDetailBean: paid deposit, what may still be refunded, when it was paid. */
    static Reply depositDetail(Req r) {
        List<JsonObject> deposits = mine(r, "deposits");
        if (deposits.isEmpty()) return Reply.empty();
        JsonObject o = deposits.get(0).deepCopy();
        o.addProperty("availableAmount", available(r));
        return Reply.ok(o);
    }

    /** ReturnBean: the refundable amount and the refund requests, newest first. */
    static Reply depositList(Req r) {
        List<JsonObject> refunds = mine(r, "depositRefunds");
        refunds.sort(Comparator.comparingLong((JsonObject f) -> f.get("applyTime").getAsLong()).reversed());
        if (refunds.isEmpty() && mine(r, "deposits").isEmpty()) return Reply.empty();
        JsonObject o = new JsonObject();
        o.addProperty("availableAmount", available(r));
        o.add("depositRefunds", StubServer.GSON.toJsonTree(refunds));
        return Reply.ok(o);
    }

    /** A refund request of all that is refundable, with its grounds and memo; waits for review. */
    static Reply refund(Req r) {
        JsonObject m = r.member();
        double amount = available(r);
        if (amount <= 0) return Reply.fail(0, "暂无可退押金");
        if (r.get("refundGrounds") == null) return Reply.fail(0, "请选择退款原因");
        JsonObject f = new JsonObject();
        f.add("memberNo", m.get("memberNo"));
        f.addProperty("refundNo", "RF" + System.currentTimeMillis());
        f.addProperty("refundAmount", amount);
        f.addProperty("applyTime", System.currentTimeMillis());
        f.addProperty("refundGrounds", r.get("refundGrounds"));
        f.addProperty("refundGroundsMemo", r.get("refundGroundsMemo", ""));
        f.addProperty("cencorStatus", 1);
        f.addProperty("cencorMemo", "审核中");
        array(r, "depositRefunds").add(f);
        return new Reply(1, "退款申请已提交，请等待审核", null);
    }

    // ---- certification ----

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /** CheckIdBean: an 18-digit resident ID number with a valid check digit. */
    static Reply checkIdCard(Req r) {
        String id = r.get("idCardNo", "").trim().toUpperCase();
        if (!id.matches("\\d{17}[\\dX]")) return Reply.fail(0, "身份证号码格式有误");
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) return Reply.fail(0, "身份证号码校验失败");
        JsonObject o = new JsonObject();
        o.addProperty("validCode", "1");
        o.addProperty("enddate", (Integer.parseInt(id.substring(6, 10)) + 60) + "-12-31");
        return new Reply(1, "身份证号码有效", o);
    }

    /** Keeps a photo the member uploaded to this server (checkCard / checkDrivingLicence). */
    static Reply photo(Req r, String key, String msg) {
        JsonObject m = r.member();
        String url = r.get("url", "");
        String base = r.server + StubServer.BASES[0];
        if (!url.startsWith(base) || !r.stub.files.containsKey(url.substring(base.length())))
            return Reply.fail(0, "未识别到证件照片，请重新上传");
        m.addProperty(key, url);
        return new Reply(1, msg, url);
    }

    /** Certification submitted: the member's review state moves to 1 (reviewing). */
    static Reply submitCensor(Req r) {
        JsonObject m = r.member();
        String name = r.get("memberName"), id = r.get("idCard");
        if (name == null || id == null) return Reply.fail(0, "请填写姓名和身份证号");
        if (checkIdCard(withId(r, id)).code != 1) return Reply.fail(0, "身份证号码有误");
        if (!m.has("idCardPhotoUrl") || !m.has("licencePhotoUrl")) return Reply.fail(0, "请先上传身份证和驾驶证照片");
        m.addProperty("memberName", name);
        m.addProperty("idCard", id);
        m.addProperty("licenseId", r.get("licenseId", id));
        m.addProperty("censorStatus", 1);
        return new Reply(1, "提交成功，请等待审核", null);
    }

    private static Req withId(Req r, String id) {
        Req q = new Req(r.stub, r.path, r.token, r.server);
        q.params.put("idCardNo", id);
        return q;
    }

    // ---- invite ----

    /** InviteBean: the member's invite code (one is made on first ask). */
    static Reply invite(Req r) {
        JsonObject m = r.member();
        JsonObject found = mine(r, "inviteCodes").stream().findFirst().orElse(null);
        if (found == null) {
            found = new JsonObject();
            found.add("memberNo", m.get("memberNo"));
            found.addProperty("inviteCode", "GL" + m.get("memberNo").getAsString().substring(1));
            array(r, "inviteCodes").add(found);
        }
        return Reply.ok(found);
    }
}
