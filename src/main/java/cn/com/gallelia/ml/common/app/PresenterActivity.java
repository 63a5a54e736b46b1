/*
 * Adds a presenter to the base page and shared handlers for two failure paths: a network error
 * becomes a toast through onLoadFailed, and token expiry clears the stored login and opens the
 * login screen.
 */
package cn.com.gallelia.ml.common.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;

import cn.com.gallelia.account.LoginActivity;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;

/**
 * MVP 页面基类：创建 Presenter，统一处理网络错误与登录失效（PresenterContract.View2 的两个方法）
 */
public abstract class PresenterActivity<P extends PresenterContract.Presenter> extends Activity {
    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate because the base onCreate runs initWidget and loadData,
        // which may use presenter.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    public void showNetError(@StringRes int stringRes) {
        onLoadFailed(getString(stringRes));
    }

    public void onLoadFailed(String hintText) {
        LoadingTool.EndLoading();
        CommUtil.showToast(context, hintText);
    }

    public void onTokenExpired(String msg) {
        loginAgain(context, msg);
    }

    /**
     * 登录失效：清除登录信息，提示后打开登录页
     */
    static void loginAgain(Context context, String msg) {
        LoadingTool.EndLoading();
        // Clearing comes before the toast and navigation, so the login page starts with no token
        // or member number.
        clearLogin();
        CommUtil.showToast(context, msg);
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * 清除已保存的登录信息
     */
    protected static void clearLogin() {
        Application.token = null;
        // Reset to an empty string, the same default that pages read with SPUtil.getString.
        SPUtil.put("memberNo", "");
        SPUtil.setObject("PersonalCenterBean", null);
    }
}
