/*
 * Static wrappers for member account requests. Each forwards the caller's map to one
 * Network.remote() call and hands the typed response to the callback through BaseRemote.request.
 * Calls that report only success or failure use RspModel<Object>. Registration, login and personal
 * center replies carry a PersonalCenterBean.
 */
package cn.com.gallelia.ml.factory.api;

import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.bean.AdBean;
import cn.com.gallelia.ml.common.bean.PersonalCenterBean;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.update.versiondate.UpdateBean;

import java.util.List;
import java.util.Map;

/**
 * 会员账号相关请求：注册、登录、验证码、密码、昵称、个人中心、弹窗广告、版本检查
 */
public class UserApi extends BaseRemote {

    public static void register(Map<String, String> map, DataSource.Callback<RspModel<PersonalCenterBean>> callback) {
        request(Network.remote().accountRegister(map), callback);
    }

    public static void login(Map<String, String> map, DataSource.Callback<RspModel<PersonalCenterBean>> callback) {
        request(Network.remote().accountLogin(map), callback);
    }

    /**
     * Calls feedBackLoginResult. The reply carries no typed data.
     */
    public static void checkAccount(Map<String, String> map, DataSource.Callback<RspModel<Object>> callback) {
        request(Network.remote().feedBackLoginResult(map), callback);
    }

    /**
     * Calls feedBackRegisteResult with the same untyped reply.
     */
    public static void checkMember(Map<String, String> map, DataSource.Callback<RspModel<Object>> callback) {
        request(Network.remote().feedBackRegisteResult(map), callback);
    }

    public static void sendVerifyCode(Map<String, String> map, DataSource.Callback<RspModel<Object>> callback) {
        request(Network.remote().sendVerificationCode(map), callback);
    }

    /**
     * Uses the forgetPwd endpoint, while changePassword uses changePwd.
     */
    public static void resetPassword(Map<String, String> map, DataSource.Callback<RspModel<Object>> callback) {
        request(Network.remote().forgetPwd(map), callback);
    }

    public static void changePassword(Map<String, String> map, DataSource.Callback<RspModel<Object>> callback) {
        request(Network.remote().changePwd(map), callback);
    }

    public static void updateNickName(Map<String, String> map, DataSource.Callback<RspModel<Object>> callback) {
        request(Network.remote().changeNickName(map), callback);
    }

    public static void getPersonalInfo(Map<String, String> map, DataSource.Callback<RspModel<PersonalCenterBean>> callback) {
        request(Network.remote().getPersonalCenter(map), callback);
    }

    /**
     * This and queryPersonalCenter both delegate to getPersonalInfo, so all three send the same
     * getPersonalCenter request.
     */
    public static void getPersonalCenter(Map<String, String> map, DataSource.Callback<RspModel<PersonalCenterBean>> callback) {
        getPersonalInfo(map, callback);
    }

    public static void queryPersonalCenter(Map<String, String> map, DataSource.Callback<RspModel<PersonalCenterBean>> callback) {
        getPersonalInfo(map, callback);
    }

    /**
     * The reply is a list of AdBean items.
     */
    public static void getAds(Map<String, String> map, DataSource.Callback<RspModel<List<AdBean>>> callback) {
        request(Network.remote().getAdData(map), callback);
    }

    /**
     * The reply data is an UpdateBean holding a version number, content text and a url.
     */
    public static void checkUpdate(Map<String, String> map, DataSource.Callback<RspModel<UpdateBean>> callback) {
        request(Network.remote().checkForUpdateVersion(map), callback);
    }
}
