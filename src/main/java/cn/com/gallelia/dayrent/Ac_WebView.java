/*
 * Shows the web page named by the "url" extra in a WebView that keeps link clicks inside itself.
 * initArgs reads the url, then initWidget turns on JavaScript, DOM storage, a wide viewport and
 * cache-first loading before loading the page. The back key steps through the WebView's history
 * and only leaves the screen once there is nothing to go back to.
 */
package cn.com.gallelia.dayrent;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.com.gallelia.ml.common.app.Activity;

public class Ac_WebView extends Activity{

    @BindView(R.id.my_WebView)
    WebView mWebView;
    Intent intent;
    String url;

    @Override
    protected void initArgs() {
        super.initArgs();
        intent = getIntent();
        // Read before initWidget, which loads this url.
        url = intent.getStringExtra("url");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        WebSettings settings = mWebView.getSettings();
        // Lets page media start playing without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true); // 支持js

        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);

        // LOAD_CACHE_ELSE_NETWORK serves a cached copy when one exists, even an expired one, and
        // goes to the network only otherwise.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //优先使用缓存
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }
            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        // Runs after all settings and the client are in place so the first load already uses them.
        mWebView.loadUrl(url);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            // 这是一个监听用的按键的方法，keyCode 监听用户的动作，如果是按了返回键，同时Webview要返回的话，WebView执行回退操作，因为mWebView.canGoBack()返回的是一个Boolean类型，所以我们当然是要回退了，return true

            mWebView.goBack(); // 后退
            return true;
        }else {
            // With no history left, the default handling runs and the key closes the screen.
            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.ac_webview;
    }
}
