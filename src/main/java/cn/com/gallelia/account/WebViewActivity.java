/*
 * Shows one page in an embedded WebView, chosen by the from extra. A fixed set of codes map to
 * bundled asset pages with fixed titles, and any other code loads the URL and title passed in the
 * intent. Back steps through the page history before closing.
 */
package cn.com.gallelia.account;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.Activity;

/**
 * 网页：按 "from" 打开应用内置页面（1 用户协议、19 隐私政策、12 充值说明），
 * 其他来源（13 弹窗广告、15 启动页广告等）打开 "adUrl"，标题为 "adName"。
 * 返回时结果为 RESULT_OK，启动页据此进入首页。
 */
public class WebViewActivity extends Activity {

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_webview;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String title;
        String url;
        switch (getIntent().getIntExtra("from", 0)) {
            case 1:
                title = "用户协议";
                url = "file:///android_asset/user_agreement.html";
                break;
            case 19:
                title = "隐私政策";
                url = "file:///android_asset/privacy_policy.html";
                break;
            case 12:
                title = "充值说明";
                url = "file:///android_asset/recharge_rules.html";
                break;
            default:
                title = getIntent().getStringExtra("adName");
                url = getIntent().getStringExtra("adUrl");
                break;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // An empty or missing ad URL leaves the page blank instead of loading anything; the title
        // can then be empty too.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        // Set once up front so every way of leaving, the title-bar button or system back, returns
        // RESULT_OK.
        setResult(RESULT_OK);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
