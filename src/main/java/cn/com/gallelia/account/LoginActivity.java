/*
 * One screen serves three flows, login, registration and password reset, selected by the mode
 * field. switchMode rewrites titles, hints and which inputs show, and submit validates the inputs,
 * then sends them to the presenter that matches the mode. Login goes through the screen's own
 * LoginPresenter; registration and verification codes go through accountPresenter, and reset goes
 * through resetPresenter. Each helper presenter is built with an inline view that forwards back
 * into this activity. A verification code sent successfully starts a 60-second countdown, which
 * onDestroy cancels.
 */
package cn.com.gallelia.account;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.PersonalCenterBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.AccountContract;
import cn.com.gallelia.ml.factory.presenter.AccountPresenter;
import cn.com.gallelia.ml.factory.presenter.LoginContract;
import cn.com.gallelia.ml.factory.presenter.LoginPresenter;
import cn.com.gallelia.ml.factory.presenter.ResetPasswordContract;
import cn.com.gallelia.ml.factory.presenter.ResetPasswordPresenter;

import com.baidu.location.BDLocation;

/**
 * 登录：手机号 + 密码登录，也可切换到注册、找回密码（短信验证码）。
 * 登录或注册成功后保存会员（SP "memberNo"、对象 "PersonalCenterBean"、Application.token），
 * 以 RESULT_OK 返回，请求登录的页面据此继续；失败时提示服务端的 msg 并停留。
 */
public class LoginActivity extends PresenterActivity<LoginContract.Presenter> implements LoginContract.View2 {

    /**
     * The numeric mode values are also sent as the verification-code type in sendCode:
     * MODE_REGISTER gives 1 and MODE_RESET gives 2.
     */
    private static final int MODE_LOGIN = 0;
    private static final int MODE_REGISTER = 1;
    private static final int MODE_RESET = 2;

    private TextView tvTitle;
    private TextView tvSwitch;
    private TextView tvForget;
    private TextView tvGetCode;
    private TextView btnSubmit;
    private EditText etPhone;
    private EditText etCode;
    private EditText etPassword;
    private EditText etInvite;
    private View llCode;
    private int mode = MODE_LOGIN;
    /**
     * Kept only so onDestroy can cancel a countdown still running when the screen closes.
     */
    private CountDownTimer codeTimer;

    /** 注册与发送验证码 */
    private final AccountContract.Presenter accountPresenter = new AccountPresenter(new AccountContract.View2() {
        @Override
        public void showRegisterResult(RspModel<PersonalCenterBean> rspModel) {
            showLoginResult(rspModel);
        }

        @Override
        public void showCheckResult(RspModel<Object> rspModel) {
        }

        @Override
        public void showSendCodeResult(RspModel<Object> rspModel) {
            // Loading was started by sendCode; it ends here whatever the outcome, and the server's
            // message is shown on success and failure alike.
            LoadingTool.EndLoading();
            CommUtil.showToast(context, rspModel.getMsg());
            if (rspModel.success()) {
                startCodeTimer();
            }
        }

        @Override
        public void showNetError(int stringRes) {
            // Network and token errors from this helper presenter are handled exactly as the
            // activity's own.
            LoginActivity.this.showNetError(stringRes);
        }

        @Override
        public void onTokenExpired(String msg) {
            LoginActivity.this.onTokenExpired(msg);
        }
    });

    /** 找回密码 */
    private final ResetPasswordContract.Presenter resetPresenter = new ResetPasswordPresenter(new ResetPasswordContract.View2() {
        @Override
        public void showResetResult(RspModel<Object> model) {
            LoadingTool.EndLoading();
            CommUtil.showToast(context, model.getMsg());
            // After a successful reset the screen returns to login mode; switchMode does not clear
            // the inputs, so the phone number and new password stay filled in.
            if (model.success()) {
                switchMode(MODE_LOGIN);
            }
        }

        @Override
        public void showNetError(int stringRes) {
            LoginActivity.this.showNetError(stringRes);
        }

        @Override
        public void onTokenExpired(String msg) {
            LoginActivity.this.onTokenExpired(msg);
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginContract.Presenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSwitch = (TextView) findViewById(R.id.tv_switch);
        tvForget = (TextView) findViewById(R.id.tv_forget);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        btnSubmit = (TextView) findViewById(R.id.btn_submit);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        etPassword = (EditText) findViewById(R.id.et_password);
        etInvite = (EditText) findViewById(R.id.et_invite);
        llCode = findViewById(R.id.ll_code);
        // One shared listener dispatches by view id, and the loop below attaches it to every id it
        // handles.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_back:
                        // Goes through onBackPressed so the title-bar back button first leaves
                        // register or reset mode, just like the system back key.
                        onBackPressed();
                        break;
                    case R.id.btn_submit:
                        submit();
                        break;
                    case R.id.tv_switch:
                        // Toggles between login and register; from reset mode the link shows the
                        // return-to-login label and leads to login, since mode is then not
                        // MODE_LOGIN.
                        switchMode(mode == MODE_LOGIN ? MODE_REGISTER : MODE_LOGIN);
                        break;
                    case R.id.tv_forget:
                        switchMode(MODE_RESET);
                        break;
                    case R.id.tv_get_code:
                        sendCode();
                        break;
                    case R.id.tv_fuxy:
                        startActivity(new Intent(context, WebViewActivity.class).putExtra("from", 1));
                        break;
                    case R.id.tv_ysxy:
                        startActivity(new Intent(context, WebViewActivity.class).putExtra("from", 19));
                        break;
                }
            }
        };
        for (int id : new int[]{R.id.iv_back, R.id.btn_submit, R.id.tv_switch, R.id.tv_forget, R.id.tv_get_code, R.id.tv_fuxy, R.id.tv_ysxy}) {
            findViewById(id).setOnClickListener(listener);
        }
        // Starts in login mode, which hides the code row and the invite field.
        switchMode(MODE_LOGIN);
    }

    private void switchMode(int newMode) {
        mode = newMode;
        tvTitle.setText(mode == MODE_LOGIN ? "登录" : mode == MODE_REGISTER ? "注册" : "找回密码");
        btnSubmit.setText(mode == MODE_LOGIN ? "登录" : mode == MODE_REGISTER ? "注册" : "重置密码");
        etPassword.setHint(mode == MODE_RESET ? "请输入新密码" : "请输入密码");
        llCode.setVisibility(mode == MODE_LOGIN ? View.GONE : View.VISIBLE);
        etInvite.setVisibility(mode == MODE_REGISTER ? View.VISIBLE : View.GONE);
        tvSwitch.setText(mode == MODE_LOGIN ? "注册账号" : "返回登录");
        tvForget.setVisibility(mode == MODE_LOGIN ? View.VISIBLE : View.GONE);
    }

    private void submit() {
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // Checks run in order and stop at the first gap: phone, then password, then code, which
        // only register and reset require.
        if (TextUtils.isEmpty(phone)) {
            CommUtil.showToast(context, "请输入手机号");
        } else if (TextUtils.isEmpty(password)) {
            CommUtil.showToast(context, "请输入密码");
        } else if (mode != MODE_LOGIN && TextUtils.isEmpty(code)) {
            CommUtil.showToast(context, "请输入验证码");
        } else if (mode == MODE_LOGIN) {
            LoadingTool.StartLoading(context);
            presenter.login(phone, password);
        } else if (mode == MODE_REGISTER) {
            LoadingTool.StartLoading(context);
            // Coordinates are sent as strings from the last located position, or as null for both
            // when no location is known yet.
            BDLocation location = Application.instance.location;
            accountPresenter.registerAccount(phone, password, code, etInvite.getText().toString().trim(),
                    location == null ? null : String.valueOf(location.getLatitude()),
                    location == null ? null : String.valueOf(location.getLongitude()));
        } else {
            LoadingTool.StartLoading(context);
            resetPresenter.submitResetPassword(phone, password, code);
        }
    }

    /** 验证码类型：1 注册，2 找回密码 */
    private void sendCode() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            CommUtil.showToast(context, "请输入手机号");
            return;
        }
        LoadingTool.StartLoading(context);
        // Sends the current time in milliseconds as the second argument and the current mode as
        // the code type.
        accountPresenter.sendVerifyCode(phone, String.valueOf(System.currentTimeMillis()), "", String.valueOf(mode), "");
    }

    private void startCodeTimer() {
        // The get-code button stays disabled for the whole countdown, so a new code can only be
        // requested after onFinish.
        tvGetCode.setEnabled(false);
        codeTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left by integer division; for example, 45500 ms remaining
                // shows 45.
                tvGetCode.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                tvGetCode.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void showLoginResult(RspModel<PersonalCenterBean> result) {
        LoadingTool.EndLoading();
        PersonalCenterBean member = result.getData();
        // Both a success flag and a non-null member are needed; otherwise the server message is
        // shown and the screen stays open.
        if (result.success() && member != null) {
            // Member number, the whole member object and the token are all stored before RESULT_OK
            // is set and the screen finishes.
            SPUtil.put("memberNo", member.getMemberNo());
            SPUtil.setObject("PersonalCenterBean", member);
            Application.token = member.getToken();
            setResult(RESULT_OK);
            finish();
        } else {
            CommUtil.showToast(context, result.getMsg());
        }
    }

    @Override
    public void showCheckResult(RspModel<Object> result) {
    }

    /** 本页即登录页：登录失效只提示，不再打开新的登录页 */
    @Override
    public void onTokenExpired(String msg) {
        onLoadFailed(msg);
    }

    @Override
    public void onBackPressed() {
        // Back from register or reset returns to login mode; only back in login mode closes the
        // screen.
        if (mode != MODE_LOGIN) {
            switchMode(MODE_LOGIN);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so its ticks do not touch the views of a destroyed screen.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }
}
