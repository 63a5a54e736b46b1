// Stand-in backend (see StubServer): the app's member endpoints - login, register, verification
// codes, passwords, personal centre, nickname, head photo, identity review state, feedback.
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class MemberApi {
    private MemberApi() {}

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer s) {
        s.route("app/member/login.do", MemberApi::login);
        s.route("app/member/register.do", MemberApi::register);
        s.route("app/member/getTriggerEvent.do", r -> r.stub.memberBy("memberNo", r.get("memberNo")) == null
                ? Reply.fail(0, "会员不存在") : Reply.ok(null));
        s.route("app/member/sendVerificationCode.do", MemberApi::sendCode);
        s.route("app/member/forgetPassword.do", MemberApi::forgetPassword);
        s.route("app/member/updatePassword.do", MemberApi::changePassword);
        s.route("app/member/personalCenter.do", r -> Reply.ok(bean(r.member())));
        s.route("app/member/updateNickname.do", r -> set(r, "memberNick", r.get("nickName", "")));
        s.route("app/member/uploadHeadPhoto.do", r -> set(r, "memberPhotoUrl", r.get("memberPhotoUrl", "")));
        s.route("app/member/searchMemberCensor.do", MemberApi::censor);
        s.route("app/customerFeedback/seeMemberFeedback.do", MemberApi::feedbacks);
        s.route("app/customerFeedback/addMemberFeedback.do", MemberApi::addFeedback);
    }

    /** PersonalCenterBean: the member without its password. */
    static JsonObject bean(JsonObject member) {
        JsonObject b = member.deepCopy();
        b.remove("password");
        return b;
    }

    private static Reply set(Req r, String key, String value) {
        r.member().addProperty(key, value);
        return new Reply(1, "修改成功", null);
    }

    /** A new token replaces the member's previous one. */
    private static Reply signIn(JsonObject m, String msg) {
        m.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        return new Reply(1, msg, bean(m));
    }

    static Reply login(Req r) {
        JsonObject m = r.stub.memberBy("mobilePhone", r.get("mobilePhone"));
        if (m == null) return Reply.fail(0, "该手机号未注册");
        if (!m.get("password").getAsString().equals(r.get("password"))) return Reply.fail(0, "密码错误");
        return signIn(m, "登录成功");
    }

    /** Uses up the code sent to the phone; false when it does not match. */
    private static boolean takeCode(Req r, String phone) {
        String code = r.stub.verifyCodes.get(phone);
        if (code == null || !code.equals(r.get("veCode"))) return false;
        r.stub.verifyCodes.remove(phone);
        return true;
    }

    /** New account (mobilePhone, password, veCode, ...) or, with a known memberNo, binds phone and idCard. */
    static Reply register(Req r) {
        String phone = r.get("mobilePhone");
        JsonObject m = r.stub.memberBy("memberNo", r.get("memberNo"));
        JsonObject owner = r.stub.memberBy("mobilePhone", phone);
        if (phone == null) return Reply.fail(0, "请输入手机号");
        if (owner != null && owner != m) return Reply.fail(2, "该手机号已注册");
        if (m == null && r.get("password") == null) return Reply.fail(0, "请设置密码");
        if (!takeCode(r, phone)) return Reply.fail(0, "验证码错误");
        if (m == null) {
            m = r.stub.data().getAsJsonObject("newMember").deepCopy();
            m.addProperty("memberNo", String.format("M%06d", r.stub.data().getAsJsonArray("members").size() + 1));
            m.addProperty("password", r.get("password"));
            r.stub.data().getAsJsonArray("members").add(m);
        }
        m.addProperty("mobilePhone", phone);
        if (r.get("idCard") != null) m.addProperty("idCard", r.get("idCard"));
        return signIn(m, "注册成功");
    }

    /** The code goes to the server log only (the stand-in's "SMS"). */
    static Reply sendCode(Req r) {
        String phone = r.get("mobilePhone");
        if (phone == null) return Reply.fail(0, "请输入手机号");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        r.stub.verifyCodes.put(phone, code);
        System.out.println("[stub] verification code for " + phone + ": " + code);
        return new Reply(1, "验证码已发送", null);
    }

    static Reply forgetPassword(Req r) {
        JsonObject m = r.stub.memberBy("mobilePhone", r.get("mobilePhone"));
        if (m == null) return Reply.fail(0, "该手机号未注册");
        if (r.get("password") == null) return Reply.fail(0, "请输入新密码");
        if (!takeCode(r, r.get("mobilePhone"))) return Reply.fail(0, "验证码错误");
        m.addProperty("password", r.get("password"));
        return new Reply(1, "密码已重置", null);
    }

    static Reply changePassword(Req r) {
        JsonObject m = r.member();
        if (!m.get("password").getAsString().equals(r.get("password"))) return Reply.fail(0, "原密码错误");
        if (r.get("passwordNew") == null || !r.get("passwordNew").equals(r.get("passwordNews")))
            return Reply.fail(0, "两次输入的新密码不一致");
        m.addProperty("password", r.get("passwordNew"));
        return new Reply(1, "修改成功", null);
    }

    /** searchMemberCensor: the member's identity review state (0 none, 1 reviewing, 2 passed, 3 refused). */
    static Reply censor(Req r) {
        JsonObject m = r.member(), o = new JsonObject();
        for (String k : new String[]{"censorStatus", "memberName", "idCard", "licenseId"}) o.add(k, m.get(k));
        return Reply.ok(o);
    }

    /** The member's feedback, newest first, paged by pageNo. */
    static Reply feedbacks(Req r) {
        String no = r.member().get("memberNo").getAsString();
        List<JsonObject> list = Lists.filter(r.stub.data().getAsJsonArray("feedbacks"),
                f -> no.equals(f.get("memberNo").getAsString()));
        list.sort(Comparator.comparing((JsonObject f) -> f.get("createTime").getAsString()).reversed());
        return Lists.page(list, r);
    }

    static Reply addFeedback(Req r) {
        JsonObject m = r.member();
        if (r.get("content") == null) return Reply.fail(0, "请输入反馈内容");
        JsonObject f = new JsonObject();
        f.add("memberNo", m.get("memberNo"));
        f.addProperty("memberName", r.get("memberName", m.get("memberName").getAsString()));
        f.addProperty("mobilePhone", r.get("mobilePhone", m.get("mobilePhone").getAsString()));
        f.addProperty("content", r.get("content"));
        f.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        f.addProperty("replyContent", "");
        r.stub.data().getAsJsonArray("feedbacks").add(f);
        return new Reply(1, "提交成功，感谢您的反馈", null);
    }
}
