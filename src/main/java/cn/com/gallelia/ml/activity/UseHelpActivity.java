/*
 * Shows the bundled help page: initWidget sets the title, makes the back arrow close the page and
 * loads a local HTML asset into the WebView of a reused web-view layout.
 */
package cn.com.gallelia.ml.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.Activity;

/**
 * 使用帮助：应用内置的帮助页面。
 */
public class UseHelpActivity extends Activity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_webview;
    }

    @Override
    protected void initWidget() {
        // The base hook is empty, but calling it keeps anything later added to
        // Activity.initWidget.
        super.initWidget();
        ((TextView) findViewById(R.id.tv_title)).setText("使用帮助");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((WebView) findViewById(R.id.web_view)).loadUrl("file:///android_asset/use_help.html");
    }
}
